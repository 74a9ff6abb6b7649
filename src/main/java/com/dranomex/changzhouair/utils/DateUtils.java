package com.dranomex.changzhouair.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** The main screen's header date, e.g. 2024年12月18日. */
    public static String getDateToStringss(long milliseconds) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(milliseconds));
    }

    /** The day sent with the history-today request, e.g. 2024-12-18. */
    public static String getDateToStringsss(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(milliseconds));
    }
}
