package app.corpus.ui;

import android.view.View;

import com.drarorel.reader.core.corpus.main.activity.CorpusHotAuthorActivity;
import com.drarorel.reader.widget.slideview.DrawerLayout;

/**
 * Keeps the activity's drawer flag in step with the drawer as it closes and opens. Slide
 * offsets and state changes are ignored.
 */
public class HotAuthorDrawerListener implements DrawerLayout.DrawerListener {

    public final CorpusHotAuthorActivity activity;

    public HotAuthorDrawerListener(CorpusHotAuthorActivity activity) {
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
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
    }
}
