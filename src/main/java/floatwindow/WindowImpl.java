package floatwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarorel.reader.core.audio.main.IJKAudioPlayer;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.tencent.ijk.media.player.IjkMediaPlayer;

import java.util.Arrays;

/**
 * A float window: one view laid over the content of the activity in the foreground. The app never
 * shows it itself: it stays hidden until audio starts playing (the player's start event, on which
 * AudioWindowController fills it in), then follows the app from screen to screen (the activities
 * the builder's filter allows), until dismissed.
 */
public class WindowImpl implements Application.ActivityLifecycleCallbacks, IJKAudioPlayer.OnPlayerEventListener {

    /** The player's event for audio that starts playing. */
    static final int EVENT_PLAY_BEGIN = 2004;

    /** Move type of a window that is dragged and then slides to the nearer side. */
    public static final int MOVE_SLIDE = 3;

    public final MainWindowProvider.Builder options;
    private final View view;
    private final FrameLayout.LayoutParams params;
    private Activity host;
    /** The activity in the foreground that the filter allows, kept while the window is hidden. */
    private Activity resumed;
    private boolean playing;
    private boolean dismissed;
    private boolean reported;
    private ValueAnimator slide;

    public WindowImpl(MainWindowProvider.Builder options) {
        this.options = options;
        this.view = options.view;
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.leftMargin = options.x;
        params.topMargin = options.y;
        if (options.moveType == MOVE_SLIDE) {
            view.setOnTouchListener(new DragListener());
        }
        ((Application) options.context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        IJKAudioPlayerService.addPlayerListener(this);
    }

    /** Audio started: the window appears on the screen in the foreground. */
    @Override
    public void onPlayerEvent(IjkMediaPlayer mp, int event, Bundle extra) {
        // A window that the app no longer holds (a new Application registered its own) ignores
        // the event; it must not leave the player's listeners here, while they are being called.
        if (MainWindowProvider.getInstance() != this) return;
        if (event != EVENT_PLAY_BEGIN || playing) return;
        playing = true;
        if (!dismissed && resumed != null && host == null) attach(resumed);
    }

    public View getView() {
        return view;
    }

    /** Takes the window off the screen for good: it no longer follows the app to other screens. */
    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        IJKAudioPlayerService.removePlayerListener(this);
        ((Application) options.context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
        detach();
        WindowOptions.log("dismissed");
        if (options.listener != null) options.listener.onDismiss();
    }

    /** Whether the builder's filter lets the window appear on this activity. */
    boolean allows(Activity activity) {
        boolean listed = options.activities != null
                && Arrays.asList(options.activities).contains(activity.getClass());
        return options.show == listed;
    }

    private void attach(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (!(content instanceof FrameLayout)) {
            if (!reported && options.callback != null) options.callback.onFail();
            reported = true;
            return;
        }
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        content.addView(view, params);
        host = activity;
        WindowOptions.log("shown on " + activity.getClass().getSimpleName());
        if (!reported && options.callback != null) options.callback.onSuccess();
        reported = true;
        if (options.listener != null) options.listener.onShow();
    }

    private void detach() {
        if (slide != null) slide.cancel();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (host != null) {
            host = null;
            if (options.listener != null) options.listener.onHide();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (dismissed || !allows(activity)) return;
        resumed = activity;
        if (playing) attach(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == resumed) resumed = null;
        if (activity == host) detach();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == resumed) resumed = null;
        if (activity == host) detach();
    }

    private void moveTo(int x, int y) {
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
    }

    /** Drags the window with the finger; on release it slides to the nearer side of the screen. */
    private final class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.leftMargin;
                    startY = params.topMargin;
                    dragging = false;
                    if (slide != null) slide.cancel();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (!dragging && Math.hypot(dx, dy) > slop) dragging = true;
                    if (dragging) moveTo(startX + (int) dx, startY + (int) dy);
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        slideToSide(v);
                        return true;
                    }
                    break;
                default:
                    break;
            }
            // Not a drag: the view's own click handling goes on.
            return dragging;
        }

        private void slideToSide(View v) {
            View parent = (View) v.getParent();
            int width = parent == null ? v.getResources().getDisplayMetrics().widthPixels : parent.getWidth();
            int left = options.slideLeftMargin;
            int right = width - v.getWidth() - options.slideRightMargin;
            int target = params.leftMargin + v.getWidth() / 2 < width / 2 ? left : right;
            slide = ValueAnimator.ofInt(params.leftMargin, target);
            slide.setDuration(options.duration);
            if (options.interpolator != null) slide.setInterpolator(options.interpolator);
            slide.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), params.topMargin));
            slide.start();
        }
    }
}
