package app.corpus.ui;

import android.view.View;

import com.drarorel.reader.core.corpus.main.activity.CorpusActivity;
import com.drarorel.reader.widget.slideview.DrawerLayout;

/**
 * Mirrors drawer state into the activity. a clears the opened flag and b sets it. Slide and
 * state-change events are ignored.
 */
public class CorpusDrawerListener implements DrawerLayout.c_2 {
    public final CorpusActivity activity;

    public CorpusDrawerListener(CorpusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.setDrawerOpened(false);
    }

    @Override
    public void b(View view) {
        activity.setDrawerOpened(true);
    }

    @Override
    public void c(int i4) {
    }

    @Override
    public void d(View view, float f10) {
    }
}
