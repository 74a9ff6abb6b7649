/*
 * Binds the six views of TempStatisticsActivity from a layout source by resource id, casting each
 * to its field type, and routes clicks on the back and share containers to the activity's onClick.
 * inject must run after the layout is set, because findRequiredView throws when an id is missing
 * and names the field from the quoted description. reset nulls the same fields so the activity no
 * longer holds the views.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class TempStatisticsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TempStatisticsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = (WebView) view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (AppCompatTextView) view;
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.ivShare = (ImageView) view;
        // Each container gets its own listener that forwards the clicked view, so onClick tells
        // back from share by its id.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
        target.rlShare = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears every field assigned in inject; any field added there needs a matching null here.
     */
    public static void reset(TempStatisticsActivity target) {
        target.webview = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.rlBack = null;
        target.rlShare = null;
    }
}
