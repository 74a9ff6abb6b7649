/*
 * Shows the life-index web page in a WebView, with a title and with back and share buttons handled
 * by onClick. The page URL carries the app key, a timestamp and a sign. The sign is the MD5 of
 * PRIVATE_KEY joined with that same timestamp.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;

public class LiveActivity extends BaseActivity {

    ImageView ivBack;
    RelativeLayout rlBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    RelativeLayout rlShare;
    WebView webview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and swallowed, which leaves the screen open with
        // whatever was set up before it.
        try{
            setContentView(R.layout.activity_live);
            ButterKnife.inject(this);
            tvTitle.setText("生活指数");
            // One clock read feeds both sign and timestamp, so the two always match.
            long timestamp = System.currentTimeMillis();
            String url = Contants.LIVE_ZHISHU +
                    "key=" + Contants.KEY +
                    "&sign=" + MD5Code.MD5(Contants.PRIVATE_KEY+timestamp) +
                    "&timestamp=" + timestamp;
            webview.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link taps loading inside this WebView rather than in an
            // external browser.
            webview.setWebViewClient(new WebViewClient());
            webview.loadUrl(url);
            Log.e("url","----"+Contants.LIVE_ZHISHU);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(LiveActivity.this);
                break;
        }
    }
}
