// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent; a plain stand-in: nothing is collected or sent.
package com.umeng.analytics;

public class MobclickAgent {

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
