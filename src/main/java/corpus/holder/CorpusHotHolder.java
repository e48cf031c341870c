/*
 * Binds a hot collection row with a title, author, category, an HTML memo and a cover image
 * fetched by collection id at 500 by 300. Row clicks go to the adapter through ItemClickListener
 * with code 8.
 */
package corpus.holder;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR00010;

import adapter.FooterAdapter;
import app.corpus.HotCorpusAdapter;
import app.util.AppUtils;
import audio.dialog.ItemClickListener;
import image.ImageOptions;
import common.ImageUtils;
import model.ListItem;
import holder.BaseViewHolder;

public class CorpusHotHolder extends BaseViewHolder {
    public static final int viewType = 0;
    public ImageOptions coverOptions;

    public CorpusHotHolder(View itemView, HotCorpusAdapter dispatcher) {
        super(itemView);
        coverOptions = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
        itemView.setOnClickListener(new ItemClickListener(this, dispatcher, 8));
    }

    /**
     * 绑定
     */
    @Override
    public void bind(final ListItem entity,
                     int position,
                     FooterAdapter adapter) {
        COR00010 item = (COR00010) entity;
        HotCorpusAdapter dispatcher = (HotCorpusAdapter) adapter;
        ImageView cover = (ImageView) findView(R.id.item_corpus_hot_cover);
        TextView name = (TextView) findView(R.id.item_corpus_hot_name);
        TextView author = (TextView) findView(R.id.item_corpus_hot_author);
        TextView sort = (TextView) findView(R.id.item_corpus_hot_sort);
        TextView desc = (TextView) findView(R.id.item_corpus_hot_desc);

        name.setText(item.getTitle());
        author.setText(item.getAuthor());
        sort.setText(item.getCateName());
        // The memo is parsed as HTML, so its markup is rendered as styled text rather than shown
        // literally.
        desc.setText(Html.fromHtml(item.getMemo()));
        // An empty category uses INVISIBLE, which keeps its space in the layout so the surrounding
        // views stay where they are.
        sort.setVisibility(AppUtils.isEmpty(item.getCateName()) ? View.INVISIBLE : View.VISIBLE);
        // The cover request is bound to the cover view, and corpus_wait_icon shows while it loads.
        Glide.with(cover)
                .load("https://api.reader.example/m013/e/home/corpuspic?id=" + item.getCollectionID()
                        + "&width=500&height=300")
                .apply(coverOptions)
                .into(cover);
    }
}
