/*
 * Binds the activity's view fields from a view source and later clears them. inject looks up each
 * required view by id through the finder, casts it to the field's type and stores it on the
 * target, and wires the back icon's click to the target's onClick. reset nulls the same nine
 * fields that inject assigned. The layout holding these ids must already exist when inject runs.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class DisasterDetailActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.DisasterDetailActivity target, Object source) {
    View view;
    // The description string is what the finder reports when no view has this id, naming both the
    // field and the click method bound to it.
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    view = target.ivBack;
    // The listener ignores the clicked view and calls the target's no-argument onClick, so that
    // method takes no parameter.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    // Each remaining lookup only stores a field; none of these views gets a listener here.
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.tvDisaSort = (TextView) finder.findRequiredView(source, R.id.tv_disa_sort, "field 'tvDisaSort'");
    target.tvDisaContent = (TextView) finder.findRequiredView(source, R.id.tv_disa_content, "field 'tvDisaContent'");
    target.tvDisaLocate = (TextView) finder.findRequiredView(source, R.id.tv_disa_locate, "field 'tvDisaLocate'");
    target.tvDisaTime = (TextView) finder.findRequiredView(source, R.id.tv_disa_time, "field 'tvDisaTime'");
    target.vp = (ViewPager) finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.dian = (LinearLayout) finder.findRequiredView(source, R.id.dian, "field 'dian'");
  }

  /**
   * Nulls each field that inject assigned; the click listener set on the back icon is not removed
   * here.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.DisasterDetailActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.tvDisaSort = null;
    target.tvDisaContent = null;
    target.tvDisaLocate = null;
    target.tvDisaTime = null;
    target.vp = null;
    target.dian = null;
  }
}
