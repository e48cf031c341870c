/*
 * Binds the short article row of the search results from an ISR0200 item, looking up its title and
 * author views. Row clicks go to the ItemClickListener from app.reader.holder, not the app.holder4
 * one, with this holder, the adapter and action code 5.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ISR.ISR0200;
import com.lanvarix.mark.library.MarkTextView;

import app.reader.holder.ItemClickListener;
import ui.adapter.ArticleSearchResultAdapter;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

public class ArticleSimpleHolder extends BaseViewHolder {

    public ArticleSimpleHolder(View itemView, ArticleSearchResultAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 5));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        // The item must be an ISR0200 and the adapter an ArticleSearchResultAdapter, or the casts throw.
        ISR0200 article = (ISR0200) item;
        ArticleSearchResultAdapter resultAdapter = (ArticleSearchResultAdapter) adapter;
        MarkTextView titleView = (MarkTextView) findView(R.id.isr_0200_title);
        TextView authorView = (TextView) findView(R.id.isr_0200_author);
    }

}
