/*
 * Shows a temperature statistics web page in a WebView under a fixed title, with a share action.
 * Back navigation is shared between the hardware key and the on-screen back container. onCreate
 * sets the layout before ButterKnife.inject, because injection looks up the views in that layout.
 * The fields are package-visible so the injector in the same package can assign them.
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

public class TempStatisticsActivity extends BaseActivity {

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
        tvTitle.setText("气温统计");

        //声明WebSettings子类
        WebSettings webSettings = webview.getSettings();
//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView, which builds the
        // history that canGoBack reads.
        webview.setWebViewClient(new WebViewClient());
        //加载需要显示的网页
        webview.loadUrl(Contants.TEMP_INFO);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through page history first; only when there is no history does
        // default handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();   //后退

            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View view) {
        // Ids other than the two containers fall through with no action.
        switch (view.getId()) {
            case R.id.rl_back:
                // This follows the same rule as the back key: the on-screen back button closes the
                // activity only once the page history is empty.
                if (webview.canGoBack()) {
                    webview.goBack();   //后退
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
