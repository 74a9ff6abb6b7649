/*
 * Binds the rain-season statistics screen's views from a finder source onto the activity's
 * package-private fields, and sends taps on both header areas to the activity's onClick. Every
 * view is looked up with findRequiredView, so a layout that lacks any of these ids fails inside
 * inject rather than later. reset drops the references that inject set.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class MeiYuStatisticsActivity$$ViewInjector {
  /**
   * target is final because the two anonymous click listeners below capture it and call its
   * onClick.
   */
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.MeiYuStatisticsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) view;
    // The description names both the field and the method because this view also gets a click
    // listener; the text is only used to describe the binding if the view cannot be found.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned; the click listeners set on the views are not removed
   * here.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.MeiYuStatisticsActivity target) {
    target.webview = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
