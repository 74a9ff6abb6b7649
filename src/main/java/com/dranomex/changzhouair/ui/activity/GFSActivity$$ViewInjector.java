/*
 * Fills the view fields of GFSActivity by id from the source, casting each to its field type, and
 * attaches click listeners to three of them. rl_back goes to the no-argument onClick(), which
 * finishes the activity, while img_left and img_right go to onClick(View), which steps the banner.
 * reset sets all thirteen fields back to null.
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

public class GFSActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GFSActivity target, Object source) {
    View view;
    // Bound to the no-argument onClick overload, so the id switch in onClick(View) never sees
    // rl_back.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (AppCompatTextView) view;
    // No listener here: GFSActivity.onCreate attaches the share action to rlShare itself.
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_3h, "field 'tv3h'");
    target.tv3h = (TextView) view;
    // The layout must declare an ImageShowView under this id, or the cast throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.radar_img_show_view, "field 'radarImgShowView'");
    target.radarImgShowView = (ImageShowView) view;
    view = finder.findRequiredView(source, R.id.ll_xiaoshi, "field 'llXiaoshi'");
    target.llXiaoshi = (LinearLayout) view;
    // The layout id sp backs the field named spinner.
    view = finder.findRequiredView(source, R.id.sp, "field 'spinner'");
    target.spinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = (TextView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = (ImageView) view;
    // Both arrows share onClick(View), which tells left from right by the view's id.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Undoes inject by dropping every view reference; no listener is removed.
   */
  public static void reset(GFSActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlShare = null;
    target.tv3h = null;
    target.radarImgShowView = null;
    target.llXiaoshi = null;
    target.spinner = null;
    target.tvStart = null;
    target.tvAdd = null;
    target.tvEnd = null;
    target.imageView = null;
    target.imgLeft = null;
    target.imgRight = null;
  }
}
