/*
 * Binds ClimateRatedActivity's tab strip, page container, back and share buttons and title to
 * their layout views, and nulls them again in reset. Each cast must match the view class in the
 * layout, and a missing id makes findRequiredView fail with the quoted field name.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class ClimateRatedActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.ClimateRatedActivity target, Object source) {
    target.tablayout = (TabLayout) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.climateRatedViewpager = (ViewPager) finder.findRequiredView(source, R.id.climate_rated_viewpager, "field 'climateRatedViewpager'");
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.ClimateRatedActivity target) {
    target.tablayout = null;
    target.climateRatedViewpager = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlShare = null;
  }
}
