/*
 * Holds a list row whose whole item view, when tapped, opens the audio book list through a
 * NavClickListener of kind 0. Binding only casts the item and adapter and sets no views.
 */
package app.detail2;

import android.view.View;

import com.drarorel.reader.bean.ADI.ADI0300;

import adapter.FooterAdapter;
import app.adapter3.AudioDetailIntroAdapter;
import holder.BaseViewHolder;
import model.ListItem;

public class CardItemHolder extends BaseViewHolder {
    public CardItemHolder(View itemView, AudioDetailIntroAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new NavClickListener(itemView, 0));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        ADI0300 mAdi = (ADI0300) item;
        AudioDetailIntroAdapter mAdapter = (AudioDetailIntroAdapter) adapter;
    }
}
