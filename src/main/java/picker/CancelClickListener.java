/*
 * Closes the associated InputDialog when its cancel view is clicked, and no entered value is
 * saved.
 */
package picker;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    /**
     * 构造函数
     *
     * @param dialog InputDialog
     */
    public CancelClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    public final InputDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.close();
    }

}
