package shared.reader.app.core.catalog.journal.adapter;

import android.view.View;

import com.lanvarix.monitor.library.view.MonitorView;

import java.util.List;

import app.listener.StateCallback;
import hru.list.HruAdapter;

/**
 * The journals (JOU0001 rows) of a journal choice list.
 */
public class JourChooseAdapter extends HruAdapter {

    /** Set by a paged list: a tap on the failed footer loads that page again. */
    public StateCallback retryListener;

    @SuppressWarnings("unchecked")
    public JourChooseAdapter(List journals) {
        this.items = journals;
    }

    @Override
    public void onClick(View view) {
        if (footerState == MonitorView.FOOTER_FAILURE && retryListener != null) {
            retryListener.onComplete();
        } else {
            super.onClick(view);
        }
    }
}
