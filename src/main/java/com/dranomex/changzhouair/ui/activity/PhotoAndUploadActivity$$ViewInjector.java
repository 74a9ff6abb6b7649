/*
 * Binds the view fields of PhotoAndUploadActivity to views found by id in source, and routes
 * clicks on the back row to the activity's no-argument onClick. inject must run after the layout
 * is set, because each lookup needs its id to be present. reset nulls the same nine fields, so the
 * activity stops holding those views.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class PhotoAndUploadActivity$$ViewInjector {
    /**
     * Each lookup passes a description that is used in the error when the id is missing. Each cast
     * follows the field's declared type, so a layout view of another class fails here with
     * ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final PhotoAndUploadActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
        target.etDesc = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu'");
        target.tvDiqu = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_diqu, "field 'etDiqu'");
        target.etDiqu = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
        target.tvConfirm = (TextView) view;
        view = finder.findRequiredView(source, R.id.upload_img, "field 'uploadImg'");
        target.uploadImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (AppCompatTextView) view;
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.ivShare = (ImageView) view;
        // rl_back only gets a listener and is not stored in a field, so reset has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick();
            }
        });
    }

    public static void reset(PhotoAndUploadActivity target) {
        target.tvDescribe = null;
        target.etDesc = null;
        target.tvDiqu = null;
        target.etDiqu = null;
        target.tvConfirm = null;
        target.uploadImg = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivShare = null;
    }
}
