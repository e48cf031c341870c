/*
 * Binds the clear-history row of the search history list. Tapping its clear button sends action
 * code 18 to the IshAdapter through DispatchClickListener, which receives the adapter but not this
 * holder.
 */
package app.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ISH.ISH0300;

import app.dialog2.DispatchClickListener;
import ui.adapter.IshAdapter;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

public class ClearHistoryHolder extends BaseViewHolder {

    public ClearHistoryHolder(@NonNull View itemView, IshAdapter adapter) {
        super(itemView);
        findView(R.id.clear).setOnClickListener(new DispatchClickListener(adapter, 18));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        ISH0300 clearItem = (ISH0300) item;
        IshAdapter ishAdapter = (IshAdapter) adapter;
    }
}
