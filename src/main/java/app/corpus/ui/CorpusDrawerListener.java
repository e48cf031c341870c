package app.corpus.ui;

import android.view.View;

import com.drarorel.reader.core.corpus.main.activity.CorpusActivity;
import com.drarorel.reader.widget.slideview.DrawerLayout;

/**
 * Mirrors drawer state into the activity. Closing clears the opened flag and opening sets it. Slide and
 * state-change events are ignored.
 */
public class CorpusDrawerListener implements DrawerLayout.DrawerListener {
    public final CorpusActivity activity;

    public CorpusDrawerListener(CorpusActivity activity) {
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
