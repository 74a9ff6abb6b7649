/*
 * Shows a web page of typhoon tracks, loaded from Contants.TYPHOON, in a WebView. A back bar
 * closes the screen and a share bar passes the activity to ShareUtils. The activity itself is the
 * click listener for both bars and tells them apart by view id.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.ShareUtils;

public class TyphoonActivity extends BaseActivity implements View.OnClickListener {


    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    WebView typhoonWebView;
    RelativeLayout rlBack;
    RelativeLayout rlShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typhoon);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("台风路径");
        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        // JavaScript is switched on before loadUrl so the page's scripts can run from its first
        // load.
        typhoonWebView.getSettings().setJavaScriptEnabled(true);
        typhoonWebView.loadUrl(Contants.TYPHOON);
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_back) {
            finish();

        } else if (i == R.id.rl_share) {
            ShareUtils.ShareImage(TyphoonActivity.this);
        }
    }
}
