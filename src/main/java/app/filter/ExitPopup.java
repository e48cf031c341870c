/*
 * Wraps a small wrap-content popup whose content-view click goes to a listener object built with
 * this popup and the caller's ExitListener.
 */
package app.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drarorel.reader.R;

import app.holder4.ItemClickListener;

public class ExitPopup {
    public PopupWindow popup;

    public ExitPopup(Context context, ExitListener listener) {
        final View contentView = View.inflate(context, R.layout.cube_room_exit, null);
        popup = new PopupWindow();
        popup.setContentView(contentView);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // A non-null background lets outside touches dismiss the window on older Android versions.
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setOnClickListener(new ItemClickListener(this, listener, 3));
    }

    public static void showAt(Context context, View anchor, ExitListener listener) {
        // Each call builds a new popup and shows it directly below the anchor with no offset.
        final ExitPopup popup = new ExitPopup(context, listener);
        popup.popup.showAsDropDown(anchor, 0, 0);
    }

    public interface ExitListener {
        void onExit();
    }
}
