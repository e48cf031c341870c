/*
 * Builds a centered dialog that offers an app update, reading its settings from a
 * LoadingDialogConfig whose fields are reused: message holds the update notes, handler the version
 * name and files the listener. Tapping the exec button dismisses the dialog and starts
 * DownloadService as a foreground service with the download url taken from the listener. Tapping
 * undo only dismisses it. The exec path needs the listener to be an UpdateActionListener that
 * carries an updater.
 */
package app.update.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.subs.update.DownloadService;

import java.util.Objects;

import androidx.core.content.ContextCompat;

import app.dialog3.LoadingDialogConfig;
import app.update.AppUpdater;
import app.update.UpdateActionListener;
import app.util.AppUtils;
import app.util2.DensityUtils;

public class UpdateDialog implements View.OnClickListener {

    public Dialog dialog;
    public UpdateDialogListener listener;
    public String updateContent;
    public String versionName;

    public UpdateDialog(LoadingDialogConfig config, Context context) {

        View v = LayoutInflater.from(context).inflate(R.layout.layout_update, null);
        dialog = new Dialog(context, R.style.GuideBoxStyle);
        dialog.setContentView(v);

        dialog.setCancelable(config.cancelable);
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);

        updateContent = config.message;
        // The handler must be a String or null; any other type throws ClassCastException here.
        versionName = (String) config.handler;
        listener = (UpdateDialogListener) config.files;

        TextView updateText = v.findViewById(R.id.update_text);
        TextView updateExec = v.findViewById(R.id.update_exec);
        ImageView updateUndo = v.findViewById(R.id.update_undo);
        TextView updateVersion = v.findViewById(R.id.update_version);

        // The notes view is hidden when there are no notes, so a null message leaves only the
        // version line visible.
        updateText.setVisibility(updateContent == null ? View.GONE : View.VISIBLE);

        updateText.setText(Html.fromHtml(updateContent == null ? "" : updateContent));
        // Prefixes the version with V, so "2.3.1" shows as "V2.3.1" and a null version shows just
        // "V".
        updateVersion.setText(AppUtils.formatLocale("V%s", versionName == null ? "" : versionName));

        // The text set above is replaced below by the same notes with these tags removed.
        String openTag = "<p>";
        String closeTag = "</p>";

        // show the update notes without their paragraph tags
        updateText.setText(Html.fromHtml(updateContent != null ? DensityUtils.replacePatterns(updateContent, new String[]{openTag, closeTag}, "") : ""));

        updateUndo.setOnClickListener(this);
        updateExec.setOnClickListener(this);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // The window is 100 px narrower than the configured width, so a width of 1080 gives 980.
        params.width = config.width - 100;
        window.setAttributes(params);

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.update_exec) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // This cast throws ClassCastException if the config supplied some other
            // UpdateDialogListener.
            UpdateActionListener listener = (UpdateActionListener) this.listener;
            AppUpdater updater = listener.updater;
            String url = listener.url;
            // Throws NullPointerException before any download starts if the listener has no
            // updater; the intent itself uses the static AppUpdater.appContext.
            Objects.requireNonNull(updater);
            // The download service receives the url under "Sources" and the file name under
            // "ApkName".
            Intent intent = new Intent(AppUpdater.appContext.getApplicationContext(), DownloadService.class);
            intent.putExtra("Sources", url);
            intent.putExtra("ApkName", "CnkiMobile.apk");
            ContextCompat.startForegroundService(AppUpdater.appContext, intent);
        } else if (id == R.id.update_undo) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // With no listener this throws NullPointerException after the dialog has been
            // dismissed; otherwise this branch does nothing further.
            Objects.requireNonNull(this.listener);
        }
    }
}
