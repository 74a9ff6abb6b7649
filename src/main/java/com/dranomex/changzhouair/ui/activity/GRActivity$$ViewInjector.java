/*
 * Connects GRActivity's layout to its fields and click handlers. inject looks up each view by id
 * in source through the finder, casts it, and stores it in the matching package-visible field of
 * the target. Five of the views also get click listeners that forward to the activity's two
 * onClick methods. reset only nulls the fields. GRActivity calls inject right after
 * setContentView, so the fields stay null until then. A view whose real type differs from its cast
 * fails with ClassCastException.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.views.ImageShowView;

public class GRActivity$$ViewInjector {
  /**
   * The string passed with each lookup names the field, and the method if there is one, that the
   * id serves, so the finder can say what is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.GRActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // The back button goes to the no-argument onClick, which finishes the activity without looking
    // at which view was tapped.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
    target.radarImgShowView = (ImageShowView) finder.findRequiredView(source, R.id.radar_img_show_view, "field 'radarImgShowView'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // Only the field is bound here; GRActivity.onCreate attaches the share listener itself.
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    view = finder.findRequiredView(source, R.id.tv_3h, "field 'tv3h' and method 'onClick'");
    target.tv3h = (TextView) view;
    // The three interval buttons and both arrows pass the tapped view on, so
    // GRActivity.onClick(View) can switch on its id. Any id added here needs a case there, or its
    // tap does nothing.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_6h, "field 'tv6h' and method 'onClick'");
    target.tv6h = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_12h, "field 'tv12h' and method 'onClick'");
    target.tv12h = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The spinner's layout id is R.id.sp, not a name derived from the field.
    target.spinner = (Spinner) finder.findRequiredView(source, R.id.sp, "field 'spinner'");
    target.tvStart = (TextView) finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvEnd = (TextView) finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvAdd = (TextView) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.imageView = (ImageView) finder.findRequiredView(source, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.llXiaoshi = (LinearLayout) finder.findRequiredView(source, R.id.ll_xiaoshi, "field 'llXiaoshi'");
  }

  /**
   * Clears every field that inject set. The listeners stay attached to the views and keep their
   * reference to target.
   */
  public static void reset(com.dranomex.changzhouair.ui.activity.GRActivity target) {
    target.rlBack = null;
    target.radarImgShowView = null;
    target.tvTitle = null;
    target.rlShare = null;
    target.tv3h = null;
    target.tv6h = null;
    target.tv12h = null;
    target.spinner = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvAdd = null;
    target.imageView = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.llXiaoshi = null;
  }
}
