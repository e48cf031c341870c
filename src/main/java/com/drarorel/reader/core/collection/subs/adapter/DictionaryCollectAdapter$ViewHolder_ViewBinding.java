/*
 * Butter Knife binding for the dictionary collection view holder; its constructor looks up the
 * cover image view in the item view and requires a non-null holder.
 */
package com.drarorel.reader.core.collection.subs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import java.util.Objects;

import butterknife.internal.Utils;

public class DictionaryCollectAdapter$ViewHolder_ViewBinding implements Unbinder
{
    public DictionaryCollectAdapter$ViewHolder_ViewBinding(DictionaryCollectAdapter$ViewHolder holder, View view)
    {
        // Fails at bind time if the item view has no cover with this id or if that view is not an
        // ImageView.
        ImageView cover = Utils.castView(Utils.findRequiredView(view, R.id.dictionary_collection_cover, "field 'cover'"), R.id.dictionary_collection_cover, "field 'cover'", ImageView.class);
        Objects.requireNonNull(holder);
        throw null;
    }

    @Override
    public void unbind()
    {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
