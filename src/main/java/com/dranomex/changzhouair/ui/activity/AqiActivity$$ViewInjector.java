/*
 * Binds AqiActivity's update-time text, back and share buttons with their icons, and title, then
 * nulls them in reset. The gauge and AQI text views are not bound here, because AqiActivity finds
 * them with findViewById in initView. Any id missing from the layout makes findRequiredView fail
 * with the quoted field name.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class AqiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.AqiActivity target, Object source) {
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.AqiActivity target) {
    target.tvTime = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlShare = null;
  }
}
