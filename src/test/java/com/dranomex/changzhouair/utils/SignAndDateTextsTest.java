/*
 * Plain JUnit checks, without Robolectric, of MD5Code's sign and the date texts built by
 * DateUtils, Util and DataUtils. Each date comes from day(), so every text is built from the same
 * known instant.
 */
package com.dranomex.changzhouair.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

/** The request sign and the main screen's header texts: date, lunar date, weekday. */
public class SignAndDateTextsTest {

    @Test
    public void signIsLowerCaseHexMd5OfPrivateKeyAndTimestamp() {
        assertEquals("fad2a7fd8ff0ca93325ccf4109b01393", MD5Code.MD5("YOUR_PRIVATE_KEY" + 1734480000000L));
    }

    @Test
    public void headerShowsDateLunarDateAndWeekday() {
        assertEquals("2024年12月18日  (冬月十八)  星期三", header(2024, 12, 18));
        // 2024-02-10 is the first day of the lunar year, so it shows 正月初一.
        assertEquals("2024年02月10日  (正月初一)  星期六", header(2024, 2, 10));
        // This date falls in a leap second lunar month, so the text must carry the 闰 prefix.
        assertEquals("2023年04月10日  (闰二月二十)  星期一", header(2023, 4, 10));
    }

    @Test
    public void historyDateIsTheDay() {
        assertEquals("2024-12-18", DateUtils.getDateToStringsss(day(2024, 12, 18).getTimeInMillis()));
    }

    /** As MainActivity builds its header. */
    private static String header(int y, int m, int d) {
        Calendar cal = day(y, m, d);
        long millis = cal.getTimeInMillis();
        return DateUtils.getDateToStringss(millis) + "  (" + new Util(cal) + ")  " + DataUtils.getWeekOfDate(millis);
    }

    private static Calendar day(int y, int m, int d) {
        Calendar cal = Calendar.getInstance();
        // clear() drops the current time's seconds and milliseconds, so the millis are the same on
        // every run; Calendar months count from 0, hence m - 1.
        cal.clear();
        cal.set(y, m - 1, d, 9, 30);
        return cal;
    }
}
