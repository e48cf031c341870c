/*
 * Footer-enabled list adapter for a dictionary entry's sections, whose view types are layout
 * resource ids. createItemViewHolder maps each of six layouts to a holder and passes this adapter
 * to it, so holders can reach the public fields the owner fills in: the fragment manager, the
 * entry listener, the book info and the event callback.
 */
package app.dictionary.adapter;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.view.View;


import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0200;
import com.drarorel.reader.bean.DEU.DEU0000;
import com.drarorel.reader.core.dictionary.turn.book.subs.DictionaryEntryFragment;

import adapter.FooterAdapter;
import app.recycler.click.MultiTypeHolder;
import dict.ui.BookInfoHolder;
import dict.ui.DictWebHolder;
import dict.ui.ImageGridHolder;
import dict.ui.WordListHolder;
import holder.BaseViewHolder;

public class DictionaryEntryAdapter extends FooterAdapter<DEU0000> {

    public FragmentManager fragmentManager;
    public DictionaryEntryFragment.EntryListener entryListener;
    public DDB0200 bookInfo;
    /**
     * Told of events of the entry's pages, e.g. "onCommit" after a change that needs a reload.
     */
    public EventCallback callback;

    public interface EventCallback {
        void onEvent(Context context, Object params, String type);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {

        // viewType is the item's layout id, so a new section type needs its layout added here; any
        // other id returns null, leaving the caller with no holder.
        switch (viewType) {
            case R.layout.item_deu_0200:
                return new DictWebHolder(view, this);
            case R.layout.item_deu_0600:
                return new ImageGridHolder(view, this);
            case R.layout.item_deu_0100:
                return new MultiTypeHolder(view, this, 2);
            case R.layout.item_deu_0500:
                // This has the same simple name as the holder above but is a different class,
                // which is why it is named by its package.
                return new reader.ui.holder.MultiTypeHolder(view, this, 2);
            case R.layout.item_deu_0400:
                return new BookInfoHolder(view, this);
            case R.layout.item_deu_0300:
                return new WordListHolder(view, this);
            default:
                return null;
        }

    }

}
