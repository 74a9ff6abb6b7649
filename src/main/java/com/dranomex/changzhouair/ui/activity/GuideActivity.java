/*
 * Shows a single guide image. A tap stores false under "isfrist" in the private "launch"
 * preferences, then opens AuthorizeActivity.
 */
package com.dranomex.changzhouair.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class GuideActivity extends Activity {
    ImageView imgGuide;
    private SharedPreferences launch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.inject(this);
    }

    public void onClick() {
        launch = getSharedPreferences("launch", Context.MODE_PRIVATE);
        // commit writes the flag synchronously before the activity moves on.
        launch.edit().putBoolean("isfrist", false).commit();
        startActivity(new Intent(this, AuthorizeActivity.class));
        // Finishing removes the guide from the back stack, so Back from AuthorizeActivity does not
        // return to it.
        finish();
    }
}
