/*
 * Drives PermissionsUtil's permission screen under Robolectric. startScreen has a plain host
 * activity launch it with request code 100, rebuilds PermissionsActivity from the intent the host
 * started, and checks that the screen asked Android for the permissions. Each test then calls
 * onRequestPermissionsResult directly and reads the result code the screen set. Each test builds
 * its own host and screen.
 */
package com.dranomex.changzhouair.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PermissionsUtil's screen asks Android and answers 51 on a refusal, RESULT_OK on a grant. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsUtilTest {

    /**
     * Two permissions, so a mixed answer with one granted and one denied can be given; the test
     * app starts with neither, as startScreen asserts.
     */
    private static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Starts the screen the way the app does, from an activity with request code 100. */
    private PermissionsActivity startScreen() {
        Activity host = Robolectric.setupActivity(FragmentActivity.class);
        assertTrue(PermissionsUtil.lacksPermissions(host, PERMS));
        PermissionsUtil.startActivityForResult(host, 100, PERMS);
        // Robolectric records the launch instead of running it, so the started intent, which
        // carries the permissions, is taken from the host's shadow and used to build the screen by
        // hand.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, intent).create().get();
        // Creating the screen must already have requested exactly PERMS, in order, and the shadow
        // keeps that last request.
        assertArrayEquals(PERMS, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        return screen;
    }

    @Test
    public void refusalAnswers51() {
        PermissionsActivity screen = startScreen();
        // A single denied entry among the results is enough to give 51 and finish the screen.
        screen.onRequestPermissionsResult(0, PERMS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(screen.isFinishing());
        assertEquals(51, shadowOf(screen).getResultCode());
    }

    @Test
    public void grantAnswersOk() {
        PermissionsActivity screen = startScreen();
        // The grant is made on the shadow application before the callback, so the later
        // lacksPermissions check on the screen finds both permissions granted.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        screen.onRequestPermissionsResult(0, PERMS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(PermissionsUtil.lacksPermissions(screen, PERMS));
    }
}
