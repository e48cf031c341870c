/*
 * Binds an RPD0600 row for an RpdAdapter whose whole item view is clickable. The constructor hands
 * every tap to an audio.dialog ItemClickListener built from this holder, the adapter and the code
 * 25.
 */
package app.holder4;

import android.view.View;

import com.drarorel.reader.bean.RPD.RPD0600;

import app.journal.adapter.RpdAdapter;
import audio.dialog.ItemClickListener;
import model.ListItem;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

/**
 * 点击跳转类型
 */
public class ActionItemHolder extends BaseViewHolder {

    public ActionItemHolder(View itemView, RpdAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 25));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RPD0600 rpd0600 = (RPD0600) item;
        RpdAdapter rpdAdapter = (RpdAdapter) adapter;
    }
}
