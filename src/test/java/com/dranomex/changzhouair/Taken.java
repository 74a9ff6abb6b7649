package com.dranomex.changzhouair;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dranomex.changzhouair.override.MyRequsetQueue;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** A request of the app's queue that the test answers in the server's place: the server's own answer is dropped. */
public final class Taken {

    private final Response.Listener<String> listener;
    private final Response.ErrorListener errorListener;

    private Taken(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /**
     * Takes every request in flight to url (a GET's query string aside); Volley drops a cancelled request's listeners once it is done. A test that
     * takes one drains the queue (TestUtil.drainRequests) before it ends: until the main looper has run the
     * cancellation, Volley holds back later requests to that address.
     */
    @SuppressWarnings("unchecked")
    public static List<Taken> from(String url) throws ReflectiveOperationException {
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        Field listener = StringRequest.class.getDeclaredField("mListener");
        Field error = Request.class.getDeclaredField("mErrorListener");
        current.setAccessible(true);
        listener.setAccessible(true);
        error.setAccessible(true);
        Set<Request<?>> inFlight = (Set<Request<?>>) current.get(MyRequsetQueue.getInstance(RuntimeEnvironment.getApplication()));
        List<Taken> taken = new ArrayList<>();
        synchronized (inFlight) {
            for (Request<?> r : inFlight) {
                if (r.getUrl().startsWith(url) && !r.isCanceled()) {
                    taken.add(new Taken((Response.Listener<String>) listener.get(r), (Response.ErrorListener) error.get(r)));
                    r.cancel();
                }
            }
        }
        return taken;
    }

    /** Stops the app's queue: what a screen sends now waits in it, for the test to take. */
    public static void hold() {
        MyRequsetQueue.getInstance(RuntimeEnvironment.getApplication()).stop();
    }

    /** Starts the queue again; it drops the requests taken out. */
    public static void release() {
        MyRequsetQueue.getInstance(RuntimeEnvironment.getApplication()).start();
    }

    public void answer(String body) {
        listener.onResponse(body);
    }

    public void fail() {
        errorListener.onErrorResponse(new VolleyError());
    }
}
