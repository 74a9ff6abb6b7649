/*
 * Binds and clears the three header views of ImgViewPagerActivity2 from the same ids that the
 * radar viewer uses. inject needs the layout already set, because every lookup is required and
 * throws on a missing id.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class ImgViewPagerActivity2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImgViewPagerActivity2 target, Object source) {
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  /**
   * Undoes inject by nulling the same three fields.
   */
  public static void reset(ImgViewPagerActivity2 target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlShare = null;
  }
}
