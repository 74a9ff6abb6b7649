package com.dranomex.changzhouair.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.RequestQueue;
import com.dranomex.changzhouair.override.MyRequsetQueue;

/**
 * Base of the app's fragments: holds the request queue, ready from onAttach on.
 */
public class BesaFargment extends Fragment {

    protected RequestQueue requestQueue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        requestQueue = MyRequsetQueue.getInstance(context);
    }
}
