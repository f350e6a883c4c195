/*
 * Formats a millisecond count as a clock-style duration string, choosing minutes-and-seconds or
 * hours-minutes-seconds by whether a full hour is reached.
 */
package com.aldenix.zmjx.media;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Util {


    /**
     * 毫秒数格式化 01:00:00
     */
    public static String int2Time(int milliSeconds){
        // Zero and negative inputs skip formatting and yield the fixed text 00:00.
        if(milliSeconds <= 0){
            return "00:00";
        }
        // Whole hours from integer division pick the pattern: 65000 gives 0 and prints 01:05,
        // while 3725000 gives 1 and prints 01:02:05.
        int hour =milliSeconds/1000/60/60;
        if(hour == 0){
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
            // a duration, so format without the device's time zone offset
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(milliSeconds);
            return  sdf.format(calendar.getTime());
        }else{
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(milliSeconds);
            return  sdf.format(calendar.getTime());
        }
    }
}
