/*
 * Click handler for the picker's confirm button. It builds a time from the wheel's current year,
 * month, day, hour and minute, and stores it as the date of the adapter item at the dialog's
 * position. It then asks the adapter to refresh its total and closes the dialog.
 */
package app.picker;

import android.view.View;

import com.drarorel.reader.core.invoice.main.model.Item;

import java.util.Calendar;
import java.util.Date;

public class EnsureClickListener implements View.OnClickListener {

    public final PickerDialog holder;

    public EnsureClickListener(PickerDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no target position, nothing is written, but the dialog still closes below.
        if (holder.data != null) {
            Calendar calendar = Calendar.getInstance();

            int year = holder.picker.getCurrentYear();
            int month = holder.picker.getCurrentMonth();
            int day = holder.picker.getCurrentDay();
            int hour = holder.picker.getCurrentHour();
            int currentItem = holder.picker.getMinuteIndex();
            // Minute is computed, not read directly: the minute wheel's index is added to the first
            // minute offered for the chosen date and hour.
            int minute = holder.picker.getMinMinute(year, month, day, hour) + currentItem;

            // clear() resets every field first, so seconds and milliseconds are zero and the
            // stored time falls exactly on the chosen minute.
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            // The wheel's month is one-based and Calendar's is zero-based, so month 3 becomes 2,
            // which is Calendar.MARCH.
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);

            long millis = calendar.getTimeInMillis();

            ((Item) holder.data
                    .adapter
                    .items
                    .get(holder.data.position))
                    .setDate(new Date(millis));
            // Called after setDate, so the refresh sees the new date.
            holder.data
                    .adapter
                    .refreshTotal();
        }

        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
    }
}
