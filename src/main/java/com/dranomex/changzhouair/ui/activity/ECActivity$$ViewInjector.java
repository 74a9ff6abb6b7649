/*
 * Binds each view field of an ECActivity from its layout ids and wires five of those views to the
 * activity's onClick; reset later clears the same fields. inject walks the ids in a fixed order.
 * For each id it looks the view up in source through the given finder, casts it to the field's
 * type and stores it on target. reset sets all 22 fields back to null.
 */
package com.dranomex.changzhouair.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class ECActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes the finder fail with the
   * quoted field text instead of leaving a field null. A view of a different class than the cast
   * expects fails at the cast. target is final so the click listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.ECActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.support.v7.widget.AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = (android.widget.RelativeLayout) view;
    // The tv_3h, tv_6h, tv_12h, img_left and img_right views each get a listener that passes the
    // clicked view to target.onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.tv_3h, "field 'tv3h' and method 'onClick'");
    target.tv3h = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_6h, "field 'tv6h' and method 'onClick'");
    target.tv6h = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_12h, "field 'tv12h' and method 'onClick'");
    target.tv12h = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // Watch the id mapping: R.id.sp fills spinner, the list filled from response entries, while
    // R.id.spinner fills spinner_height, the list of levels.
    view = finder.findRequiredView(source, R.id.sp, "field 'spinner'");
    target.spinner = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = (TextView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_2m, "field 'tv2m'");
    target.tv2m = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_850pa, "field 'tv850pa'");
    target.tv850pa = (TextView) view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner_height'");
    target.spinner_height = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.ll_qiwen, "field 'llQiwen'");
    target.llQiwen = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_height, "field 'llHeight'");
    target.llHeight = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_xiaoshi, "field 'llXiaoshi'");
    target.llXiaoshi = (android.widget.LinearLayout) view;
    // The cast is to the app's ImageShowView, so the layout must declare that class at this id.
    view = finder.findRequiredView(source, R.id.radar_img_show_view, "field 'radarImgShowView'");
    target.radarImgShowView = (com.dranomex.changzhouair.ui.views.ImageShowView) view;
    view = finder.findRequiredView(source, R.id.ll_image, "field 'llImage'");
    target.llImage = (android.widget.LinearLayout) view;
  }
  /**
   * Only the fields are cleared. The click listeners set in inject stay on their views, and
   * activity code that reads these fields after reset sees null.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.ECActivity target) {
    target.rlBack = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.rlShare = null;
    target.tv3h = null;
    target.tv6h = null;
    target.tv12h = null;
    target.spinner = null;
    target.tvStart = null;
    target.tvAdd = null;
    target.tvEnd = null;
    target.imageView = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.tv2m = null;
    target.tv850pa = null;
    target.spinner_height = null;
    target.llQiwen = null;
    target.llHeight = null;
    target.llXiaoshi = null;
    target.radarImgShowView = null;
    target.llImage = null;
  }
}
