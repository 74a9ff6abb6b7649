/*
 * Shows the friend recommendation web page in a WebView with a back button and a share button.
 * onCreate sets the layout, has ButterKnife fill the view fields, then enables JavaScript and
 * loads the fixed Contants address; the injector routes both buttons to onClick.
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

/**
 * des:好友推荐页面
 */
public class FriendRecommendActivity extends BaseActivity {
    ImageView ivBack;//返回图标

    AppCompatTextView tvTitle;//标题

    ImageView ivShare;//分享图标

    WebView webView;//网页

    RelativeLayout rlBack;//返回布局
    RelativeLayout rlShare;//分享布局
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friendrecommend);
        // Must follow setContentView, as the fields are looked up in the inflated layout and stay
        // null until then.
        ButterKnife.inject(this);
        tvTitle.setText("好友推荐");
        url = Contants.FRIEND_RECOMMEND;
        webView.getSettings().setJavaScriptEnabled(true);
        //  当加载的网页需要重定向的时候就需要重写这个方法
        webView.setWebViewClient(new WebViewClient());
        // The plain WebViewClient set above keeps redirects and followed links inside this WebView
        // instead of handing them to another app.
        webView.loadUrl(url);
    }

    public void onClick(View view) {
        // Only the ids rl_back and rl_share are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(FriendRecommendActivity.this);
                break;
        }
    }
}
