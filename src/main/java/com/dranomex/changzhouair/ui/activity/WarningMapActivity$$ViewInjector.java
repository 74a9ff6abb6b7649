/*
 * Binds the six views of the warning-map screen to a WarningMapActivity's fields, and unbinds them
 * again. inject looks each view up by resource id in source through the ButterKnife finder.
 * findRequiredView fails with an error quoting the field text when an id is missing, so every
 * field is set once inject returns.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class WarningMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WarningMapActivity target, Object source) {
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.warningWebView = (WebView) finder.findRequiredView(source, R.id.warning_web_view, "field 'warningWebView'");
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  /**
   * Sets each bound field back to null, so the activity no longer holds its views.
   */
  public static void reset(WarningMapActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.warningWebView = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
