/*
 * Shows a toast built from the custom toast layout instead of the default one. The message goes
 * into its toast_msg text view, and the toast is centred on screen with no offset.
 */
package app.avatar;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.reader.R;

public class ToastHelper {

    public static void showToast(Context context, String message) {
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast_custom, null);
        TextView tv = view.findViewById(R.id.toast_msg);
        tv.setText(message);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
