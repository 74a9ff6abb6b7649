/*
 * Looks up each view field of FriendRecommendActivity by id in the given source and casts it to
 * the field's type, then hooks the back and share containers to the activity's onClick(View).
 * ButterKnife.inject(this) in the activity's onCreate runs inject after the layout is set, and
 * reset nulls all six fields again.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class FriendRecommendActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FriendRecommendActivity target, Object source) {
    View view;
    // The text names the field in the error findRequiredView raises when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // Both listeners pass the clicked view on, so onClick can tell back from share by its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(FriendRecommendActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.webView = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
