/*
 * Turns search result rows into holders: a row's view type is its layout id, and each of the two
 * known layouts gets its own holder, which is handed this adapter.
 */
package ui.adapter;

import android.view.View;

import adapter.FooterAdapter;
import app.holder.ArticleHolder;
import app.holder.ArticleSimpleHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ISR.ISR0000;

import holder.BaseViewHolder;

public class ArticleSearchResultAdapter extends FooterAdapter<ISR0000> {
    public String keyword;

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {
            case R.layout.item_isr_0100:
                return new ArticleHolder(itemView, this);

            case R.layout.item_isr_0200:
                return new ArticleSimpleHolder(itemView, this);
        }
        // Any other layout id gets no holder.
        return null;
    }
}
