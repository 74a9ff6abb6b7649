/*
 * Opens a precipitation nowcast web page in a WebView. The page URL carries a key, a timestamp and
 * a sign built from the private key and that same timestamp. Location storage and geolocation are
 * enabled, and the page's location requests are answered from the chrome client. Back closes the
 * screen without stepping through the WebView history, and share hands the activity to ShareUtils.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;

public class MinuteActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    WebView minuteWebView;
    RelativeLayout rlBack;
    RelativeLayout rlShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minute);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("临近降水预报");
        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        // One timestamp reading feeds both the sign and the timestamp parameter. With a timestamp
        // of 12345, sign is MD5(PRIVATE_KEY + "12345") and timestamp=12345, so the two values in
        // the query stay consistent.
        long mTimeStamp = System.currentTimeMillis();
        // No separator is inserted between MINUTE and "key=", so the query begins exactly where
        // MINUTE ends.
        String url = Contants.MINUTE + "key=" + Contants.KEY + "&" + "sign=" + MD5Code
                .MD5(Contants.PRIVATE_KEY + mTimeStamp) + "&" + "timestamp=" + mTimeStamp;

        WebSettings settings = minuteWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // getDir returns, creating it if needed, a private app directory named "database"; its
        // path is where the WebView keeps geolocation data.
        String dir = this.getDir("database", Context.MODE_PRIVATE)
                .getPath();    //设置定位的数据库路径
        settings.setGeolocationDatabasePath(dir);
        settings.setGeolocationEnabled(true);    //启用地理定位
        minuteWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback
                    callback) {
                //设置定位的权限为true（网页定位才能生效）
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        minuteWebView.loadUrl(url);
    }

    /**
     * rl_back finishes at once; this screen does not walk back through the WebView history first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(this);
                break;
        }
    }
}
