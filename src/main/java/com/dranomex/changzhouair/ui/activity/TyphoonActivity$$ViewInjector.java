/*
 * Binds the typhoon screen's six views from the layout into TyphoonActivity's fields with
 * findRequiredView, which fails on a missing id, and reset nulls them again. No listeners are
 * attached here; the activity sets its own click handlers after injection.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class TyphoonActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.TyphoonActivity target, Object source) {
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.typhoonWebView = (WebView) finder.findRequiredView(source, R.id.typhoon_web_view, "field 'typhoonWebView'");
    // rl_back and rl_share are only stored; TyphoonActivity registers itself as their click
    // listener in initView.
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.TyphoonActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.typhoonWebView = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
