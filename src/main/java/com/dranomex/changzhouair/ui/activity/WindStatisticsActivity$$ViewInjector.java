/*
 * Binds the WebView and header views of the wind-statistics screen to a WindStatisticsActivity,
 * looking each view up by resource id; findRequiredView fails when one is missing. The back and
 * share layouts also get click listeners that forward the clicked view to target.onClick(View),
 * where its id chooses between going back and sharing. reset nulls all six fields.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class WindStatisticsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WindStatisticsActivity target, Object source) {
    View view;
    target.webview = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    // view is reused for each layout that needs a listener, so the listener is attached before
    // view is reassigned to the next layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  public static void reset(WindStatisticsActivity target) {
    target.webview = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
