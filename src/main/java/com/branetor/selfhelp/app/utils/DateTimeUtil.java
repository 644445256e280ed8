/*
 * Builds date and time text in the default time zone and locale, with a new SimpleDateFormat for
 * each call so no formatter is shared between threads. It also offers a closed-range test on dates
 * and a parse from text back to milliseconds.
 */
package com.branetor.selfhelp.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateTimeUtil {

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 当前日期时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * 当前时间 HH:mm:ss
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * nowTime是否在beginTime与endTime之间（含两端）
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        // Both ends count. With a range of 09:00 to 18:00, a time of exactly 18:00 is neither
        // before nor after it, so the result is true.
        return !nowTime.before(beginTime) && !nowTime.after(endTime);
    }

    /**
     * 按pattern解析日期字符串为毫秒时间戳
     */
    public static long StringToLong(String time, String pattern) throws ParseException {
        // Text that does not match the pattern from its start throws ParseException to the caller.
        // The result is read in the default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
    }

    /**
     * 毫秒时间戳转为 yyyy-MM-dd HH:mm:ss
     */
    public static String longToStringDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
