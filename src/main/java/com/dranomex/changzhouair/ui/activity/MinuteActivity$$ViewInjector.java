/*
 * Binds the nowcast screen's header and WebView onto the activity's fields with findRequiredView,
 * so a missing id fails during inject. Unlike the statistics injectors, it attaches no click
 * listeners; the activity registers itself on the two header areas.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class MinuteActivity$$ViewInjector {
  /**
   * target is not final here because no anonymous listener captures it.
   */
  public static void inject(ButterKnife.Finder finder, com.dranomex.changzhouair.ui.activity.MinuteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) view;
    view = finder.findRequiredView(source, R.id.minute_web_view, "field 'minuteWebView'");
    target.minuteWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = (RelativeLayout) view;
  }

  /**
   * Clears each of the six fields that inject assigned.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.MinuteActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.minuteWebView = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
