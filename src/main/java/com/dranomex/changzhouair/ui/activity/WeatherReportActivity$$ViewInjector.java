/*
 * Binds the back and share layouts and the title view of the weather-report screen to a
 * WeatherReportActivity by resource id, throwing through findRequiredView if any is missing; reset
 * sets the three fields back to null.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class WeatherReportActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WeatherReportActivity target, Object source) {
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
  }

  public static void reset(WeatherReportActivity target) {
    target.rlBack = null;
    target.rlShare = null;
    target.tvTitle = null;
  }
}
