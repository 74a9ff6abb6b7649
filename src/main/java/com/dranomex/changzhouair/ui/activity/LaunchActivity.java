/*
 * Shows a launch screen for two seconds and then opens one of three screens chosen from stored
 * flags. GuideActivity opens when the "isfrist" flag in the "launch" preferences is true or unset.
 * Otherwise MainActivity opens if the "promptDialog" preference is true, and AuthorizeActivity
 * opens if it is not. The delayed start runs on a main-looper Handler, and onDestroy drops its
 * pending callbacks. getPermissions and onActivityResult form a separate flow: a listener is
 * stored, a permission request with code 100 starts when permissions are lacking, and its result
 * is routed to that listener.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.utils.PermissionsActivity;
import com.dranomex.changzhouair.utils.PermissionsUtil;
import com.dranomex.changzhouair.utils.PreferencesUtils;

public class LaunchActivity extends AppCompatActivity {

    private SharedPreferences sp;
    private Intent it;
    private PermissionsUtil.OnGetPermissionsListener mOnGetPermissionsListener;
    /**
     * Bound to the main looper so that the delayed start runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void getPermissions(String[] permissions, PermissionsUtil.OnGetPermissionsListener listener) {
        this.mOnGetPermissionsListener = listener;
        // Code 100 ties this request to the check in onActivityResult.
        if (PermissionsUtil.lacksPermissions(this, permissions)) {
            PermissionsUtil.startActivityForResult(this, 100, permissions);
        }else {
            mOnGetPermissionsListener.havePermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // getPermissions must have set the listener first. Any result code other than
        // PERMISSIONS_DENIED counts as granted.
        if (requestCode == 100) {
            if(resultCode == PermissionsActivity.PERMISSIONS_DENIED){
                mOnGetPermissionsListener.noPermissions();
            }else {
                mOnGetPermissionsListener.havePermissions();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_launch);
        //透明状态栏和导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initView();
    }

    /**
     * 页面初始化
     */
    private void initView() {

        if (isFrist()) {
            it = new Intent(LaunchActivity.this,GuideActivity.class);//引导
        }else {
            if (isAgree()) {
                it =new Intent(LaunchActivity.this,MainActivity.class); //主页面
            }else {
                it =new Intent(LaunchActivity.this,AuthorizeActivity.class); //授权声明
            }
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(it);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending delayed start if the screen is destroyed within the two seconds, so
        // a closed launch screen opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 判断是否是第一次进入应用程序
     */
    public boolean isFrist() {
        sp = getSharedPreferences("launch", MODE_PRIVATE);
        return sp.getBoolean("isfrist", true);
    }

    /**
     * 判断是否同意授权声明
     */
    public boolean isAgree() {
        return PreferencesUtils.getBoolean(LaunchActivity.this,"promptDialog");
    }
}
