/*
 * Builds a bottom-sheet style dialog in code: three full-width text rows for camera, album and
 * cancel, stacked on white. Clicks are told apart by comparing the clicked view with the two kept
 * rows.
 */
package photo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The avatar's source: the camera or the photo album. The choice goes to the listener; the
 * dialog closes on any button.
 */
public class AvatarSourceDialog extends Dialog implements View.OnClickListener {

    public interface SourceCallback {

        void requestStoragePermission();

        void requestCameraPermission();

        void cancel();
    }

    /**
     * May stay null; then every row only closes the dialog.
     */
    public SourceCallback listener;

    /**
     * Only these two rows are kept, for the identity checks in onClick; the cancel row is
     * recognised by being neither.
     */
    private TextView cameraView;
    private TextView albumView;

    public AvatarSourceDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        cameraView = addItem(layout, "拍照");
        albumView = addItem(layout, "从相册选择");
        addItem(layout, "取消");
        setContentView(layout);
        Window window = getWindow();
        // Pins the window to the bottom edge at full width and content height.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView addItem(LinearLayout layout, String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // 16dp in pixels: at density 2.0 this is 32 px on every side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(this);
        layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so any permission request the listener starts runs while the dialog is
        // already closing.
        dismiss();
        if (listener == null) return;
        if (v == cameraView) {
            listener.requestCameraPermission();
        } else if (v == albumView) {
            listener.requestStoragePermission();
        } else {
            listener.cancel();
        }
    }
}
