/*
 * Binds the version info layout's eight views into VersionsInfoActivity's fields and clears them
 * in reset. Two views also get click listeners: qingchu and rl_back both forward the clicked view
 * to the activity's onClick(View), which branches on its id. Every lookup uses findRequiredView,
 * so a layout without one of these ids makes injection fail.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class VersionsInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.VersionsInfoActivity target, Object source) {
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
    // The qingchu id is stored in the field tv_qingchu; the activity compares view.getId() against
    // R.id.qingchu, so this listener and that branch must use the same id.
    View view = finder.findRequiredView(source, R.id.qingchu, "field 'tv_qingchu' and method 'onClick'");
    target.tv_qingchu = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.cache_size = (TextView) finder.findRequiredView(source, R.id.huancun_size, "field 'cache_size'");
    // A second local, view1, holds rl_back so it can be cast into rlBack and given the same
    // forwarding listener.
    View view1 = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view1;
    view1.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.VersionsInfoActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.num = null;
    target.tv_qingchu = null;
    target.cache_size = null;
    target.rlBack = null;
    target.rlShare = null;
  }
}
