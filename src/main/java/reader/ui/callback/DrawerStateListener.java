/*
 * Mirrors the drawer's open or closed state onto the journal home activity: only the two end-state
 * callbacks call setDrawerOpened, while slide progress and intermediate state changes are ignored,
 * so the flag changes only when a drawer fully opens or closes.
 */
package reader.ui.callback;

import android.view.View;

import com.drarorel.reader.core.journal.home.main.JournalHomeActivity;
import com.drarorel.reader.widget.slideview.DrawerLayout;

public class DrawerStateListener implements DrawerLayout.DrawerListener {
    public final JournalHomeActivity activity;

    public DrawerStateListener(JournalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View view) {
        activity.setDrawerOpened(false);
    }

    @Override
    public void onDrawerOpened(View view) {
        activity.setDrawerOpened(true);
    }

    @Override
    public void onDrawerStateChanged(int newState) {}

    @Override
    public void onDrawerSlide(View view, float slideOffset) {}
}
