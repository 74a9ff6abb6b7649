/*
 * Binds the views of the push settings layout to TuiSongActivity's fields and clears them again.
 * inject looks up each view id in source through the finder, casts it to the field's type and
 * stores it. For rl_back it also attaches a click listener that calls the activity's no-argument
 * onClick. reset nulls the same nine fields so the activity no longer holds the views.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class TuiSongActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids makes injection fail
   * with the quoted field description instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.TuiSongActivity target, Object source) {
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.jintanCheckbox = (CheckBox) finder.findRequiredView(source, R.id.jintan_checkbox, "field 'jintanCheckbox'");
    target.liyangCheckbox = (CheckBox) finder.findRequiredView(source, R.id.liyang_checkbox, "field 'liyangCheckbox'");
    target.changzhouCheckbox = (CheckBox) finder.findRequiredView(source, R.id.changzhou_checkbox, "field 'changzhouCheckbox'");
    target.otherCheckbox = (CheckBox) finder.findRequiredView(source, R.id.other_checkbox, "field 'otherCheckbox'");
    // rl_back is kept in a local so the same view can be both stored in rlBack and given its
    // listener.
    View view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.TuiSongActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.jintanCheckbox = null;
    target.liyangCheckbox = null;
    target.changzhouCheckbox = null;
    target.otherCheckbox = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
