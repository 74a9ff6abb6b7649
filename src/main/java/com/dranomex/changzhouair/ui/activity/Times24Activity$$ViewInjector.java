/*
 * Looks up each view the activity needs by id in the given source and stores it in the matching
 * field of the target activity. The four season labels also get a click listener that forwards to
 * the activity's own onClick. reset undoes inject by setting all twelve fields back to null.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.views.MyGridView;

public class Times24Activity$$ViewInjector {
  /**
   * Each findRequiredView call carries text naming the field, and the finder reports that text
   * when the id is absent from the source. So a layout that lacks any of these ids stops the
   * activity's setup at that lookup.
   */
  public static void inject(ButterKnife.Finder finder, final Times24Activity target, Object source) {
    View view;
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.times24Des = (TextView) finder.findRequiredView(source, R.id.times24_des, "field 'times24Des'");
    // The four season labels all forward to the same target.onClick. That method tells them apart
    // only by the integer tag set on each label in onCreate, not by the view or its id. For that
    // reason the four listener blocks below are identical.
    view = finder.findRequiredView(source, R.id.tv_jijie, "field 'tvJijie' and method 'onClick'");
    target.tvJijie = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_xia, "field 'tvXia' and method 'onClick'");
    target.tvXia = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_qiu, "field 'tvQiu' and method 'onClick'");
    target.tvQiu = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dong, "field 'tvDong' and method 'onClick'");
    target.tvDong = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // gridView is cast to the app's MyGridView, so the view at R.id.gv must be of that type or the
    // cast throws.
    target.gridView = (MyGridView) finder.findRequiredView(source, R.id.gv, "field 'gridView'");
    target.rlTopbar = (RelativeLayout) finder.findRequiredView(source, R.id.rl_topbar, "field 'rlTopbar'");
  }

  /**
   * Nulls exactly the twelve fields inject assigns. The click listeners that inject attached stay
   * on the views; only the activity's references are dropped.
   */
  public static void reset(Times24Activity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlBack = null;
    target.rlShare = null;
    target.times24Des = null;
    target.tvJijie = null;
    target.tvXia = null;
    target.tvQiu = null;
    target.tvDong = null;
    target.gridView = null;
    target.rlTopbar = null;
  }
}
