/*
 * Provides one RequestQueue for the whole process, backed by a disk cache in the cache directory's
 * volley folder and a HurlStack network, and started when first requested.
 */
package com.dranomex.changzhouair.override;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley queue, started on first use.
 */
public class MyRequsetQueue extends RequestQueue {

    private static MyRequsetQueue instance;

    private MyRequsetQueue(Context context) {
        super(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
    }

    /**
     * Synchronized so that concurrent first calls cannot build and start two queues; every later
     * call returns the same started instance.
     */
    public static synchronized MyRequsetQueue getInstance(Context context) {
        if (instance == null) {
            instance = new MyRequsetQueue(context.getApplicationContext());
            instance.start();
        }
        return instance;
    }
}
