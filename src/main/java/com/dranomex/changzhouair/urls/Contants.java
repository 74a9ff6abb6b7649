package com.dranomex.changzhouair.urls;

import java.io.File;

/**
 * Addresses of the weather server and the key pair its requests are signed with
 * (sign = MD5(PRIVATE_KEY + timestamp)).
 * Three forms: a POST address (key, sign and timestamp go in the form), a prefix ending in "?"
 * that the caller appends "key=..&sign=..&timestamp=.." to, and a plain page address.
 */
public class Contants {

    /** Server address: the setting changzhouair.host, by default the stand-in server on this machine. */
    public static String HOST = System.getProperty("changzhouair.host", "http://127.0.0.1:8765");

    public static final String KEY = "YOUR_API_KEY";
    public static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";

    /** Folder the new version's apk is downloaded to. */
    public static final String FILE_DIR = System.getProperty("java.io.tmpdir") + File.separator + "changzhouair" + File.separator;

    private static final String REST = HOST + "/appPro/v1/rest/";

    // 首页
    public static final String AWS_BY_LAT_LON = REST + "live/awsByLatLon";
    public static final String GETSHIKUANG_BYID = REST + "live/shikuangById";
    public static final String LIVE_COUNT = REST + "live/count";
    public static final String INDEX_HISTORY = REST + "live/history";
    public static final String INDEX_AQI = REST + "aqi/index";
    public static final String AQI = REST + "aqi/detail";
    public static final String SPCC = REST + "forecast/spcc";
    public static final String BIANJI_QXZ = REST + "live/stations";
    public static final String OTHER_CITY = REST + "forecast/otherCity";
    public static final String LIVE_ZHISHU = REST + "page/liveIndex?";
    public static final String MINUTE = REST + "page/minute?";
    public static final String WEATHER_SHIKUANG = REST + "page/shikuang?";

    // 预报、预警、专题
    public static final String WEATHERFORCAST = REST + "forecast/weather";
    public static final String TIMES24 = REST + "forecast/times24";
    public static final String Test = REST + "forecast/report";
    public static final String PDF = REST + "pdf/list";
    public static final String WARNING = REST + "page/warningMap?";
    public static final String RURAL = REST + "page/rural?";

    // 气候
    public static final String RAIN_INFO = REST + "page/rain.html";
    public static final String TEMP_INFO = REST + "page/temp.html";
    public static final String WIND_INFO = REST + "page/wind.html";
    public static final String MEIYU_INFO = REST + "page/meiyu.html";
    public static final String OTHER_INFO = REST + "page/other.html";

    // 雷达、卫星、数值预报、台风
    public static final String RANDAR = REST + "image/radar";
    public static final String STAR = REST + "image/satellite";
    public static final String EC = REST + "image/ec";
    public static final String GRAPES = REST + "image/grapes";
    public static final String GFS = REST + "image/gfs";
    public static final String TYPHOON = REST + "page/typhoon.html";

    // 灾情、随手拍
    public static final String DISASTER_TABLE = REST + "picture/zqzbList";
    public static final String DISASTER_CHECK = REST + "picture/zqzbCheck";
    public static final String GET_OHOTO_WITH_HANDS = REST + "picture/sspList";
    public static final String WITH_HANDS_CHECK = REST + "picture/sspCheck";

    // 用户、设置
    public static final String LOGIN = REST + "user/login";
    public static final String DEL_USER = REST + "user/delete";
    public static final String LEFT_MENU = REST + "setting/menu";
    public static final String VERSION = REST + "setting/version";
    public static final String COMMENT = REST + "setting/comment";
    public static final String HELP = REST + "page/help.html";
    public static final String ABOUT = REST + "page/about.html";
    public static final String FRIEND_RECOMMEND = REST + "page/friend.html";
}
