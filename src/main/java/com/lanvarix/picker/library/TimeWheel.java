package com.lanvarix.picker.library;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import app.date.DateFields;
import picker.config.PickerConfig;

/**
 * The wheels of the time picker, added to the given root: year, month, day, hour and minute,
 * each limited to the config's minDate..maxDate. The type tells which wheels show: 0 all,
 * 1 year to hour, 2 year to day, 3 year and month, 4 the year only; hidden wheels keep the value
 * they start on. A wheel's range follows the wheels before it: the months of the first year start
 * at the first month, and so on.
 */
public class TimeWheel implements NumberPicker.OnValueChangeListener {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_YEAR_MONTH_DAY_HOUR = 1;
    public static final int TYPE_YEAR_MONTH_DAY = 2;
    public static final int TYPE_YEAR_MONTH = 3;

    public final PickerConfig config;
    public final NumberPicker yearWheel;
    public final NumberPicker monthWheel;
    public final NumberPicker dayWheel;
    public final NumberPicker hourWheel;
    public final NumberPicker minuteWheel;

    public TimeWheel(View root, PickerConfig config) {
        this.config = config;
        LinearLayout wheels = new LinearLayout(root.getContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = addWheel(wheels, true);
        monthWheel = addWheel(wheels, config.type <= TYPE_YEAR_MONTH);
        dayWheel = addWheel(wheels, config.type <= TYPE_YEAR_MONTH_DAY);
        hourWheel = addWheel(wheels, config.type <= TYPE_YEAR_MONTH_DAY_HOUR);
        minuteWheel = addWheel(wheels, config.type <= TYPE_ALL);
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(wheels, 0, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        DateFields start = config.selectedDate != null && !config.selectedDate.isEmpty
                ? config.selectedDate : new DateFields(System.currentTimeMillis());
        yearWheel.setMinValue(min().year);
        yearWheel.setMaxValue(Math.max(min().year, max().year));
        yearWheel.setValue(start.year);
        updateRanges();
        monthWheel.setValue(start.month);
        updateRanges();
        dayWheel.setValue(start.day);
        updateRanges();
        hourWheel.setValue(start.hour);
        updateRanges();
        minuteWheel.setValue(start.minute);
    }

    private NumberPicker addWheel(LinearLayout wheels, boolean shown) {
        NumberPicker wheel = new NumberPicker(wheels.getContext());
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && config.color != 0) {
            wheel.setTextColor(config.color);
        }
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateRanges();
    }

    private DateFields min() {
        return config.minDate != null ? config.minDate : new DateFields(0);
    }

    private DateFields max() {
        return config.maxDate != null ? config.maxDate : new DateFields(System.currentTimeMillis());
    }

    /**
     * Sets each wheel's range from the values of the wheels before it. NumberPicker moves a value
     * that falls outside its new range to the nearest end.
     */
    private void updateRanges() {
        DateFields min = min();
        DateFields max = max();
        int year = yearWheel.getValue();
        boolean atMin = year == min.year;
        boolean atMax = year == max.year;
        setRange(monthWheel, atMin ? min.month : 1, atMax ? max.month : 12);

        int month = monthWheel.getValue();
        atMin = atMin && month == min.month;
        atMax = atMax && month == max.month;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayWheel, atMin ? min.day : 1, atMax ? Math.min(max.day, days) : days);

        int day = dayWheel.getValue();
        atMin = atMin && day == min.day;
        atMax = atMax && day == max.day;
        setRange(hourWheel, atMin ? min.hour : 0, atMax ? max.hour : 23);

        int hour = hourWheel.getValue();
        setRange(minuteWheel, getMinMinute(year, month, day, hour),
                atMax && hour == max.hour ? max.minute : 59);
    }

    private static void setRange(NumberPicker wheel, int from, int to) {
        int top = Math.max(from, to);
        // The minimum may not pass the old maximum, nor the maximum the old minimum: which end
        // goes first depends on the direction of the move.
        if (from > wheel.getMaxValue()) {
            wheel.setMaxValue(top);
            wheel.setMinValue(from);
        } else {
            wheel.setMinValue(from);
            wheel.setMaxValue(top);
        }
    }

    public int getCurrentYear() {
        return yearWheel.getValue();
    }

    public int getCurrentMonth() {
        return monthWheel.getValue();
    }

    public int getCurrentDay() {
        return dayWheel.getValue();
    }

    public int getCurrentHour() {
        return hourWheel.getValue();
    }

    /**
     * The minute wheel's position: 0 is the first minute that the chosen date and hour offer.
     */
    public int getMinuteIndex() {
        return minuteWheel.getValue() - minuteWheel.getMinValue();
    }

    /**
     * The first minute offered for the date and hour: the min date's minute in its own hour, 0
     * in any later one.
     */
    public int getMinMinute(int year, int month, int day, int hour) {
        DateFields min = min();
        boolean first = year == min.year && month == min.month && day == min.day && hour == min.hour;
        return first ? min.minute : 0;
    }
}
