/*
 * Binds IndexGridViewActivity's title, content text and two image views, and reset nulls them
 * again. Every lookup is required, so inject throws if the layout set before it lacks any of the
 * four ids.
 */
package com.dranomex.changzhouair.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class IndexGridViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final IndexGridViewActivity target, Object source) {
    // The error string names the target field, and ButterKnife puts it in its failure message.
    target.gridviewContent = (TextView) finder.findRequiredView(source, R.id.gridview_content, "field 'gridviewContent'");
    target.imageLeft = (ImageView) finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.imageCreame = (ImageView) finder.findRequiredView(source, R.id.image_creame, "field 'imageCreame'");
  }

  public static void reset(IndexGridViewActivity target) {
    target.gridviewContent = null;
    target.imageLeft = null;
    target.title = null;
    target.imageCreame = null;
  }
}
