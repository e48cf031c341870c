package floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import java.util.Map;

import wi.ResultCallback;

/**
 * The float windows of the app by tag. The app registers one window under
 * "default_float_window_tag", which {@link #getInstance()} returns.
 */
public final class MainWindowProvider {

    public static final String DEFAULT_TAG = "default_float_window_tag";

    /** The registered windows by tag; created on first use by the code that registers one. */
    public static Map<String, WindowImpl> windows;

    private MainWindowProvider() {
    }

    /** The window of the default tag, or null when none is registered. */
    public static WindowImpl getInstance() {
        return windows == null ? null : windows.get(DEFAULT_TAG);
    }

    /** What a float window is made of, filled in by the code that builds it. */
    public static class Builder {

        public final Context context;
        /** The window's content; inflated from layoutId when not set. */
        public View view;
        public int layoutId;
        /** Where the window starts, in pixels from the left and top of the screen. */
        public int x;
        public int y;
        /** How the window moves: WindowImpl.MOVE_SLIDE, or fixed in place for any other value. */
        public int moveType;
        /** Gaps kept to the left and right side of the screen after a slide. */
        public int slideLeftMargin;
        public int slideRightMargin;
        /** Length and pace of the slide animation. */
        public long duration = 300L;
        public TimeInterpolator interpolator;
        /** With show true the window appears only on the listed activities, with false on all but them. */
        public boolean show = true;
        public Class[] activities;
        public WindowStateListener listener;
        public ResultCallback callback;
        /**
         * Whether the window would stay on the desktop when the app goes to the background. The app
         * sets false: the window lives on the app's own screens only, which needs no permission.
         */
        public boolean desktopShow;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
