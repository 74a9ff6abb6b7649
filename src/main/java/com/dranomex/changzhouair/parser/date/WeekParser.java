/*
 * Turns a Calendar's day of week into a short Chinese label made of the prefix 周 and a day
 * character.
 */
package com.dranomex.changzhouair.parser.date;

import java.util.Calendar;

public class WeekParser {
    public static String getWeek(Calendar calendar)
    {
        // DAY_OF_WEEK runs 1 for SUNDAY to 7 for SATURDAY; a Monday calendar gives 2, then 一, then
        // the result 周一.
        int weekInt = calendar.get(Calendar.DAY_OF_WEEK);
        String week = "";
        switch (weekInt) {
            case Calendar.SUNDAY:
                week = "日";
                break;
            case Calendar.MONDAY:
                week = "一";
                break;
            case Calendar.TUESDAY:
                week = "二";
                break;
            case Calendar.WEDNESDAY:
                week = "三";
                break;
            case Calendar.THURSDAY:
                week = "四";
                break;
            case Calendar.FRIDAY:
                week = "五";
                break;
            case Calendar.SATURDAY:
                week = "六";
                break;
            default:
                // Any value outside 1 to 7 leaves the prefix alone, so the method returns just 周
                // and never null.
                week = "";
                break;

        }
        return "周" + week;
    }
}
