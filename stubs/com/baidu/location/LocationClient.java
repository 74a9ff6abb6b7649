// Stand-in for Baidu location's com.baidu.location.LocationClient, a device stand-in: start() reports one fix to
// the registered listeners on the main thread. The fix comes from System properties, by default a place in
// Changzhou: baidu.location.locType (161), .city, .district, .street, .addr, .latitude, .longitude.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
    }

    /** Whether the user agreed to the location privacy terms; the stand-in locates either way. */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        final BDLocation location = new BDLocation();
        location.locType = Integer.parseInt(System.getProperty("baidu.location.locType", "161"));
        location.city = System.getProperty("baidu.location.city", "常州市");
        location.district = System.getProperty("baidu.location.district", "天宁区");
        location.street = System.getProperty("baidu.location.street", "延陵西路");
        location.addrStr = System.getProperty("baidu.location.addr", "中国江苏省常州市天宁区延陵西路");
        location.latitude = Double.parseDouble(System.getProperty("baidu.location.latitude", "31.7797"));
        location.longitude = Double.parseDouble(System.getProperty("baidu.location.longitude", "119.9741"));
        final List<BDLocationListener> targets = new ArrayList<>(listeners);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : targets) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
