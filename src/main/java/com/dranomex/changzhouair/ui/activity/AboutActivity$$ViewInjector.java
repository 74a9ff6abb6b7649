/*
 * Binds the six view fields of AboutActivity to their views in the current layout, and reset sets
 * them back to null. ButterKnife.inject(this) in AboutActivity reaches inject, so it must run
 * after the layout is set.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class AboutActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description if
   * the id is absent. The cast fails if the found view's class differs from the field type.
   */
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.AboutActivity target, Object source) {
    target.webView = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.AboutActivity target) {
    target.webView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
