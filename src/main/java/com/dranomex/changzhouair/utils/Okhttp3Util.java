/*
 * Starts an asynchronous GET of a URL with a client whose network interceptor wraps every response
 * body in ProgressResponseBody, so reading the body reports progress to the given listener.
 */
package com.dranomex.changzhouair.utils;

import com.dranomex.changzhouair.bean.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Okhttp3Util {

    /** Downloads url; the listener hears the progress while the callback reads the body. */
    public static void downloadFile(String url, final ProgressResponseBody.ProgressListener listener, Callback callback) {
        // A fresh client on each call, each with its own connection pool and dispatcher threads.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Runs as a network interceptor, so it sees each response as it comes off
                        // the network and wraps the body the callback will read.
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), listener))
                                .build();
                    }
                })
                .build();
        // enqueue returns at once; the callback runs on an OkHttp background thread, so UI updates
        // from it must be posted to the main thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
