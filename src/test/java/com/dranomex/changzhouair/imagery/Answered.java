package com.dranomex.changzhouair.imagery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dranomex.changzhouair.TestUtil;
import com.dranomex.changzhouair.override.MyRequsetQueue;
import com.dranomex.changzhouair.urls.Contants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import server.StubServer;

/** The stand-in server answers; every request the screen sent is kept (its form body) once answered. */
abstract class Answered {

    final List<String> sent = new ArrayList<>();
    /** The listener of the last request answered: {@link #deliver} hands it another body. */
    private volatile Response.Listener<String> lastListener;
    private RequestQueue queue;
    /** Requests an earlier test left unanswered: their answers went to a main looper that is gone. */
    private Set<?> stale;
    private final RequestQueue.RequestFinishedListener<Object> keep = new RequestQueue.RequestFinishedListener<Object>() {
        @Override
        public void onRequestFinished(Request<Object> request) {
            try {
                sent.add(new String(request.getBody(), StandardCharsets.UTF_8));
                // Volley drops a request's listener once it finishes, so it is kept here.
                Field f = StringRequest.class.getDeclaredField("mListener");
                f.setAccessible(true);
                lastListener = (Response.Listener<String>) f.get(request);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    };

    @Before
    public void serve() {
        StubServer.start();
        // The server's first answer loads its classes: on a busy machine that can outlast Volley's 2.5 s timeout.
        try (InputStream in = new URL(Contants.HOST + "/appPro/static/radar/PT_0.png").openStream()) {
            while (in.read() >= 0) {
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        queue = MyRequsetQueue.getInstance(RuntimeEnvironment.getApplication());
        queue.addRequestFinishedListener(keep);
        stale = pending();
    }

    @After
    public void stopKeeping() {
        queue.removeRequestFinishedListener(keep);
    }

    /**
     * Lets the main looper run until what was sent has been answered and handled, then lets a frame pass (layout
     * fires a spinner's choice, the screens' 10 ms jumps run) and waits for what that sent.
     */
    void answered() {
        TestUtil.waitFor(() -> stale.containsAll(pending()));
        later(20);
        TestUtil.waitFor(() -> stale.containsAll(pending()));
        later(20);
    }

    private Set<?> pending() {
        try {
            Field f = RequestQueue.class.getDeclaredField("mCurrentRequests");
            f.setAccessible(true);
            Set<?> set = (Set<?>) f.get(queue);
            synchronized (set) {
                return new java.util.HashSet<>(set);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The last request body sent, e.g. "type=tem&interval=6&height=850&..." (order as the form's map gives it). */
    String last() {
        return sent.get(sent.size() - 1);
    }

    /** The screen's own listener of its last request gets this body, as if the server had sent it; a frame passes. */
    void deliver(String body) {
        lastListener.onResponse(body);
        later(20);
    }

    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int res(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
