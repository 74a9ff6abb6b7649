/*
 * Shows the app's version name and the current cache size, and lets the user clear the cache after
 * a confirmation dialog. onCreate reads the version from the package manager and the size from
 * DataCleanManager. The clear button's background shows whether there is anything to clear.
 * Clearing runs on a worker thread that reports success or failure through handler, which shows a
 * toast.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.DataCleanManager;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;

/**
 * Activity 版本信息界面
 */
public class VersionsInfoActivity extends BaseActivity {


    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    TextView num;
    TextView tv_qingchu;
    TextView cache_size;
    RelativeLayout rlBack;
    RelativeLayout rlShare;

    /**
     * Timestamp in milliseconds, taken once in onCreate; the same value goes into both the sign
     * and the timestamp query parameter of url.
     */
    private long time;
    private String url;
    private final int CLEAN_SUC = 1001;
    private final int CLEAN_FAIL = 1002;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banbeninfo);
        ButterKnife.inject(this);
        time = System.currentTimeMillis();
        // sign is the MD5 of PRIVATE_KEY followed by time, so it pairs with the timestamp sent
        // beside it; a new time needs a new sign.
        url = Contants.HOST+"/appPro/v1/rest/setting/version?key="+Contants.KEY+"&sign="+ MD5Code.MD5(Contants.PRIVATE_KEY+time)+"&timestamp="+time;
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.ShareImage(VersionsInfoActivity.this);
            }
        });
        PackageInfo packageInfo = null;
        PackageManager packageManager = getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packageInfo.versionName;
        tvTitle.setText("版本信息");
        num.setText(versionName);
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            // The string 0.0Byte counts as an empty cache. Any other size swaps the clear button
            // to the version1 background; otherwise the layout's own background stays.
            if (!totalCacheSize.equals("0.0Byte")) {
                tv_qingchu.setBackgroundResource(R.drawable.version1);
            }
            cache_size.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives clicks from both qingchu and rl_back through the view injector; other ids do
     * nothing.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.qingchu) {
            onClickCleanCache();
        } else if (i == R.id.rl_back) {
            finish();
        }
    }

    /**
     * 确认后清除缓存
     */
    private void onClickCleanCache() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否清除缓存？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // clearAppCache only starts the worker thread, so the label and background below
                // change at once, before the clear finishes; the toast from handler comes later.
                clearAppCache();
                try {
                    cache_size.setText("0.0Byte");
                    tv_qingchu.setBackgroundResource(R.drawable.version2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * 清除缓存
     */
    public void clearAppCache() {
        // The clear runs off the UI thread, and its outcome travels to handler as msg.what, either
        // CLEAN_SUC or CLEAN_FAIL; the thread never touches views itself.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    DataCleanManager.clearAllCache(VersionsInfoActivity.this);
                    msg.what = CLEAN_SUC;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = CLEAN_FAIL;
                }
                handler.sendMessage(msg);
            }

        }.start();
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * handleMessage runs there and can show toasts. Codes other than the two constants are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLEAN_SUC:
                    MyApplication.getInstance().showToastMessage("清除成功");
                    break;
                case CLEAN_FAIL:
                    MyApplication.getInstance().showToastMessage("清除失败");
                    break;
            }
        }
    };
}
