/*
 * Binds a latest collection row with a title, author, category, an HTML memo and a cover image
 * fetched by collection id at 500 by 300. Row clicks go to the adapter through ClickDispatcher
 * with code 16.
 */
package corpus.holder;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR00011;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.corpus.LatestCorpusAdapter;
import app.util.AppUtils;
import image.ImageOptions;
import common.ImageUtils;
import model.ListItem;
import holder.BaseViewHolder;

public class CorpusLatestHolder extends BaseViewHolder {
    public static final int viewType = 0;
    public ImageOptions coverOptions;

    public CorpusLatestHolder(View itemView, LatestCorpusAdapter dispatcher) {
        super(itemView);
        coverOptions = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
        itemView.setOnClickListener(new ClickDispatcher(this, dispatcher, 16));
    }

    /**
     * 绑定
     */
    @Override
    public void bind(final ListItem entity,
                     int position,
                     FooterAdapter adapter) {
        COR00011 item = (COR00011) entity;
        LatestCorpusAdapter dispatcher = (LatestCorpusAdapter) adapter;
        ImageView cover = (ImageView) findView(R.id.item_corpus_latest_cover);
        TextView name = (TextView) findView(R.id.item_corpus_latest_name);
        TextView author = (TextView) findView(R.id.item_corpus_latest_author);
        TextView sort = (TextView) findView(R.id.item_corpus_latest_sort);
        TextView desc = (TextView) findView(R.id.item_corpus_latest_desc);

        name.setText(item.getTitle());
        author.setText(item.getAuthor());
        sort.setText(item.getCateName());
        // The memo is parsed as HTML, so its tags render as formatting and not as raw text.
        desc.setText(Html.fromHtml(item.getMemo()));

        // Here an empty category uses GONE, so the view also gives up its layout space, unlike
        // INVISIBLE, which keeps it.
        sort.setVisibility(AppUtils.isEmpty(item.getCateName()) ? View.GONE : View.VISIBLE);
        // The request is tied to the cover view, so rebinding the row replaces any earlier load on
        // it.
        Glide.with(cover)
                .load("https://api.reader.example/m013/e/home/corpuspic?id=" + item.getCollectionID()
                        + "&width=500&height=300")
                .apply(coverOptions)
                .into(cover);
    }

}
