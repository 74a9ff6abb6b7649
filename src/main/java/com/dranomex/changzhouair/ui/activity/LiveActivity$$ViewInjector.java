/*
 * Binds LiveActivity's header images, title and WebView. It binds the back and share layouts both
 * as fields and as click sources. Both click listeners forward the tapped view to the activity's
 * single onClick, which tells them apart by id. reset nulls all six fields but leaves the
 * listeners on the views.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class LiveActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LiveActivity target, Object source) {
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.webview = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webview'");
    // One local is reused for both clickable views, and each is cast to RelativeLayout before its
    // listener is set.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // target is final so that this anonymous listener can capture it.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(LiveActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.webview = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
