/*
 * Receives a push message whose JSON body arrives in the "body" extra, strips every backslash so
 * it parses as plain JSON, and wraps it in a UMessage. It then installs a click handler on the
 * push agent that toasts the message's custom text and opens its url, if any, in a viewer
 * activity.
 */
package com.dranomex.changzhouair.jpush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageService;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {

    private static final String TAG = MyPushIntentService.class.getName();
    private PushAgent mPushAgent;

    @Override
    public void onMessage(Context context, Intent intent) {
        mPushAgent = PushAgent.getInstance(context);
        try {
            String message = intent.getStringExtra("body");
            Log.e("wxh", "--------" + message);
            // As a Java string this is the regex \\, which matches one literal backslash; e.g.
            // {\"a\":1} becomes {"a":1}.
            String regex = "\\\\";
            String replace = "";
            String unescaped = message.replaceAll(regex, replace);
            JSONObject json = new JSONObject(unescaped);
            UMessage umsg = new UMessage(json);
            UmengNotificationClickHandler myHandler = new UmengNotificationClickHandler() {
                @Override
                public void dealWithCustomAction(Context context, UMessage umsg) {
                    Toast.makeText(context, umsg.custom, Toast.LENGTH_LONG).show();
                    String url = umsg.url;
                    if (url != null) {
                        // A service has no window: the page opens in a screen of its own.
                        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(page);
                    }
                }
            };
            // Each incoming message installs a new handler, replacing the one set by the previous
            // message.
            mPushAgent.setNotificationClickHandler(myHandler);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
