/*
 * Binds the report screen's thirteen view fields from a layout source and hooks the back row's
 * clicks to the activity's own onClick. inject looks up each id through the finder, casts it to
 * the field's declared type and assigns it; reset nulls the same thirteen fields. inject has to
 * run before the activity touches any of these fields, and reset undoes only the field
 * assignments.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class DisasterUpLoadActivity$$ViewInjector {
  /**
   * source is whatever the finder searches, such as the activity or an inflated view. Each result
   * is cast to the field's type, so a layout whose view with one of these ids has a different
   * class fails at that cast. The quoted description names the field in the error raised when an
   * id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final DisasterUpLoadActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure'");
    target.btSure = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // The anonymous listener captures target, so the back row keeps a reference to the activity.
    // Every click is forwarded to target.onClick, which finishes the activity for rl_back.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_people, "field 'etPeople'");
    target.etPeople = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_locate, "field 'etLocate'");
    target.etLocate = (EditText) view;
  }

  /**
   * Clears each field that inject set. The listener installed on rl_back stays on the view.
   */
  public static void reset(DisasterUpLoadActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.etPhone = null;
    target.spinner = null;
    target.etContent = null;
    target.btSure = null;
    target.rlBack = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.etPeople = null;
    target.etLocate = null;
  }
}
