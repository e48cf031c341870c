package app.picker2;

import android.content.Context;

import java.util.List;

/**
 * What a {@link ModePicker} shows: the choices, the one selected now (matched by its mode text)
 * and who is told of the pick.
 */
public class PickerBuilder {

    public final Context context;
    public List<PickerItem> modes;
    public PickerItem selectedMode;
    public ModeSelectListener listener;

    public PickerBuilder(Context context) {
        this.context = context;
    }
}
