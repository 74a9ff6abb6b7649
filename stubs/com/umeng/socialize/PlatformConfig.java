// Stand-in for Umeng share's com.umeng.socialize.PlatformConfig (share platform keys); a plain stand-in: the keys are
// not used, the app's sharing goes through Android's share sheet.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setSinaFileProvider(String authority) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
