/*
 * Fills one RLA0200 magazine row with the magazine name, its author and its cover. The cover is
 * loaded through Glide with the RlaAdapter's shared defaultCover options applied. The row's click
 * listener is set once in the constructor, so binding a new item only changes the text and image.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0200;

import ui.adapter.RlaAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import app.reader.holder.ItemClickListener;

/**
 * One magazine entry. The whole row is clickable through ItemClickListener with kind 8 and the
 * RlaAdapter.
 */
public class MagazineHolder extends BaseViewHolder {

    public MagazineHolder(View itemView, RlaAdapter adapter) {
        super(itemView);
        // The listener gets both this holder and the adapter, so the click can be resolved against
        // the current item.
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 8));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        RLA0200 rla0200 = (RLA0200) item;
        RlaAdapter rlaAdapter = (RlaAdapter) adapter;

        ImageView cover = (ImageView) findView(R.id.cover);
        TextView title = (TextView) findView(butterknife.R.id.title);
        TextView author = (TextView) findView(R.id.author);
        title.setText(rla0200.getMaganame());
        author.setText(rla0200.getAuthor());
        // Loading into the cover view replaces any earlier request left on a recycled row.
        Glide.with(cover)
                .load(rla0200.getCoverpic())
                .apply(rlaAdapter.defaultCover)
                .into(cover);
    }
}
