package com.dranomex.changzhouair.parser.date;

import java.util.Calendar;

public class WeekParser {
    public static String getWeek(Calendar calendar)
    {
        int weekInt = Integer.parseInt(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)));
        String week = "";
        switch (weekInt) {
            case 1:
                week = "日";
                break;
            case 2:
                week = "一";
                break;
            case 3:
                week = "二";
                break;
            case 4:
                week = "三";
                break;
            case 5:
                week = "四";
                break;
            case 6:
                week = "五";
                break;
            case 7:
                week = "六";
                break;
            default:
                week = "";
                break;

        }
        return "周" + week;
    }
}
