/*
 * Base activity that inflates a subclass layout, binds ButterKnife views, then lets content draw
 * under a transparent status bar with a strip of status-bar height behind it. In onCreate the
 * order is beforeSetContent, setContentView, binding, window setup, strip insertion, dark status
 * text, and finally init, so init can use bound views. The status-bar text is always dark here.
 */
package app.ui.base2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.drarorel.reader.R;

import app.launcher.ActivityFinisher;
import app.util.AppUtils;
import app.ui.base.BaseActivity;
import inject.ActivityInjector;

public abstract class StatusBarActivity extends BaseActivity {
    public <E extends View> E findViewByIdSafe(int id) {
        // Ids of zero or below return null without a lookup. The cast to E is unchecked, so a
        // wrong type fails only where the result is used.
        return id > 0 ? (E) findViewById(id) : null;
    }

    @Override
    public void onBackPressed() {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContent();
        setContentView(getLayoutResId());
        // Binding against the decor view right after inflation means the bound fields are set
        // before init runs.
        ButterKnife.bind(this, getWindow().getDecorView());

        Window win = getWindow();
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);

        ViewGroup decorView = findViewById(android.R.id.content);
        View view = new View(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, AppUtils.statusBarHeight(this));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.argb(153, 0, 0, 0));
        decorView.addView(view, 0);
        // The strip colour comes from getBackgroundResId, which is white unless a subclass
        // overrides it.
        view.setBackgroundResource(getBackgroundResId());
        ActivityInjector.setDarkStatusText(this);
        init();
    }

    public int getBackgroundResId() {
        return R.color.white;
    }

    /**
     * Optional hook that runs before the layout is inflated; it does nothing by default.
     */
    public void beforeSetContent() {
    }

    public abstract int getLayoutResId();

    public abstract void init();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
