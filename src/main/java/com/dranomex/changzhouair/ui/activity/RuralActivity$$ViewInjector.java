/*
 * Binds the six view fields of RuralActivity to views in its inflated layout and clears them
 * again. ButterKnife looks up this class by name when RuralActivity calls ButterKnife.inject, so
 * each field assigned here must keep the name and type declared on the activity.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class RuralActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up the id in source and casts the result to the field's type;
   * the quoted string names the field in the error ButterKnife raises when the id is not in the
   * layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.RuralActivity target, Object source) {
    target.ivBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (android.support.v7.widget.AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ruralWebView = (android.webkit.WebView) finder.findRequiredView(source, R.id.rural_web_view, "field 'ruralWebView'");
    target.rlBack = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlShare = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  /**
   * Nulls every field that inject set, so the activity stops holding those views.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.RuralActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.ruralWebView = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
