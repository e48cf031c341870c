package picker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A dialog that picks a range of publish years: a start and an end wheel bounded by two instants.
 * The years are handed back in ascending order.
 */
public class RangePicker {

    public interface PublishTimeCallback {
        void onRangeSelected(int begin, int end);

        void onCancel();
    }

    /**
     * The wheels run from the year of minMillis to the year before maxMillis (an upper bound on
     * January 1 of a year leaves that year out) and start at begin and end.
     */
    public static AlertDialog show(Context context, long minMillis, long maxMillis, int begin, int end,
                                   PublishTimeCallback callback) {
        int first = yearOf(minMillis);
        int last = Math.max(first, yearOf(maxMillis) - 1);
        NumberPicker from = wheel(context, first, last, begin);
        NumberPicker to = wheel(context, first, last, end);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.addView(from, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(to, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (d, which) -> callback.onRangeSelected(
                        Math.min(from.getValue(), to.getValue()), Math.max(from.getValue(), to.getValue())))
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> callback.onCancel())
                .create();
        dialog.show();
        return dialog;
    }

    private static NumberPicker wheel(Context context, int first, int last, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(first);
        picker.setMaxValue(last);
        picker.setValue(Math.min(last, Math.max(first, value)));
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private static int yearOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }
}
