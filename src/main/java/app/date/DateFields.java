/*
 * Splits an epoch-millisecond timestamp into year, 1-based month, day, 24-hour hour and minute in
 * the default time zone; a timestamp of 0 only sets isEmpty and leaves every field 0.
 */
package app.date;

import java.util.Calendar;

public class DateFields {
    public boolean isEmpty = false;

    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public DateFields(long time){
        if(time == 0){
            isEmpty = true;
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(time);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
    }
}
