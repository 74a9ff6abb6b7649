/*
 * Binds the six view fields of LunarDetailsActivity to views found by id in a source, and clears
 * them again. LunarDetailsActivity reaches inject through its ButterKnife.inject call, so the
 * views must already be inflated when inject runs.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class LunarDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LunarDetailsActivity target, Object source) {
    // Each lookup is required: a missing id makes the finder fail with the quoted field name, and
    // a view of another type fails its cast.
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.lunarDetailsCode = (ImageView) finder.findRequiredView(source, R.id.lunar_details_code, "field 'lunarDetailsCode'");
    target.lunarDetailsTitle = (TextView) finder.findRequiredView(source, R.id.lunar_details_title, "field 'lunarDetailsTitle'");
    target.lunarDetailsDes = (TextView) finder.findRequiredView(source, R.id.lunar_details_des, "field 'lunarDetailsDes'");
  }

  public static void reset(LunarDetailsActivity target) {
    // reset nulls every field that inject set, so the target no longer holds references to the
    // views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.lunarDetailsCode = null;
    target.lunarDetailsTitle = null;
    target.lunarDetailsDes = null;
  }
}
