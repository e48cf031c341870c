/*
 * Builds a bottom-left dialog that shows a loading hint, taking its settings from a
 * LoadingDialogConfig. The constructor inflates the layout and applies the config's cancel flags.
 * It keeps the config's message, file list and handler as fields and writes the message into the
 * hint view. It then pins the window to the bottom-left corner at the config's width.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drarorel.reader.R;

import java.io.File;
import java.util.ArrayList;

public class LoadingDialog2 {

    public Activity activity;
    public String hint;
    public ArrayList<File> files;
    public Dialog dialog;
    public final Handler handler;

    @SuppressWarnings("unchecked")
    public LoadingDialog2(LoadingDialogConfig config, Activity activity) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.box_loading, null);
        dialog = new Dialog(activity, R.style.ActionBoxStyle);
        dialog.setContentView(itemView);
        dialog.setCancelable(config.cancelable);
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        this.activity = activity;
        this.hint = config.message;
        // The config holds files and handler as plain Object, so these casts throw
        // ClassCastException if a caller stored another type there; null passes through unchanged.
        this.files = (ArrayList<File>) config.files;
        this.handler = (Handler) config.handler;
        TextView hintTv = itemView.findViewById(R.id.box_loading_hint);
        hintTv.setText(hint);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();
        // With BOTTOM|LEFT gravity, x and y of 0 mean no offset from that corner, and width
        // defaults to the full screen width the config measured.
        params.x = 0;
        params.y = 0;
        params.width = config.width;
        window.setAttributes(params);
    }

}
