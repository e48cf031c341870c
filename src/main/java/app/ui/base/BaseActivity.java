package app.ui.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.drarorel.android.component.AppCompatActivityBase;

import inject.ActivityInjector;

/**
 * Base of the app's screens. The theme chosen by ReaderApplication is applied by
 * AppCompatActivityBase. A screen that names its layout in getLayoutId() gets it set as content,
 * its views bound, and then init() called, in that order. Screens that set their content
 * themselves (StatusBarActivity, ConditionalStatusBarActivity) leave getLayoutId() at 0 and call
 * their own init().
 */
public abstract class BaseActivity extends AppCompatActivityBase {

    /**
     * The storage permissions a screen needs before it saves images or posters.
     */
    public static final String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Off until a screen turns it on with setSwipeBackEnable(true).
     */
    public boolean swipeBackEnabled = false;
    public GestureDetector swipeBackDetector;

    public int getLayoutId() {
        return 0;
    }

    public void init() {
    }

    /**
     * Color resource for the status bar; 0 leaves the theme's color.
     */
    public int getStatusColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getStatusColor() != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusColor()));
        }
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            // Bound before init(), so init can use the bound fields.
            ButterKnife.bind(this);
            init();
        }
    }

    /**
     * false hides the status bar (full screen), true shows it again.
     */
    public void setStatusBarEnabled(boolean enabled) {
        if (enabled) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * true gives dark status bar text and icons (for light bars), false light ones.
     */
    public void setStatusBarDark(boolean dark) {
        if (dark) {
            ActivityInjector.setDarkStatusText(this);
        } else {
            ActivityInjector.setLightStatusText(this);
        }
    }

    /**
     * Whether every permission in requiredPermissions is granted.
     */
    public boolean hasStoragePermissions() {
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * While enabled, a fling to the right that starts at the left edge acts as the back key.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnabled) {
            if (swipeBackDetector == null) {
                swipeBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                        int width = getWindow().getDecorView().getWidth();
                        if (down != null && down.getX() < width / 10f && up.getX() - down.getX() > width / 4f
                                && Math.abs(velocityX) > Math.abs(velocityY)) {
                            // Same as the back key, so each screen closes the way it does on back.
                            onBackPressed();
                            return true;
                        }
                        return false;
                    }
                });
            }
            swipeBackDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
