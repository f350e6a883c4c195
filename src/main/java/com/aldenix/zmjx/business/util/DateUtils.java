/*
 * Static helpers that format epoch milliseconds as text, parse text back to milliseconds, and
 * split a positive time span into days, hours, minutes and seconds.
 */
package com.aldenix.zmjx.business.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 将时间戳转换为时间
     */
    public static String timeStamp2Date(long timeStamp, String formats) {
        String format = "yyyy-MM-dd HH:mm:ss";
        // A null or empty pattern keeps the default format.
        if (!(formats == null || formats.isEmpty())) {
            format = formats;
        }
        // A new formatter is made on each call and uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(timeStamp);
        return sdf.format(date);
    }

    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // If parsing fails, an IllegalArgumentException is thrown.
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable date: " + dateString, e);
        }
        return date.getTime();
    }

    /**
     * 计算两个时间的差
     * d = date1 - date2（毫秒数）
     * day = d / (1000 * 60 * 60 * 24);
     * hour = d / (1000 * 60 * 60)
     * minite = d/ (1000 * 60);
     * second = d / 1000;
     * return [day,hour,minute,second]
     */
    public static int[] getTimeDifference(long date1, long date2) {
        // Equal or reversed times give null, not zeros.
        if (date1 <= date2) {
            return null;
        }
        int[] result = new int[4];
        long d = date1 - date2;
        // For d = 90061000 ms: day is 1, then the 3661000 left gives hour 1, the 61000 left gives
        // minute 1, and the 1000 left gives second 1.
        int day = (int) (d / (1000 * 60 * 60 * 24));
        // The long literal keeps day * 86400000 from overflowing int once day reaches 25.
        d = d - day * (1000L * 60 * 60 * 24);
        int hour = (int) (d / (1000 * 60 * 60));
        d = d - hour * (1000 * 60 * 60);
        int minite = (int) (d / (1000 * 60));
        d = d - minite * (1000 * 60);
        // Leftover milliseconds below one second are dropped.
        int second = (int) (d / (1000));
        result[0] = day;
        result[1] = hour;
        result[2] = minite;
        result[3] = second;
        return result;
    }

    /**
     * 获得long型当前的时间
     *
     * @return long
     */
    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }
}
