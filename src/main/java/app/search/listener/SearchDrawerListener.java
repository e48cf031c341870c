/*
 * Tracks drawer visibility on SearchBaseActivity through setDrawerVisible and hides the soft
 * keyboard once the drawer is fully open; slide and state-change events are ignored.
 */
package app.search.listener;

import android.view.View;

import com.drarorel.reader.core.search.main.activity.SearchBaseActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util2.DensityUtils;

/**
 * Same role as GeneralSearchDrawerListener, for the drawer of SearchBaseActivity.
 */
public class SearchDrawerListener implements DrawerLayout.DrawerListener {
    public final SearchBaseActivity activity;

    public SearchDrawerListener(SearchBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Called only after the drawer has fully closed, so partial slides leave the visibility
        // flag unchanged.
        activity.setDrawerVisible(false);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The visibility flag is set before the keyboard is hidden, so it already reads true while
        // the keyboard is being dismissed.
        activity.setDrawerVisible(true);
        //collapse softInput method
        DensityUtils.hideKeyboard(activity);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
