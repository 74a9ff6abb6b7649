/*
 * Binds DelUserActivity's back icon, title, back area and password field by id from the given
 * source, and clears them again. Each lookup is required, so inject must run after a layout
 * holding all four ids has been set.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class DelUserActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.DelUserActivity target, Object source) {
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.etDeluserPassword = (EditText) finder.findRequiredView(source, R.id.et_deluser_password, "field 'etDeluserPassword'");
  }

  /**
   * Sets the four fields that inject filled back to null.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.DelUserActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.etDeluserPassword = null;
  }
}
