package com.ixvafen.tangyu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parts of the current local date and time; months are 1-based.
 */
public class DateUtil {

    private static final String WEEK_DAYS = "一二三四五六日";

    public static Integer getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static Integer getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static Integer getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static Integer getDayHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static Integer getDayHourMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static Integer getWeekOfYear() {
        return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Number of days of a month; month is 1-based.
     */
    public static int calculateDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date stringToDate(String s, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Seconds left of a window of the given length that opened at time ("yyyy-MM-dd HH:mm:ss"): 0
     * once it has passed, the whole window when the time can't be read.
     */
    public static long secondsLeft(String time, long seconds) {
        Date start = time == null ? null : stringToDate(time, "yyyy-MM-dd HH:mm:ss");
        return start == null ? seconds : Math.max(0, seconds - (System.currentTimeMillis() - start.getTime()) / 1000);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The weekday label the server sends ("周一" ... "周日", or "星期一" ... "星期天") as 1 (Monday)
     * to 7 (Sunday); 0 when it is not a weekday label.
     */
    public static int weekToInt(String week) {
        if (StringUtil.isEmpty(week)) {
            return 0;
        }
        String day = week.substring(week.length() - 1).replace("天", "日");
        return WEEK_DAYS.indexOf(day) + 1;
    }
}
