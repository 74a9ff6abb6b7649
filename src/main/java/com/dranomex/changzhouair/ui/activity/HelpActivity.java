/*
 * Shows the help page from Contants.HELP in a WebView under the title "帮助信息". The header's back
 * container finishes the activity, and the share container hands the activity to
 * ShareUtils.ShareImage.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.ShareUtils;

public class HelpActivity extends BaseActivity {
    WebView webView;
    ImageView ivBack;
    private String url;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    RelativeLayout rlBack;
    RelativeLayout rlShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_about layout, which must contain every id the injector looks up.
        setContentView(R.layout.activity_about);
        ButterKnife.inject(this);
        tvTitle.setText("帮助信息");
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.ShareImage(HelpActivity.this);
            }
        });
        url = Contants.HELP;
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links that are followed inside this WebView instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
