/*
 * Sets up app-wide services when the process starts: it stores static handles to itself,
 * pre-registers analytics, configures the shared image loader, and then runs initAll. initAll does
 * the full setup of sharing, analytics, push and speech only in the main process and only when
 * location permissions are granted. It records success in bInited. showToastMessage lets code on
 * any thread show a toast by posting it to the main looper.
 */
package com.dranomex.changzhouair.common;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.iflytek.cloud.SpeechUtility;
import com.dranomex.changzhouair.utils.PermissionsUtil;
import com.dranomex.changzhouair.utils.SpeechSynthesizerUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class MyApplication extends Application {

    /**
     * Static copy of this Application, set first in onCreate so later steps and the posted toasts
     * have a context without holding an Activity.
     */
    public static Context applicationContext;
    private static MyApplication instance;
    private Handler mUiHandler;
    /**
     * Volatile so a value written by initAll on one thread is seen by readers on other threads; it
     * stays false whenever initAll returns early.
     */
    public static volatile boolean bInited = false;
    /**
     * Null until initPush runs, which happens only after both checks in initAll pass.
     */
    public static PushAgent mPushAgent;
    /**
     * Location permissions checked by initAll; if any one is missing, the whole setup is skipped.
     */
    public final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        instance = this;
        // preInit runs before any other setup, while the full init is deferred to initAll, which
        // may stop early.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "Android");
        // The image loader is set up outside initAll, so it is ready even when the process or
        // permission check stops the rest.
        initImageLoader();
        initAll();
    }

    public void initAll() {
        // Secondary processes of the app also create this Application, so the full setup is
        // limited to the main process.
        if (!UMUtils.isMainProgress(this)) {
            Log.e("MyApplication", "initAll pass because is not at main process");
            return;
        }
        if (PermissionsUtil.lacksPermissions(this, permissions)) {
            Log.e("MyApplication", "initAll error because have not permissions");
            return;
        }
        UMShareAPI.get(this);
        initUMeng();
        initPush();
        initTts();
        SpeechSynthesizerUtil.init(this);
        // Reached only when every step above returned, so the flag never reports a partial setup.
        bInited = true;
        Log.d("MyApplication", "initAll success");
    }

    private void initUMeng() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APPKEY", "YOUR_SINA_APPSECRET", "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
        PlatformConfig.setQQFileProvider("com.dranomex.changzhouair.provider");
        PlatformConfig.setSinaFileProvider("com.dranomex.changzhouair.provider");
        PlatformConfig.setWXFileProvider("com.dranomex.changzhouair.provider");
    }

    /**
     * Creates the speech utility object; initAll calls it just before SpeechSynthesizerUtil.init.
     */
    private void initTts() {
        // 设置你申请的应用appid
        SpeechUtility.createUtility(this, "appid" + "YOUR_IFLYTEK_APPID");
    }

    public void initImageLoader() {
        // This configuration tuning is custom. You can tune every option, you may tune some of them,
        // or you can create default configuration by
        //  ImageLoaderConfiguration.createDefault(this);
        // method.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
                        // Remove for release app
                .build();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    private void initPush() {
        // initPush runs after initUMeng in initAll, so this turns off the SDK logging that
        // initUMeng switched on.
        UMConfigure.setLogEnabled(false);
        mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.e("token", deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e("failure", "register failed: " + errCode + " " + errDesc);
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Safe to call from background threads because the toast itself is built inside the posted
     * Runnable on the main looper. The handler is created on first use.
     */
    public void showToastMessage(final String message) {
        if (mUiHandler == null) {
            mUiHandler = new Handler(Looper.getMainLooper());
        }
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
