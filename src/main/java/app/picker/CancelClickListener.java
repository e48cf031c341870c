/*
 * Click handler that closes the picker dialog it was built with, if that dialog exists.
 */
package app.picker;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final PickerDialog holder;

    public CancelClickListener(PickerDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // If the holder has no dialog, the click does nothing.
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
    }
}
