/*
 * Binds the bookmark row holder's title: it looks up book_mark_title in the row view, casts it to
 * TextView and stores it in the holder's title field. unbind() nulls that field.
 */
package com.drarorel.reader.core.dictionary.turn.catalog.adpt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class DictionaryBookMarkAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DictionaryBookMarkAdapter.ViewHolder target;

    public DictionaryBookMarkAdapter$ViewHolder_ViewBinding(DictionaryBookMarkAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.castView(Utils.findRequiredView(source, R.id.book_mark_title, "field 'title'"), R.id.book_mark_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        DictionaryBookMarkAdapter.ViewHolder target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing the
        // holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
