/*
 * Time helpers built on epoch milliseconds. They format a timestamp with a pattern (default
 * yyyy-MM-dd HH:mm:ss) and parse a date string back to milliseconds. They also split a positive
 * interval into days, hours, minutes and seconds, and turn a past time into a relative label such
 * as "3天前". The constants are fixed millisecond spans, with a year taken as 365 days.
 */
package com.aldenix.zmjx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 365L forces long arithmetic: a year is 31,536,000,000 ms, beyond int range.
     */
    private static final long YEAR = 365L * 24 * 60 * 60 * 1000;// 年
    /**
     * 86,400,000 still fits in an int, so this product needs no L suffix.
     */
    private static final long DAY = 24 * 60 * 60 * 1000;// 天
    private static final long HOUR = 60 * 60 * 1000;// 小时
    private static final long MINUTE = 60 * 1000;// 分钟

    /**
     * 把时间戳转化成给定的时间格式
     *
     * @param timeStamp  给定的时间戳
     * @param timeFormat 时间格式
     * @return 根据时间戳得到的时间
     */
    public static String timeStamp2Date(long timeStamp, String timeFormat) {
        if (timeFormat == null || timeFormat.isEmpty()) {
            timeFormat = "yyyy-MM-dd HH:mm:ss";
        }
        // A new SimpleDateFormat is built on each call with the default locale and time zone, so
        // the output follows the device's zone.
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        String result = sdf.format(new Date(timeStamp));
        return result;
    }

    /**
     * 将字符串日期格式转换长日期long
     *
     * @param str         需要转换的字符串
     * @param formatStyle 日期格式
     * @return Long格式日期
     */
    public static long getStringToDate(String str, String formatStyle) {
        // If parsing fails, an IllegalArgumentException is thrown.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStyle);
        // The initial Date is always either replaced by the parse result or discarded by the
        // throw.
        Date date = new Date();
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable date: " + str, e);
        }
        return date.getTime();
    }

    /**
     * 计算两个时间之差，返回int[]数组。依次为天/小时/分钟/秒。
     *
     * @param endTime   结束时间
     * @param startTime 开始时间
     * @return 返回 int[]数组。依次为天/小时/分钟/秒。
     */
    public static int[] getTimeDifference(long endTime, long startTime) {
        // Zero or negative intervals return null rather than an array of zeros, so callers must
        // check for null.
        if (endTime <= startTime) {
            return null;
        }

        long diffTime = endTime - startTime;

        int[] resultInt = new int[4]; // 天/时/分/秒
        // Each step removes the whole units already counted. For 90,061,000 ms: 1 day leaves
        // 3,661,000, which gives 1 hour and leaves 61,000, which gives 1 minute and 1 second.
        // Leftover milliseconds below a second are dropped.
        int day = (int) (diffTime / DAY);
        diffTime -= day * DAY;
        int hour = (int) (diffTime / HOUR);
        diffTime -= hour * HOUR;
        int minite = (int) (diffTime / MINUTE);
        diffTime -= minite * MINUTE;
        int miniSec = (int) (diffTime / 1000);

        resultInt[0] = day;
        resultInt[1] = hour;
        resultInt[2] = minite;
        resultInt[3] = miniSec;

        return resultInt;
    }

    /**
     * 得到当前系统时间，格式为long
     *
     * @return 当前系统时间
     */
    public static long getCurTimeLong() {

        long time = System.currentTimeMillis();

        return time;
    }

    /**
     * 返回渐进式显示时间（xx之前）
     *
     * @param timeMillis 要计算的时间
     * @return 渐进式时间
     */
    public static String getProgressiveTimeDisplay(long timeMillis) {
        long now = new Date().getTime();
        long offTime = now - timeMillis;
        // The default covers offsets of one minute or less, including future times, which give a
        // negative offTime.
        String result = "刚刚";

        long temp = 0;

        // The comparisons are strict and the divisions truncate: exactly one day shows as "24小时前",
        // and 90 minutes shows as "1小时前".
        if (offTime > YEAR) {// 年
            temp = offTime / YEAR;

            result = temp + "年前";

        } else if (offTime > DAY) {// 天
            temp = offTime / DAY;

            result = temp + "天前";

        } else if (offTime > HOUR) {// 小时
            temp = offTime / HOUR;

            result = temp + "小时前";

        } else if (offTime > MINUTE) {// 分钟
            temp = offTime / MINUTE;

            result = temp + "分钟前";

        }
        return result;
    }

}
