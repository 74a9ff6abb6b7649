/*
 * Fills the nine views of DisasterCheckAdapter.ViewHolder from one inflated row. It looks up each
 * id through the finder and casts the view to the field's type, and reset nulls the same nine
 * fields. No click listeners are set here; the adapter attaches them itself each time getView
 * runs.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class DisasterCheckAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.adapter.DisasterCheckAdapter.ViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field's name, so the row layout
    // must contain all nine ids.
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'");
    target.tvDel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_con, "field 'tvCon'");
    target.tvCon = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_imgs, "field 'llImgs'");
    target.llImgs = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_locate, "field 'tvLocate'");
    target.tvLocate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    // Both buttons are cast to TextView, so any TextView subclass, Button included, works at these
    // ids.
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle'");
    target.btCancle = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure'");
    target.btSure = (TextView) view;
    // tvName holds the tv_name view, which shows getName() for the row.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
  }

  public static void reset(com.dranomex.changzhouair.ui.adapter.DisasterCheckAdapter.ViewHolder target) {
    target.tvSort = null;
    target.tvDel = null;
    target.tvCon = null;
    target.llImgs = null;
    target.tvLocate = null;
    target.tvTime = null;
    target.btCancle = null;
    target.btSure = null;
    target.tvName = null;
  }
}
