package app.picker2;

/**
 * Told which item the user picked in a {@link ModePicker}.
 */
public interface ModeSelectListener {
    void onModeSelected(PickerItem item);
}
