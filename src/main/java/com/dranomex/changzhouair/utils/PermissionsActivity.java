/*
 * Runs a runtime-permission request for the names passed in the launching intent and turns the
 * outcome into an activity result for the caller that started it through
 * PermissionsUtil.startActivityForResult. onCreate first checks with
 * PermissionsUtil.lacksPermissions and finishes at once with RESULT_OK when nothing is missing.
 * Otherwise the system dialog's answer comes back through onRequestPermissionsResult, which sets
 * the result and finishes.
 */
package com.dranomex.changzhouair.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * PermissionsUtil's screen: asks Android for the permissions it is given and answers
 * RESULT_OK when all are granted, PERMISSIONS_DENIED when any is refused.
 */
public class PermissionsActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Intent key for the String[] of permission names; PermissionsUtil writes the array under this
     * same constant.
     */
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final int PERMISSIONS_DENIED = 51;
    /**
     * The only request code this screen sends; onRequestPermissionsResult treats any other code as
     * refused.
     */
    private static final int REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (!PermissionsUtil.lacksPermissions(this, permissions)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Only the first creation asks, so a recreation such as a rotation does not send the
        // request again.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Starts true only for this screen's own request with at least one answer, so an
        // interrupted request with no results counts as refused; e.g. results GRANTED, DENIED end
        // as 51.
        boolean granted = requestCode == REQUEST_CODE && grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        setResult(granted ? RESULT_OK : PERMISSIONS_DENIED);
        finish();
    }
}
