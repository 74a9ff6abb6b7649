/*
 * Shows the town-level forecast page in a WebView, with a title, a back button and a share button.
 * onCreate inflates the layout, lets ButterKnife fill the annotated view fields and then calls
 * initView. initView wires the two clickable layouts and loads a URL signed with the current time.
 * onClick finishes the screen or hands the activity to ShareUtils for sharing.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;

public class RuralActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.rural_web_view)
    WebView ruralWebView;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rural);
        // Must run after setContentView, because the fields are filled from the layout just set,
        // and before initView, which uses them.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        //界面标题
        tvTitle.setText("乡镇预报");
        //返回
        rlBack.setOnClickListener(this);
        //分享
        rlShare.setOnClickListener(this);
        // The same timestamp goes into the signature input and the timestamp query parameter, so
        // both describe one moment; taking the time twice could make them differ.
        long timeStamp = System.currentTimeMillis();
        // The sign parameter is whatever MD5Code.MD5 returns for Contants.PRIVATE_KEY followed by
        // the decimal timestamp.
        String signature = MD5Code.MD5(Contants.PRIVATE_KEY + timeStamp);
        String url = Contants.RURAL + "key=" + Contants.KEY + "&sign=" + signature + "&timestamp=" + timeStamp;
        //把url加载到WebView中
        WebSettings settings = ruralWebView.getSettings();
        //开启JS
        settings.setJavaScriptEnabled(true);
        ruralWebView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // The listeners are set on the RelativeLayout wrappers, not on the ImageViews, so only the
        // rl_back and rl_share ids can arrive here.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                //分享截屏
                ShareUtils.ShareImage(this);
                break;
        }
    }
}
