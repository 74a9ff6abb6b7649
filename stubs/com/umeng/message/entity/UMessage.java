// Stand-in for Umeng push's com.umeng.message.entity.UMessage: a push message, its "custom" text and "url" read from
// the message's "body" object (or from the object itself when it has no body).
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    public String custom;
    public String url;

    public UMessage(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        custom = body.optString("custom", null);
        url = body.optString("url", null);
    }
}
