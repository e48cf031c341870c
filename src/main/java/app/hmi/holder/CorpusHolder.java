/*
 * Binds a corpus collection card: its title and a cover image requested from a corpus picture
 * service by collection id. The placeholder and click listener are set up once per holder.
 */
package app.hmi.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI1600;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener;
import app.hmi.HmiAdapter;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;
import holder.BaseViewHolder;

public class CorpusHolder extends BaseViewHolder {

    public static final int TYPE = 0;
    public final ImageOptions placeholder;

    public CorpusHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        // Shown while the cover loads, and reused for each bind.
        placeholder = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 16));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        HMI1600 hmi = (HMI1600) data;
        ((TextView) findView(R.id.him_1600_title)).setText(hmi.getTitle());
        ImageView cover = (ImageView) findView(R.id.him_1600_cover);
        String collectionID = hmi.getCollectionID();
        // The id is sent as a query parameter with a fixed 500 by 300 size, so each collection
        // maps to one URL; e.g. id "c7" requests ...corpuspic?id=c7&width=500&height=300.
        Glide.with(cover)
                .load("https://corpus.example/m013/e/home/corpuspic?id=" + collectionID + "&width=500&height=300")
                .apply(placeholder).into(cover);
    }
}
