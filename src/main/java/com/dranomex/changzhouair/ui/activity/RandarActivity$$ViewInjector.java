/*
 * Binds RandarActivity's view fields to views in its layout and clears them again. inject looks up
 * each view by resource id through the given finder, casts it to the field's declared type and
 * stores it on the target; reset sets the same nineteen fields back to null. inject only works
 * once the layout exists, which is why the activity calls ButterKnife.inject right after
 * setContentView.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dranomex.changzhouair.R;

public class RandarActivity$$ViewInjector {
  /**
   * Each id is looked up in turn with findRequiredView, which fails with the quoted field
   * description if the id is absent from source, so the first missing view stops injection and
   * later fields stay unset. Each cast must match the view class declared in the layout, or it
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.RandarActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
    target.tvTime1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'tvTime3'");
    target.tvTime3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time4, "field 'tvTime4'");
    target.tvTime4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time5, "field 'tvTime5'");
    target.tvTime5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time6, "field 'tvTime6'");
    target.tvTime6 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time7, "field 'tvTime7'");
    target.tvTime7 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time8, "field 'tvTime8'");
    target.tvTime8 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time9, "field 'tvTime9'");
    target.tvTime9 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time10, "field 'tvTime10'");
    target.tvTime10 = (TextView) view;
    view = finder.findRequiredView(source, R.id.radar_banner, "field 'radarBanner'");
    target.radarBanner = (ConvenientBanner) view;
    view = finder.findRequiredView(source, R.id.bt1, "field 'bt1'");
    target.bt1 = (Button) view;
    view = finder.findRequiredView(source, R.id.bt2, "field 'bt2'");
    target.bt2 = (Button) view;
    view = finder.findRequiredView(source, R.id.bt3, "field 'bt3'");
    target.bt3 = (Button) view;
    view = finder.findRequiredView(source, R.id.rl_sp, "field 'rlSp'");
    target.rlSp = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = (RelativeLayout) view;
  }

  /**
   * Clears every field that inject set, so the target holds no references to its views; the fields
   * must not be used again until inject runs.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.RandarActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlShare = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.tvTime5 = null;
    target.tvTime6 = null;
    target.tvTime7 = null;
    target.tvTime8 = null;
    target.tvTime9 = null;
    target.tvTime10 = null;
    target.radarBanner = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.rlSp = null;
    target.rlRefresh = null;
  }
}
