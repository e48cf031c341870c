package app.corpus.ui;

import android.view.View;

import com.drarorel.reader.core.corpus.main.activity.CorpusHotAuthorActivity;
import com.drarorel.reader.widget.slideview.DrawerLayout;

/**
 * Keeps the activity's drawer flag in step with the drawer: a means closed, b means opened. Slide
 * offsets and state changes are ignored.
 */
public class HotAuthorDrawerListener implements DrawerLayout.c_2 {

    public final CorpusHotAuthorActivity activity;

    public HotAuthorDrawerListener(CorpusHotAuthorActivity activity) {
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
