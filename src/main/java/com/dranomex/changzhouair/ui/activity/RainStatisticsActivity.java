/*
 * Shows the rain statistics page in a WebView with JavaScript enabled, loading Contants.RAIN_INFO.
 * The hardware back key and the back row first step back through the page history. Once no history
 * is left, the key falls through to default handling and the row closes the screen. The share row
 * calls ShareUtils.ShareImage.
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

public class RainStatisticsActivity extends BaseActivity {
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
        tvTitle.setText("降水统计");
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView, which builds the
        // history that canGoBack checks.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(Contants.RAIN_INFO);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while a page is popped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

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
