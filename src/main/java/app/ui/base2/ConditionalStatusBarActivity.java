/*
 * Base activity that lets content draw under a transparent status bar and places a coloured strip
 * of status-bar height behind it. onCreate runs the beforeSetContent hook, sets up the window and
 * strip, picks the status-bar text shade, then calls init, so subclasses get both hooks in that
 * order. Unlike StatusBarActivity, it never calls setContentView itself, and it chooses the text
 * shade per class.
 */
package app.ui.base2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.core.bookshelf.main.MyBookshelfActivity;

import app.launcher.ActivityFinisher;
import app.util.AppUtils;
import app.ui.base.BaseActivity;
import inject.ActivityInjector;

public abstract class ConditionalStatusBarActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContent();
        Window win = getWindow();
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets the content extend beneath the status
        // bar while the insets stay stable.
        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);

        ViewGroup decorView = findViewById(android.R.id.content);
        View view = new View(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, AppUtils.statusBarHeight(this));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.argb(153, 0, 0, 0));
        // Index 0 puts the strip beneath the other children of the content frame, at its top edge.
        decorView.addView(view, 0);
        // Subclasses override getBackgroundResId to change the strip's colour from white.
        view.setBackgroundResource(getBackgroundResId());
        if (isStatusBarTintEnabled()) {
            ActivityInjector.setDarkStatusText(this);
        } else {
            ActivityInjector.setLightStatusText(this);
        }
        init();
    }

    public int getBackgroundResId() {
        return R.color.white;
    }

    public boolean isStatusBarTintEnabled() {
        // Only MyBookshelfActivity gets light status-bar text; every other subclass gets dark
        // text.
        return !(this instanceof MyBookshelfActivity);
    }

    public abstract void beforeSetContent();

    public abstract void init();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
