/*
 * Binds GuideActivity's img_guide view to the imgGuide field and makes a tap on it call the
 * activity's no-argument onClick. reset clears the field. inject has to run after the layout is
 * set, or the required lookup fails.
 */
package com.dranomex.changzhouair.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class GuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.GuideActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_guide, "field 'imgGuide' and method 'onClick'");
    target.imgGuide = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.GuideActivity target) {
    target.imgGuide = null;
  }
}
