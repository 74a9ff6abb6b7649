/*
 * Shows the weather-warning page in a WebView under a titled header with back and share buttons.
 * onCreate sets the layout and binds the views. initView then sets the title, routes both header
 * layouts to onClick and loads a signed address.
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
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;

/**
 * 气象预警界面
 */

public class WarningMapActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    WebView warningWebView;
    RelativeLayout rlBack;
    RelativeLayout rlShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_map);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set, and initView relies on the bound fields.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("气象预警");
        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        // One timestamp feeds both the sign and the timestamp parameter, so the two agree; with ts
        // = 1000 the sign is the MD5 of PRIVATE_KEY followed by "1000" and the query ends in
        // &timestamp=1000.
        long ts = System.currentTimeMillis();
        String weatherMapUrl = Contants.WARNING + "key=" + Contants.KEY + "&sign=" + MD5Code.MD5(Contants.PRIVATE_KEY + ts) + "&timestamp=" + ts;
        warningWebView.getSettings().setJavaScriptEnabled(true);
        warningWebView.loadUrl(weatherMapUrl);
    }

    @Override
    public void onClick(View v) {
        // Only the two header layouts reach here: back closes the screen, and share hands the
        // activity to ShareUtils.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(WarningMapActivity.this);
                break;
        }
    }
}
