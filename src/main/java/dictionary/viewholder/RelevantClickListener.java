/*
 * Handles a tap on the relevant sort label in the DTC filter header. It recolours the two labels
 * and then reports the "相关" sort through the list adapter's fragment, mirroring the newest-label
 * listener. Both listeners read the holder's context and its adapter position.
 */
package dictionary.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.turn.classify.subs.DictionaryTopClassifyFragment;

import adapter2.DtcListAdapter;
import app.fragment.ButterKnifeFragment;
import app.util2.HtmlHighlighter;

public final class RelevantClickListener implements View.OnClickListener {
    public final DtcFilterViewHolder holder;
    public final TextView newestView;
    public final TextView relevantView;
    public final DtcListAdapter adapter;

    public RelevantClickListener(DtcFilterViewHolder holder, TextView newestView, TextView relevantView, DtcListAdapter adapter) {
        this.holder = holder;
        this.newestView = newestView;
        this.relevantView = relevantView;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // -1 means the holder is detached from any adapter row, so the tap is ignored.
        if (this.holder.getAdapterPosition() != -1) {
            // These colours match what bind applies for the "相关" sort, so rebinding after the sort
            // change does not flicker.
            this.newestView.setTextColor(HtmlHighlighter.getColor(this.holder.context, R.color.c000000));
            this.relevantView.setTextColor(HtmlHighlighter.getColor(this.holder.context, com.drarorel.base.R.color.C00B51D));
            // Assumes the presenter is a DictionaryTopClassifyFragment; the cast throws for any
            // other fragment type, and a missing sort listener leaves only the recolour.
            ButterKnifeFragment listener = this.adapter.presenter;
            if (listener != null) {
                DictionaryTopClassifyFragment.SortListener sortListener = ((DictionaryTopClassifyFragment) listener).sortListener;
                if (sortListener != null) {
                    sortListener.onSortChanged("相关");
                }
            }
        }
    }
}
