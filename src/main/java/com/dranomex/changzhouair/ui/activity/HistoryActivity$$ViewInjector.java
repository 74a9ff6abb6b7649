/*
 * Binds HistoryActivity's back and share containers, title, time text and content text to their
 * fields by id. Taps on both containers are forwarded with the tapped view to the activity's
 * onClick(View), which tells them apart by id. reset nulls all five fields, and inject has to run
 * after the layout is set.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class HistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.HistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // Unlike the other activities, the share tap is bound here rather than in onCreate.
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The two text views are bound without listeners and only receive the intent extras.
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.HistoryActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlShare = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
