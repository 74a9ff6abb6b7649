/*
 * Gates entry to MainActivity behind a one-time prompt dialog. On first launch the dialog is
 * shown, and accepting it records the choice, runs MyApplication's initAll and moves on; later
 * launches skip straight ahead. The class also offers getPermissions, which asks for dangerous
 * permissions through PermissionsActivity with request code 100. onActivityResult then reports the
 * outcome to a listener.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.ui.views.PromptDialog;
import com.dranomex.changzhouair.utils.PermissionsActivity;
import com.dranomex.changzhouair.utils.PermissionsUtil;
import com.dranomex.changzhouair.utils.PreferencesUtils;
import com.umeng.socialize.UMShareAPI;

public class AuthorizeActivity extends AppCompatActivity {

    private PromptDialog mPromptDialog;
    private PermissionsUtil.OnGetPermissionsListener mOnGetPermissionsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize);
        ButterKnife.inject(this);
        showPromptDialog();
    }

    public void toMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here removes this screen from the back stack, so pressing back in MainActivity
        // does not return to the prompt.
        finish();
    }

    private void showPromptDialog() {
        // Shown only while the "promptDialog" flag is false. Accepting sets it, so the dialog
        // appears once per install; once set, this screen goes straight on to MainActivity.
        if (!PreferencesUtils.getBoolean(this, "promptDialog")) {
            if (mPromptDialog == null) {
                // Created when first needed and reused if this method runs again while the
                // activity is alive.
                mPromptDialog = new PromptDialog(this);
                mPromptDialog.setPermissionsActionListener(new PromptDialog.PermissionsActionListener() {
                    @Override
                    public void onRequest() {
                        PreferencesUtils.putBooleanApply(AuthorizeActivity.this, "promptDialog", true);
                        MyApplication.getInstance().initAll();
                        toMainActivity();
                    }
                });
            }
            mPromptDialog.show();
        } else {
            toMainActivity();
        }
    }

    /**
     * 动态组合危险权限申请
     */
    public void getPermissions(String[] permissions, PermissionsUtil.OnGetPermissionsListener onGetPermissionsListener) {
        // Stored before the check, because onActivityResult needs it later to report the outcome
        // of the request.
        this.mOnGetPermissionsListener = onGetPermissionsListener;
        //检测权限列表中是否包含没有授权的权限
        if (PermissionsUtil.lacksPermissions(AuthorizeActivity.this,
                permissions)) {
            //申请权限
            PermissionsUtil.startActivityForResult(
                    AuthorizeActivity.this,
                    100,
                    permissions);
        } else {
            //已经全部授权
            this.mOnGetPermissionsListener.havePermissions();
        }
    }

    /**
     * 危险权限申请回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mOnGetPermissionsListener != null) {
            // Code 100 matches the request made in getPermissions. Every result other than
            // PERMISSIONS_DENIED is reported as granted.
            if (requestCode == 100) {
                //get permissions
                if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                    //no permissions
                    mOnGetPermissionsListener.noPermissions();
                } else {
                    //have permissions
                    mOnGetPermissionsListener.havePermissions();
                }
            }
        }

        // Runs for every request code, after the permission handling, so share results still reach
        // UMShareAPI below.
        super.onActivityResult(requestCode, resultCode, data);
        //友盟官方点击执行分享回调方法
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
