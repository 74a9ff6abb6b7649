// Stand-in for Pgyer's com.pgyersdk.update.PgyUpdateManager (an update-check service); nothing is registered here,
// so unregister has nothing to end.
package com.pgyersdk.update;

public class PgyUpdateManager {

    public static void unregister() {
    }
}
