/*
 * Shows the months of the selected year in a grid and reports a tapped month to the host activity.
 * The arguments bundle supplies the month strings plus the recorded year, the selected year and
 * the recorded period. When the recorded year equals the selected year, the entry whose third
 * colon-separated part equals the recorded period is highlighted at start. A tap forwards the raw
 * month string to the listener and moves the highlight.
 */
package app.newspaper.callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.core.catalog.subs.adapter.NewsPaperFilterMonthAdapter;

import java.util.ArrayList;

import log.Logger2;

public class NewsPaperFilterMonthFragment extends Fragment implements AdapterView.OnItemClickListener {
    public ArrayList<String> months;
    public NewsPaperFilterMonthAdapter monthAdapter;
    public OnMonthSelectedListener monthListener;

    public GridView monthGridView;

    public String recordYear;
    public String selectYear;
    public String recordPeriod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry these keys; a missing Months list makes the logging line below
        // throw.
        months = getArguments().getStringArrayList("Months");
        recordYear = getArguments().getString("RecordYear");
        selectYear = getArguments().getString("SelectYear");
        recordPeriod = getArguments().getString("RecordPeriod");
        Logger2.info(months.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_newspaper_month, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must implement OnMonthSelectedListener, or this cast throws
        // ClassCastException.
        monthListener = (OnMonthSelectedListener) getActivity();
        monthAdapter = new NewsPaperFilterMonthAdapter(getActivity());
        monthGridView = (GridView) getView().findViewById(R.id.fragment_newspaper_month_list);
        monthGridView.setOnItemClickListener(this);
        monthAdapter.months = months;
        if (recordYear.equals(selectYear)) {
            for (int i = 0; i < months.size(); i++) {
                String val = months.get(i);
                // Each entry needs at least three colon-separated parts: for "a:b:c", parts[2] is
                // "c". Fewer parts throw an index exception.
                String[] parts = val.split(":");
                if (recordPeriod.equals(parts[2])) {// preselect the recorded period
                    // The loop does not stop at a match, so if several entries match, the last one
                    // stays selected.
                    monthAdapter.selectedPosition = i;
                }
            }
        }
        monthGridView.setAdapter(monthAdapter);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The listener is told first, then notifyDataSetChanged redraws the grid so the new
        // position is highlighted.
        monthListener.onMonthSelected(months.get(i));
        monthAdapter.selectedPosition = i;
        monthAdapter.notifyDataSetChanged();
    }

    public interface OnMonthSelectedListener {
        void onMonthSelected(String month);
    }
}
