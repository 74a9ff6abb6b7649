// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechUtility (speech engine set-up); a plain device-service stand-in.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /** Sets the engine up for the app; the parameters (e.g. "appid=...") are not checked here. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
