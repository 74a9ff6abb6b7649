/*
 * Binds DisasterCheckActivity's title bar and check list by id, and wires only the back area to
 * the activity's onClick. The share area is stored in its field but gets no listener here, so
 * clicks on it reach no handler from this class.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class DisasterCheckActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.DisasterCheckActivity target, Object source) {
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.checkList = (ListView) finder.findRequiredView(source, R.id.check_list, "field 'checkList'");
    View view;
    // A single lookup both fills the field and receives the listener.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    // Plain lookup: rlShare is bound without a click handler.
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  /**
   * Clears all six fields; the listener stays on the back view.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.DisasterCheckActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.checkList = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
