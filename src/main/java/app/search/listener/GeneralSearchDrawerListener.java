/*
 * Keeps the activity's drawer-opened flag in step with the drawer and hides the soft keyboard once
 * the drawer has fully opened. Slide and state-change events are ignored.
 */
package app.search.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.drarorel.reader.core.search.main.activity.GeneralSearchBaseActivity;

import app.util2.DensityUtils;

public class GeneralSearchDrawerListener implements DrawerLayout.DrawerListener {
    public final GeneralSearchBaseActivity activity;

    public GeneralSearchDrawerListener(GeneralSearchBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Fires only when the drawer is fully closed, so partial slides never clear the flag.
        activity.setDrawerOpened(false);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The flag is set before the keyboard is hidden, and hiding it keeps the keyboard from
        // staying up over the opened drawer.
        activity.setDrawerOpened(true);
        //collapse softInput method
        DensityUtils.hideKeyboard(activity);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
