/*
 * Shows a list of JPC0000 years as selectable rows and keeps exactly one index marked as selected.
 * onBindViewHolder stores each row's position as the view tag. The shared onClick handler reads
 * that tag back, updates selectedPosition, redraws every row and then asks the listener to show
 * the chosen year. getSelectedItem reads the same index to return the current year, or null when
 * none fits.
 */
package app.journal.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JPC.JPC0000;
import com.drarorel.reader.core.reading.main.ReadingJouPastActivity;

import java.util.List;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> implements View.OnClickListener {

    /**
     * Starts at 0, so the first year is highlighted before any click.
     */
    public int selectedPosition = 0;
    public OnYearSelectListener listener;
    public final List<JPC0000> years;

    /**
     * Index 1 is used for the selected row and index 0 for all other rows. These are resource ids
     * passed to setBackgroundResource.
     */
    public final int[] backgroundColors = new int[]{R.color.cf5f5f5, com.drarorel.base.R.color.CFFFFFF};
    /**
     * Resolved color ints rather than resource ids. Index 1 colors the selected year's text and
     * index 0 colors the rest.
     */
    public final int[] textColors = new int[]{Color.parseColor("#000000"), Color.parseColor("#ff4317")};

    public YearAdapter(List<JPC0000> years) {
        this.years = years;
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jou_past_year, parent, false);
        // One adapter-wide listener serves every row, which is why the position travels in the
        // view tag.
        view.setOnClickListener(this);
        return new YearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YearViewHolder viewHolder, int position) {
        // Rebinding refreshes the tag, so a recycled view always reports its current position when
        // clicked.
        viewHolder.itemView.setTag(position);
        viewHolder.yearView.setText(years.get(position).getYear());
        // All three lines use the same test, so text color, background and indicator always switch
        // together.
        viewHolder.yearView.setTextColor(selectedPosition == position ? textColors[1] : textColors[0]);
        viewHolder.yearView.setBackgroundResource(selectedPosition == position ? backgroundColors[1] : backgroundColors[0]);
        viewHolder.indicator.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return null == years ? 0 : years.size();
    }

    @Override
    public void onClick(View view) {
        int index = (int) view.getTag();
        // Clicking the row that is already selected does nothing, so the listener is not called
        // again.
        if (index == selectedPosition) return;
        selectedPosition = index;
        // Redraws every row so that the previous selection loses its highlight and the new one
        // gains it.
        notifyDataSetChanged();
        // The listener is cast to ReadingJouPastActivity. Any other implementation would throw
        // ClassCastException here, so only that activity should be assigned.
        if (null != listener) {
            JPC0000 year = getSelectedItem();
            ((ReadingJouPastActivity) listener).showYearFragment(year);
        }
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public TextView yearView;
        public View indicator;

        public YearViewHolder(View view) {
            super(view);
            this.yearView = (TextView) view.findViewById(R.id.item_year);
            indicator = view.findViewById(R.id.item_indicator);
        }
    }

    public JPC0000 getSelectedItem() {
        // Returns null when the list is missing or the stored index is past its end, for example
        // index 3 in a two-year list.
        if (null == years || selectedPosition >= years.size()) return null;
        return years.get(selectedPosition);
    }

    public interface OnYearSelectListener {
    }
}
