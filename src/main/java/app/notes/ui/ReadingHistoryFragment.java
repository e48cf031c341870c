/*
 * Shows a reading-history list built locally with no network call: onViewCreated looks up the
 * switcher and the list view, then either attaches an adapter over the generated rows or shows
 * switcher child 1 when there are none.
 */
package app.notes.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RNC.RNC0000;
import com.drarorel.reader.bean.RNC.RNC0100;
import com.drarorel.reader.bean.RNC.RNC0200;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.Random;

import app.adapter2.RncResultAdapter;
import app.fragment.BaseFragment;

public class ReadingHistoryFragment extends BaseFragment {

    /**
     * Typed to RNC0000 rows, so both RNC0100 and RNC0200 entries can share one adapter.
     */
    public MonitorView<RNC0000, RncResultAdapter> monitorView;
    public ViewAnimator switcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("keyword");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reading_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switcher = view.findViewById(R.id.mSwitcher);
        monitorView = view.findViewById(R.id.mRecyclerView);
        monitorView.setLayoutManager(new LinearLayoutManager(getContext()));
        // fills the list with a random number of sample entries
        ArrayList<RNC0000> items = new ArrayList<>();
        Random factor = new Random(System.currentTimeMillis());
        // nextInt(10) returns 0 to 9, so the list can be empty; each entry is RNC0100 or RNC0200
        // by a coin flip.
        int size = factor.nextInt(10);
        for (int i = 0; i < size; i++) if (factor.nextBoolean()) {
            items.add(new RNC0100());
        } else {
            items.add(new RNC0200());
        }
        // No adapter is set on the empty path; child 1 is shown only if the layout provides a
        // switcher.
        if (items.size() > 0) {
            monitorView.setCompatAdapter(new RncResultAdapter(items));
        } else {
            if (switcher != null) switcher.setDisplayedChild(1);
        }
    }
}
