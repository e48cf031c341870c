// Stand-in for a notification-banner library's view: a text banner shown inside a container view
// of the activity for the configured time, then removed.
package app.toast;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import toast.ToastStyle;

public class ToastMessage {

    private final Activity activity;
    private final String text;
    private final int containerId;
    private final ToastConfig config;

    private ToastMessage(Activity activity, String text, int containerId, ToastConfig config) {
        this.activity = activity;
        this.text = text;
        this.containerId = containerId;
        this.config = config;
    }

    public static ToastMessage make(Activity activity, String text, ToastStyle style, int containerId, ToastConfig config) {
        return new ToastMessage(activity, text, containerId, config);
    }

    public void show() {
        ViewGroup container = activity.findViewById(containerId);
        if (container == null) return;
        ToastConfig.Builder b = config.builder;
        final TextView banner = new TextView(activity);
        banner.setText(text);
        banner.setGravity(Gravity.CENTER);
        if (b.backgroundColor != null) banner.setBackgroundColor(Color.parseColor(b.backgroundColor));
        if (b.textColor != null) banner.setTextColor(Color.parseColor(b.textColor));
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.setAlpha(0f);
        banner.animate().alpha(1f).setDuration(b.inDuration).start();
        banner.postDelayed(() -> container.removeView(banner), b.inDuration + b.displayDuration);
    }
}
