package com.dranomex.changzhouair.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;

/**
 * The lunar date of a day, as the main screen's header shows it, e.g. 冬月十八.
 */
public class Util {

    private final Lunar lunar;

    public Util(Calendar cal) {
        lunar = Solar.fromYmd(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH)).getLunar();
    }

    @Override
    public String toString() {
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }
}
