/*
 * Shows journals as RecyclerView rows with a cover, a name and an issue line built from the year
 * and period, and opens the journal detail screen on a tap. Each inflated row uses this adapter as
 * its click listener. Binding stores the position in the row's tag, and onClick reads it back to
 * index journals. A null journals list shows no rows.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ActivityLauncher;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.JouBean;

import common.ImageUtils;
import image.ImageOptions;

import java.util.List;

public class JournalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Every cover load shares these placeholder options, so each row shows the default cover
     * drawable while its image loads.
     */
    public ImageOptions defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public List<JouBean> journals;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rha_0301, parent, false);
        view.setOnClickListener(this);
        return new JournalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JournalViewHolder h = (JournalViewHolder) holder;
        // The tag is reset on every bind, so a recycled row carries the position it currently
        // displays when it is tapped.
        h.itemView.setTag(position);
        JouBean journal = journals.get(position);
        h.name.setText(journal.getName());
        h.period.setText(AppUtils.formatLocale("", journal.getYear(), journal.getPeriod()));
        Glide.with(h.cover).load(journal.getCover()).apply(defaultCover).into(h.cover);
    }

    @Override
    public int getItemCount() {
        return journals != null ? journals.size() : 0;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        JouBean journal = journals.get(position);
        // The detail screen identifies the journal by its getThName value, not by its list
        // position.
        ActivityLauncher.launchReadingJouDetail(v.getContext(), journal.getThName());
    }

    public static class JournalViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView period;

        public JournalViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(butterknife.R.id.title);
            period = itemView.findViewById(R.id.period);
        }
    }
}
