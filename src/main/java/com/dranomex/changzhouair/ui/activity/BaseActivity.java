package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.dranomex.changzhouair.override.MyRequsetQueue;

/**
 * Base of the app's screens: holds the request queue the screens add their requests to.
 */
public class BaseActivity extends AppCompatActivity {

    protected RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = MyRequsetQueue.getInstance(this);
    }
}
