/*
 * Turns a millisecond timestamp into short relative or formatted text. Both relative methods count
 * whole elapsed seconds from now, test them against the constants below, and fall back to
 * format(long, String) for older times or fixed layouts.
 */
package org.geometerplus.android.fbreader.util;

import androidx.annotation.Keep;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Keep
public class TimeManager {

    /**
     * All units are in seconds, so HOUR is 3600 and DAY is 86400.
     */
    public final static int SECOND = 1;
    public final static int MINUTE = 60 * SECOND;
    public final static int HOUR = 60 * MINUTE;
    public final static int DAY = 24 * HOUR;

    public static String format(long oldTime, int days, String pattern) {
        long currentTime = System.currentTimeMillis();
        // Integer division truncates toward zero, so a time less than a second in the future gives
        // 0 and counts as just now. Anything further ahead is negative and gets the unknown label.
        long seconds = (currentTime - oldTime) / 1000;

        String dateTime;
        if (seconds < 0) {
            dateTime = "未知";
        } else if (seconds <= MINUTE) {
            dateTime = "刚刚";
        } else if (seconds <= HOUR) {
            dateTime = seconds / MINUTE + "分钟前";
        } else if (seconds <= DAY) {
            dateTime = seconds / HOUR + "小时前";
        } else if (seconds <= DAY * days) {
            dateTime = seconds / DAY + "天前";
        } else {
            dateTime = format(oldTime, pattern);
        }

        return dateTime;
    }

    /**
     * Times from the current calendar day (and within the last 24 elapsed hours) show only the clock
     * time with a prefix, within days the month and day are added, and older times use the pattern.
     */
    public static String formatNoteTime(long oldTime, int days, String pattern) {
        long currentTime = System.currentTimeMillis();
        long seconds = (currentTime - oldTime) / 1000;

        String dateTime;
        if (seconds < 0) {
            dateTime = "未知";
        } else if (seconds <= DAY
                && format(oldTime, "yyyyMMdd").equals(format(currentTime, "yyyyMMdd"))) {
            dateTime = "今天" + format(oldTime, "HH:mm");
        } else if (seconds <= DAY * days) {
            dateTime = format(oldTime, "MM-dd HH:mm");
        } else {
            dateTime = format(oldTime, pattern);
        }

        return dateTime;
    }

    public static String format(long oldTime, String pattern) {
        // A new formatter is built on each call, so no formatter state is shared between threads.
        // The time renders in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(new Date(oldTime));
    }

}
