/*
 * Binds the back button, title text and share button of ActivityPdfWebview, and nulls them in
 * reset. The PDF view is not among them, because the activity looks it up itself with
 * findViewById.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class ActivityPdfWebview$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.ActivityPdfWebview target, Object source) {
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.ActivityPdfWebview target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlShare = null;
  }
}
