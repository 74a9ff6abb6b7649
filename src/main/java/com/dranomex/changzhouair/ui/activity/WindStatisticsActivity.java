/*
 * Shows the wind statistics web page under a header titled 大风统计, and steps back through the page's
 * own history before leaving the screen. Both the hardware back key and the header back layout
 * call goBack while the WebView has history, and close the activity only once it has none.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.ShareUtils;

/**
 * 大风界面
 */

public class WindStatisticsActivity extends BaseActivity {

    WebView webview;
    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    RelativeLayout rlBack;
    RelativeLayout rlShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rain_tongji);
        ButterKnife.inject(this);
        tvTitle.setText("大风统计");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(Contants.WIND_INFO);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity stays open; with no history the key
        // falls to the default handling, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reached through the listeners the injector puts on rl_back and rl_share.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(WindStatisticsActivity.this);
                break;
        }
    }
}
