/*
 * Holds an RSH0300 row for an RshAdapter. The constructor sends taps on the whole row to a
 * DispatchClickListener made from the adapter and the code 17; unlike most holders here, that
 * listener gets no reference to the holder.
 */
package app.holder4;

import android.view.View;

import com.drarorel.reader.bean.RSH.RSH0300;

import app.dialog2.DispatchClickListener;
import app.journal.adapter.RshAdapter;
import model.ListItem;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class DeleteItemHolder extends BaseViewHolder {

    public DeleteItemHolder(View itemView, RshAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new DispatchClickListener(adapter, 17));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RSH0300 rsh0300 = (RSH0300) item;
        RshAdapter rshAdapter = (RshAdapter) adapter;

    }
}
