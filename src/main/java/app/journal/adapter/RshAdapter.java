/*
 * Maps the three item_rsh layouts for RSH0000 items to their holders. Unlike the grid adapters
 * beside it, it sets no span-size source, so it has no per-layout width rules.
 */
package app.journal.adapter;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSH.RSH0000;

import app.holder4.KeywordHolder;
import app.holder4.DeleteItemHolder;
import app.holder5.TypedHolder;

import adapter.FooterAdapter;

import holder.BaseViewHolder;

public class RshAdapter extends FooterAdapter<RSH0000> {

    public OnRshActionListener listener;

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_rsh_0100:
                // This holder alone is built with an extra int argument.
                return new TypedHolder(view, this, 5);
            case R.layout.item_rsh_0200:
                return new KeywordHolder(view, this);
            case R.layout.item_rsh_0300:
                return new DeleteItemHolder(view, this);
        }
        // Null for any other view type.
        return null;
    }

    public interface OnRshActionListener {
    }
}
