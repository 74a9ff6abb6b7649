/*
 * Binds the nine view fields of PhotoDetailActivity by id. Clicks on both the back row and the
 * share row go to the activity's onClick(View), which tells them apart by the view's id. reset
 * nulls the same nine fields.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class PhotoDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PhotoDetailActivity target, Object source) {
        View view;
        // Each required lookup fails at once, naming the field, when the id is missing from the
        // layout. Each cast must match the view class the layout uses for that id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (AppCompatTextView) view;
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.ivShare = (ImageView) view;
        view = finder.findRequiredView(source, R.id.big_img, "field 'bigImg'");
        target.bigImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.zuozhe, "field 'zuozhe'");
        target.zuozhe = (TextView) view;
        view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
        target.createTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.desc = (TextView) view;
        // rl_back and rl_share are stored in fields and also get listeners. The clicked view p0 is
        // passed on, so onClick can switch on its id.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
        target.rlShare = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * After reset the activity no longer references these views, and any later access to them
     * throws NullPointerException.
     */
    public static void reset(PhotoDetailActivity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.bigImg = null;
        target.zuozhe = null;
        target.createTime = null;
        target.desc = null;
        target.rlBack = null;
        target.rlShare = null;
    }
}
