package app.picker2;

/**
 * One choice of a {@link ModePicker}: the text it shows and hands back when chosen.
 */
public interface PickerItem {
    String getMode();
}
