/*
 * Shows related search words with the current keyword highlighted and passes a tapped word on as
 * if it were a history entry. The caller sets the items and keyword fields directly before a
 * refresh. Binding tags each row with its position so onClick can find the word again. The tap is
 * forwarded to the listener field of the RelatedSearchFragment given to the constructor.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.magazine.RelatedSearchFragment;
import app.util2.HtmlHighlighter;

import com.drarorel.reader.R;

import search.SearchHistoryCallback;

/**
 * Search: related words adapter
 */
public class RelatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public String[] items;
    public String keyword;

    public OnRelatedClickListener listener;

    public RelatedAdapter(OnRelatedClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_search_related_item, viewGroup, false);
        view.setOnClickListener(this);
        return new RelatedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RelatedViewHolder h = (RelatedViewHolder) viewHolder;
        h.itemView.setTag(position);
        // The highlighted text is rebuilt from the raw word and keyword on each bind, so a new
        // keyword appears only after the rows are rebound.
        h.label.setText(HtmlHighlighter.highlightText(items[position], keyword, ""));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.length : 0;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        if (listener != null) {
            String related = items[index];
            // The constructor argument must be a RelatedSearchFragment or this cast throws. If the
            // inner listener or the word is null, the tap does nothing.
            SearchHistoryCallback searchListener = ((RelatedSearchFragment) listener).listener;
            if (searchListener != null && related != null) {
                searchListener.onHistoryTextClick(related);
            }
        }
    }

    public interface OnRelatedClickListener {
    }

    public static class RelatedViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public RelatedViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.search_history_search_related);
        }
    }
}
