/*
 * Turns the home screen's second and third tabs into launchers. Selecting either one moves the tab
 * bar back to the first tab and opens the book or journal screen for the home activity's orgId.
 * Tabs are matched by their text against RoomHomeActivity.tabTitles, so the tab labels must equal
 * those titles.
 */
package app.room.handler;

import com.drarorel.reader.core.room.main.RoomHomeActivity;
import com.google.android.material.tabs.TabLayout;

import app.launcher.ActivityLauncher;

public class HomeTabSelectListener implements TabLayout.OnTabSelectedListener {

    public final RoomHomeActivity activity;

    public HomeTabSelectListener(RoomHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (RoomHomeActivity.tabTitles[1].equals(tab.getText())) {
            // Selecting tab 0 again keeps the home tab highlighted after the other screen opens.
            // It calls this listener again, which matches neither branch as long as tab 0 carries
            // a different title.
            activity.binding.tabLayout.selectTab(activity.binding.tabLayout.getTabAt(0));
            ActivityLauncher.launchRoomBook(activity, activity.orgId, null, false);
        } else if (RoomHomeActivity.tabTitles[2].equals(tab.getText())) {
            activity.binding.tabLayout.selectTab(activity.binding.tabLayout.getTabAt(0));
            ActivityLauncher.launchRoomJournal(activity, activity.orgId, null);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
