/*
 * Binds ten views of the warning detail layout into WarningActivity's fields, each through
 * findRequiredView, so a missing id stops injection with that field's description. reset sets all
 * ten back to null. No listeners are attached here; WarningActivity hides rl_share and sets
 * rl_back's click handler itself after injection.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class WarningActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.activity.WarningActivity target, Object source) {
    // textWarning shows the composed warning name and textWarningTime the release time line.
    target.textWarning = (TextView) finder.findRequiredView(source, R.id.text_warning, "field 'textWarning'");
    target.textWarningTime = (TextView) finder.findRequiredView(source, R.id.text_warning_time, "field 'textWarningTime'");
    target.textFangyuContent = (TextView) finder.findRequiredView(source, R.id.text_fangyu_content, "field 'textFangyuContent'");
    // yujing is the ImageView that later shows the decoded warning picture.
    target.yujing = (ImageView) finder.findRequiredView(source, R.id.yujing, "field 'yujing'");
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.tvTitle = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    // tvDesc receives the des extra, while textFangyuContent, bound above, receives the yindao
    // extra.
    target.tvDesc = (TextView) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
  }

  public static void reset(com.dranomex.changzhouair.ui.activity.WarningActivity target) {
    target.textWarning = null;
    target.textWarningTime = null;
    target.textFangyuContent = null;
    target.yujing = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlShare = null;
    target.tvDesc = null;
  }
}
