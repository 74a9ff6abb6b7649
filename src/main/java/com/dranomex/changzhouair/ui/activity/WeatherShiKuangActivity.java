/*
 * Shows the live-weather page in a JavaScript-enabled WebView. The address carries the key, an MD5
 * sign of PRIVATE_KEY plus the current millisecond timestamp, and that same timestamp.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;

public class WeatherShiKuangActivity extends BaseActivity {


    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tqsk);
        ButterKnife.inject(this);
        ivShare.setVisibility(View.GONE);
        tvTitle.setText("");
        // The page is the signed live-weather address. The title stays empty and the share icon is
        // hidden.
        long timestamp = System.currentTimeMillis();
        String url = Contants.WEATHER_SHIKUANG + "key=" + Contants.KEY
                + "&sign=" + MD5Code.MD5(Contants.PRIVATE_KEY + timestamp) + "&timestamp=" + timestamp;
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URLs to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
    }

    /**
     * Called by the listener the injector attaches to the back icon.
     */
    public void onClick() {
        WeatherShiKuangActivity.this.finish();
    }
}
