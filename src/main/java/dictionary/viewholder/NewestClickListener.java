/*
 * Handles a tap on the newest sort label in the DTC filter header. It recolours the two labels and
 * then reports the new sort through the list adapter's fragment. Together with its relevant-label
 * mirror, it keeps the header colours in step with what bind applies.
 */
package dictionary.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.base.R;
import com.drarorel.reader.core.dictionary.turn.classify.subs.DictionaryTopClassifyFragment;

import adapter2.DtcListAdapter;
import app.fragment.ButterKnifeFragment;
import app.util2.HtmlHighlighter;

public final class NewestClickListener implements View.OnClickListener {
    public final DtcFilterViewHolder holder;
    public final TextView newestView;
    public final TextView relevantView;
    public final DtcListAdapter adapter;

    public NewestClickListener(DtcFilterViewHolder holder, TextView newestView, TextView relevantView, DtcListAdapter adapter) {
        this.holder = holder;
        this.newestView = newestView;
        this.relevantView = relevantView;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // A position of -1 means the holder is no longer bound to an adapter row, so a late tap
        // does nothing.
        if (this.holder.getAdapterPosition() != -1) {
            // These colours match bind's choice for the "最新" sort, so the next rebind keeps the
            // same look.
            this.newestView.setTextColor(HtmlHighlighter.getColor(this.holder.context, R.color.C00B51D));
            this.relevantView.setTextColor(HtmlHighlighter.getColor(this.holder.context, com.drarorel.reader.R.color.c000000));
            // The adapter's presenter is cast to DictionaryTopClassifyFragment, so a fragment of
            // any other type would throw here; a null presenter or null sort listener leaves only
            // the colour change.
            ButterKnifeFragment listener = this.adapter.presenter;
            if (listener != null) {
                DictionaryTopClassifyFragment.SortListener sortListener = ((DictionaryTopClassifyFragment) listener).sortListener;
                if (sortListener != null) {
                    sortListener.onSortChanged("最新");
                }
            }
        }
    }
}
