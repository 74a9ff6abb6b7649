/*
 * Shows the About screen: it sets the title, loads the page at Contants.ABOUT into a WebView with
 * JavaScript on, and wires the share and back buttons. The views come from ButterKnife field
 * injection, so each use follows the inject call in onCreate.
 */
package com.dranomex.changzhouair.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.ShareUtils;

//关于我们
@SuppressLint("SetJavaScriptEnabled")
public class AboutActivity extends BaseActivity {
    private String url;

    @InjectView(R.id.webview)
    WebView webView;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // This must follow setContentView, since the views are looked up in the layout just set;
        // the fields stay null before this call.
        ButterKnife.inject(this);

        tvTitle.setText("关于我们");

        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares an image through ShareUtils, not the page URL.
                ShareUtils.ShareImage(AboutActivity.this);
            }
        });

        url = Contants.ABOUT;

        //拿到webview的设置对象，并设置javascripts有效
        webView.getSettings().setJavaScriptEnabled(true);
        //重写webviewcILIENT这样才不会点击链接时弹窗
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to whatever launched it.
                finish();
            }
        });


    }
}
