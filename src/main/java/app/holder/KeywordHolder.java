/*
 * Binds one past search keyword in the search history list, showing the ISH0200 item's keyword
 * text. Row and delete clicks are wired once in the constructor.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.R;

import com.drarorel.reader.bean.ISH.ISH0200;

import app.reader.holder.ItemClickListener;
import ui.adapter.IshAdapter;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

public class KeywordHolder extends BaseViewHolder {

    /**
     * Found once in the constructor so bind does not search the view tree again.
     */
    public TextView titleView;

    /**
     * Row clicks go to audio.dialog.ItemClickListener with 28, and the delete button to ItemClickListener with
     * 4. Both receive this holder and the adapter.
     */
    public KeywordHolder(View itemView, IshAdapter adapter) {
        super(itemView);
        titleView = (TextView) findView(R.id.title);
        findView(com.drarorel.reader.R.id.delete).setOnClickListener(new ItemClickListener(this, adapter, 4));
        itemView.setOnClickListener(new audio.dialog.ItemClickListener(this, adapter, 28));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        ISH0200 keywordItem = (ISH0200) item;
        IshAdapter ishAdapter = (IshAdapter) adapter;
        titleView.setText(keywordItem.getKeyword());
    }
}
