/*
 * Binds the back icon, title, share icon and WebView of the live-weather screen to a
 * WeatherShiKuangActivity. The back icon also gets a click listener that calls the activity's
 * no-argument onClick, which closes the screen. reset nulls the four fields.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class WeatherShiKuangActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WeatherShiKuangActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.webview = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webview'");
  }

  public static void reset(WeatherShiKuangActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.webview = null;
  }
}
