// Stand-in for Umeng push's com.umeng.message.UmengNotificationClickHandler: what happens when a message's
// notification is opened.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
