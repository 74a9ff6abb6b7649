/*
 * Binds the web view, the header views and the back and share rows of RainStatisticsActivity by
 * id. Clicks on both rows go to onClick(View) with the clicked view, so the activity can switch on
 * its id. reset clears all six fields.
 */
package com.dranomex.changzhouair.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class RainStatisticsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RainStatisticsActivity target, Object source) {
        View view;
        // Every id looked up here must exist in the activity's layout, or findRequiredView fails.
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = (WebView) view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (AppCompatTextView) view;
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.ivShare = (ImageView) view;
        // Both rows share one handler. The view passed in as p0 carries the id that decides
        // between going back and sharing.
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

    public static void reset(RainStatisticsActivity target) {
        target.webview = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.rlBack = null;
        target.rlShare = null;
    }
}
