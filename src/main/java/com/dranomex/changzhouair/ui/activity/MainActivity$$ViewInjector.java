package com.dranomex.changzhouair.ui.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

/**
 * Code manipulation in this class should be avoided.  It does not
 * participate in incremental compilation as much as the rest of
 * your code.
 */
public class MainActivity$$ViewInjector {
  /**
   * findRequiredView throws when a view is missing, so this must run after setContentView.
   */
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.MainActivity target, Object source) {

    target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");

    target.rlBg = (FrameLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
  }

  /**
   * Nulling the fields releases the views.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.MainActivity target) {

    target.time = null;

    target.rlBg = null;
  }
}
