/*
 * Stores window insets on the DrawerLayout it is attached to and decides whether that layout draws
 * a status-bar background. It then returns the insets with their system window part consumed.
 */
package app.widget;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.drarorel.reader.widget.slideview.DrawerLayout;

public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    public DrawerInsetsListener(DrawerLayout drawerLayout) {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The listener must be set on a DrawerLayout, because the view is cast without a check.
        final DrawerLayout drawerLayout = (DrawerLayout) view;
        drawerLayout.lastInsets = insets;
        drawerLayout.drawStatusBarBackground = insets.getSystemWindowInsetTop()  > 0;
        // The layout keeps drawing while it has a status-bar background to paint or a background
        // of its own; only when neither applies is drawing skipped.
        drawerLayout.setWillNotDraw(!drawerLayout.drawStatusBarBackground && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}
