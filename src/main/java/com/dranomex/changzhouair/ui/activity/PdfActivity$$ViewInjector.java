/*
 * Looks up the PDF list screen's header views by id with findRequiredView and stores them on the
 * activity's fields; it adds no listeners, since the activity registers itself on the back and
 * share areas.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class PdfActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.PdfActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = (RelativeLayout) view;
  }

  /**
   * Sets each of the five bound fields back to null.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.PdfActivity target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlShare = null;
  }
}
