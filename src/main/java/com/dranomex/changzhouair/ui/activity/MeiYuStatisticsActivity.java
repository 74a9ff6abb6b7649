/*
 * Shows a statistics web page in a WebView under a header with back and share areas. Views come
 * from the generated injector, so setContentView has to run before ButterKnife.inject, and both
 * have to run before any view field is used. The hardware back key and the header back area both
 * step back through the page's history first, and the screen closes only when there is no history
 * left.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.ShareUtils;

public class MeiYuStatisticsActivity extends BaseActivity {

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
        tvTitle.setText("梅雨统计");
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView, which gives canGoBack a
        // history to walk.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(Contants.MEIYU_INFO);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webview.canGoBack()) {
            webview.goBack();
            // Returning true consumes the key, so the activity is not closed while the page still
            // has history.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Not an interface override; the injector registers it for rl_back and rl_share, so only those
     * two ids arrive here.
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
                ShareUtils.ShareImage(this);
                break;
        }
    }

}
