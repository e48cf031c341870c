package picker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A dialog that picks a range of publish years: a start and an end wheel, up to the current year.
 * The years are handed back in ascending order.
 */
public class RangePicker {

    public interface PublishTimeCallback {
        void onRangeSelected(int begin, int end);

        void onCancel();
    }

    /**
     * The wheels run from firstYear to the current year and start at start and end.
     */
    public static AlertDialog show(Context context, int firstYear, int start, int end, PublishTimeCallback callback) {
        int last = Math.max(firstYear, Calendar.getInstance().get(Calendar.YEAR));
        NumberPicker from = wheel(context, firstYear, last, start);
        NumberPicker to = wheel(context, firstYear, last, end);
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
}
