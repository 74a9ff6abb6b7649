package com.dranomex.changzhouair;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.dranomex.changzhouair.override.MyRequsetQueue;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Volley, Picasso and OkHttp answer on their own threads and post to the main looper: let it run until done. */
public final class TestUtil {

    private TestUtil() {
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets every answer of the app's queue arrive before the test ends and its looper is reset: Volley holds
     * back a request to an address until the one before it to that address is delivered.
     */
    public static void drainRequests() throws ReflectiveOperationException {
        Field f = RequestQueue.class.getDeclaredField("mCurrentRequests");
        f.setAccessible(true);
        Set<?> inFlight = (Set<?>) f.get(MyRequsetQueue.getInstance(RuntimeEnvironment.getApplication()));
        waitFor(() -> {
            synchronized (inFlight) {
                return inFlight.isEmpty();
            }
        });
    }
}
