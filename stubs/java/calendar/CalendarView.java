// Stand-in for the third-party calendar view of the VIP footprint's date filter (not served): a month
// grid (Sunday first) that picks an interval of days: the first tap sets the start, the second the
// end (taps in the other order are swapped), a third starts over. turnMonth moves a month on or back
// (swiping between months is not offered); the change listener hears the new year and month (0 for
// January), the interval listener the start and end millis (end -1 until it is picked).
package calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

public class CalendarView extends View {

    public interface OnIntervalSelectListener {
        void onIntervalSelect(long startMillis, long endMillis);
    }

    public interface OnCalendarChangeListener {
        void onCalendarChange(CalendarView view, int position, int year, int month, int startMillisDay, int endMillisDay);
    }

    public Calendar startDay;
    public Calendar endDay;
    public Calendar selectedDay;
    public long startMillis = -1L;
    public long endMillis = -1L;
    public long selectedMillis = -1L;

    private final Calendar month = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIntervalSelectListener intervalListener;
    private OnCalendarChangeListener changeListener;
    private boolean monthScrollable = true;
    private int position;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The shown month, 1 for January. */
    public int getMonth() {
        return month.get(Calendar.MONTH) + 1;
    }

    public int getYear() {
        return month.get(Calendar.YEAR);
    }

    public void setOnIntervalSelectListener(OnIntervalSelectListener listener) {
        intervalListener = listener;
    }

    public void setOnCalendarChangeListener(OnCalendarChangeListener listener) {
        changeListener = listener;
    }

    public void setMonthScrollable(boolean scrollable) {
        monthScrollable = scrollable;
    }

    /** Shows the next month (true) or the previous one. */
    public void turnMonth(boolean next) {
        month.add(Calendar.MONTH, next ? 1 : -1);
        position += next ? 1 : -1;
        if (changeListener != null) {
            changeListener.onCalendarChange(this, position, month.get(Calendar.YEAR), month.get(Calendar.MONTH),
                    dayOf(startMillis), dayOf(endMillis));
        }
        invalidate();
    }

    private static int dayOf(long millis) {
        if (millis < 0) return -1;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    private int firstColumn() {
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int rows() {
        int cells = firstColumn() + month.getActualMaximum(Calendar.DAY_OF_MONTH);
        return (cells + 6) / 7;
    }

    private float cellHeight() {
        return 44 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (rows() * cellHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = cellHeight();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int cell = firstColumn() + day - 1;
            float x = (cell % 7 + 0.5f) * cellWidth;
            float y = (cell / 7 + 0.5f) * cellHeight;
            long millis = millisOf(day);
            boolean inInterval = startMillis >= 0 && millis >= startMillis && millis <= (endMillis >= 0 ? endMillis : startMillis);
            if (inInterval) {
                paint.setColor(Color.parseColor("#00B51D"));
                canvas.drawCircle(x, y, cellHeight * 0.4f, paint);
            }
            paint.setColor(inInterval ? Color.WHITE : Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(day), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    private long millisOf(int day) {
        Calendar c = (Calendar) month.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        int column = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / cellHeight());
        int day = row * 7 + column - firstColumn() + 1;
        if (day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) return true;
        selectDay(day);
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectDay(int day) {
        long millis = millisOf(day);
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(millis);
        selectedDay = picked;
        selectedMillis = millis;
        if (startMillis < 0 || endMillis >= 0) {
            startDay = picked;
            startMillis = millis;
            endDay = null;
            endMillis = -1L;
        } else if (millis < startMillis) {
            endDay = startDay;
            endMillis = startMillis;
            startDay = picked;
            startMillis = millis;
        } else {
            endDay = picked;
            endMillis = millis;
        }
        if (intervalListener != null) intervalListener.onIntervalSelect(startMillis, endMillis);
        invalidate();
    }
}
