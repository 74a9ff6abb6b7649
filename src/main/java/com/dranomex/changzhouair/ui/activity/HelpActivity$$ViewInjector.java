/*
 * Binds HelpActivity's web view, back and share icons, title, and both header containers to their
 * fields by id. No click listeners are attached here; HelpActivity sets the back and share
 * listeners itself in onCreate. reset nulls all six fields, and inject must run after the layout
 * is set.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class HelpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.HelpActivity target, Object source) {
    target.webView = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.HelpActivity target) {
    target.webView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
