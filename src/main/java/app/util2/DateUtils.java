package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: parsing, formatting and converting between patterns.
 */
public class DateUtils {

    public static long parseTime(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * The date text in another pattern; a text that does not parse throws.
     */
    public static String convert(String text, String fromPattern, String toPattern) throws ParseException {
        return format(parseTime(text, fromPattern), toPattern);
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The first year of a journal: its smallest year, else the year it began publishing.
     */
    public static String getStartYear(String publishTime, String minYear) {
        if (minYear != null && !minYear.trim().isEmpty()) {
            return minYear.trim();
        }
        return publishTime == null || publishTime.length() < 4 ? "" : publishTime.substring(0, 4);
    }

    public static boolean isRangeEmpty(String start, String end) {
        return (start == null || start.trim().isEmpty()) && (end == null || end.trim().isEmpty());
    }
}
