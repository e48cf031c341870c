/*
 * Binds a collection tile with a title and a cover image loaded by collection id at 500 by 300.
 * Row clicks go to the adapter through ClickDispatcher with code 9.
 */
package corpus.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0612;
import com.drarorel.reader.widget.fitimage.AspectImageView;

import adapter.FooterAdapter;
import app.corpus.CorAdapter;
import app.ui.click.ClickDispatcher;
import image.ImageOptions;
import model.ListItem;
import holder.BaseViewHolder;

public class CorpusCollectionHolder extends BaseViewHolder {


    public static final int viewType = 0;
    public Context context;
    public ImageOptions coverOptions;

    public CorpusCollectionHolder(View itemView, CorAdapter dispatcher) {
        super(itemView);
        context = itemView.getContext();
        // circleCrop makes the cover round, and corpus_wait_icon shows until the load finishes.
        coverOptions = new ImageOptions().circleCrop().placeholder(R.drawable.corpus_wait_icon);

        itemView.setOnClickListener(new ClickDispatcher(this, dispatcher, 9));
    }

    /**
     * 绑定
     */
    @Override
    public void bind(final ListItem entity,
                     int position,
                     FooterAdapter adapter) {
        COR0612 item = (COR0612) entity;
        CorAdapter dispatcher = (CorAdapter) adapter;
        TextView name = (TextView) findView(R.id.cor_0612_name);
        AspectImageView cover = (AspectImageView) findView(R.id.cor_0612_cover);

        name.setText(item.getTitle());
        // The Glide request is scoped to the item view's Context rather than to the cover view, so
        // its lifetime follows that Context.
        Glide.with(context)
                .load("https://api.reader.example/m013/e/home/corpuspic?id=" + item.getCollectionId()
                        + "&width=500&height=300")
                .apply(coverOptions)
                .into(cover);
    }
}
