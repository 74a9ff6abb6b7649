/*
 * Fills the views of a StarActivity and clears them again. inject finds each of nineteen views by
 * resource id in source through the finder, casts it to the field's type and stores it in the
 * matching field of target. reset sets the same nineteen fields back to null, so the activity no
 * longer holds its views. inject can only succeed once the layout holding these ids is in place.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class StarActivity$$ViewInjector {
  /**
   * Every lookup is required. The quoted field name is the text the finder puts in the error it
   * raises when an id is absent from source, so a layout missing any of these ids fails here
   * instead of leaving a null field. Each cast must match the view type declared in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.StarActivity target, Object source) {
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.ivSlider = (ImageView) finder.findRequiredView(source, R.id.iv_slider, "field 'ivSlider'");
    target.tvTime1 = (TextView) finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
    target.tvTime2 = (TextView) finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime3 = (TextView) finder.findRequiredView(source, R.id.tv_time3, "field 'tvTime3'");
    target.tvTime4 = (TextView) finder.findRequiredView(source, R.id.tv_time4, "field 'tvTime4'");
    target.tvTime5 = (TextView) finder.findRequiredView(source, R.id.tv_time5, "field 'tvTime5'");
    target.tvTime6 = (TextView) finder.findRequiredView(source, R.id.tv_time6, "field 'tvTime6'");
    target.tvTime7 = (TextView) finder.findRequiredView(source, R.id.tv_time7, "field 'tvTime7'");
    target.tvTime8 = (TextView) finder.findRequiredView(source, R.id.tv_time8, "field 'tvTime8'");
    target.tvTime9 = (TextView) finder.findRequiredView(source, R.id.tv_time9, "field 'tvTime9'");
    target.tvTime10 = (TextView) finder.findRequiredView(source, R.id.tv_time10, "field 'tvTime10'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.bt1 = (Button) finder.findRequiredView(source, R.id.bt1, "field 'bt1'");
    target.bt2 = (Button) finder.findRequiredView(source, R.id.bt2, "field 'bt2'");
    target.bt3 = (Button) finder.findRequiredView(source, R.id.bt3, "field 'bt3'");
    target.rlRefresh = (RelativeLayout) finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
  }

  /**
   * Covers exactly the fields inject assigns, so a field added to one method needs the same entry
   * in the other.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.StarActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlShare = null;
    target.ivSlider = null;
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
    target.tvTime = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.rlRefresh = null;
  }
}
