/*
 * Binds WithHandsCheckActivity's seven view fields from its layout and hooks only the rl_back row
 * to the activity's no-argument onClick. inject fetches each id through the finder, casts the view
 * and stores it. reset clears all seven fields so the activity stops holding the views.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.views.ImageShowView;

public class WithHandsCheckActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.WithHandsCheckActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_check, "field 'listCheck'");
    target.listCheck = (ListView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) view;
    // radar_img_show_view is cast to ImageShowView, so the layout must declare that type at this
    // id or the cast throws.
    view = finder.findRequiredView(source, R.id.radar_img_show_view, "field 'radarImgShowView'");
    target.radarImgShowView = (ImageShowView) view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick();
        }
      });
    // rl_share is bound but gets no listener, so taps on it do nothing on this screen.
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = (RelativeLayout) view;
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.WithHandsCheckActivity target) {
    target.listCheck = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.radarImgShowView = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
