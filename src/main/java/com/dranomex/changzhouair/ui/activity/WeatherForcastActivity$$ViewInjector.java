/*
 * Binds the tab strip and the five header views of the weather-forecast screen to a
 * WeatherForcastActivity by resource id through the ButterKnife finder, and reset nulls them
 * again. A missing id makes findRequiredView throw with the quoted field text, so all six fields
 * are set after inject. The ViewPager is not bound here; the activity looks it up itself.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class WeatherForcastActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WeatherForcastActivity target, Object source) {
    target.tablayout = (TabLayout) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  public static void reset(WeatherForcastActivity target) {
    target.tablayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
