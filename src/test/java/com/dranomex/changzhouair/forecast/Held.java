package com.dranomex.changzhouair.forecast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.dranomex.changzhouair.override.MyRequsetQueue;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** Holds the app's queue, so that the test, not the server, answers a screen's request. */
final class Held {

    private Held() {
    }

    private static RequestQueue queue() {
        return MyRequsetQueue.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stops the queue: what a screen sends now waits in it. */
    static void hold() {
        queue().stop();
    }

    /** Takes the newest request to url out of the held queue; its listeners stay the screen's own. */
    static StringRequest take(String url) {
        StringRequest[] taken = new StringRequest[1];
        queue().cancelAll((Request<?> r) -> {
            if (r.getUrl().equals(url) && (taken[0] == null || r.getSequence() > taken[0].getSequence())) {
                taken[0] = (StringRequest) r;
            }
            return r.getUrl().equals(url);
        });
        return taken[0];
    }

    /** Hands body to the request's own response listener, as Volley would. */
    static void answer(StringRequest request, String body) throws ReflectiveOperationException {
        Method deliver = StringRequest.class.getDeclaredMethod("deliverResponse", String.class);
        deliver.setAccessible(true);
        deliver.invoke(request, body);
    }

    /** Starts the queue again; it drops the requests taken out. */
    static void release() {
        queue().start();
    }
}
