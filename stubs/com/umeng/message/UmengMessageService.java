// Stand-in for Umeng push's com.umeng.message.UmengMessageService, the service a push message arrives at (the
// message JSON in the Intent's "body" extra). A plain stand-in: onMessage runs on the main thread, then the message
// is opened at once, as if its notification were tapped: the click handler set on PushAgent gets it.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
            UmengNotificationClickHandler handler = PushAgent.getInstance(this).notificationClickHandler;
            String body = intent.getStringExtra("body");
            if (handler != null && body != null) {
                try {
                    handler.dealWithCustomAction(this, new UMessage(new JSONObject(body)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
