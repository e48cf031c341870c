/*
 * Binds a collection card with a title, a line of read and collect counts, and a cover image
 * fetched by collection id at 500 by 300. Clicks on the whole row go to the adapter through
 * ItemClickDispatcher with code 11.
 */
package corpus.holder;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CAD.CAD0200;
import com.drarorel.reader.widget.fitimage.AspectImageView;

import java.util.Locale;

import adapter.FooterAdapter;
import app.corpus.CadAdapter;
import app.recycler.click.ItemClickDispatcher;
import app.util.AppUtils;
import image.ImageOptions;
import common.ImageUtils;
import model.ListItem;
import holder.BaseViewHolder;

public class CadCollectionHolder extends BaseViewHolder {
    public ImageOptions placeholder;
    public static final int viewType = 0;

    public CadCollectionHolder(View itemView, CadAdapter dispatcher) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickDispatcher(this, dispatcher, 11));
        // The placeholder options are built once per holder and reused on every bind.
        placeholder = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
    }

    /**
     * 绑定
     */
    @Override
    public void bind(final ListItem entity,
                     int position,
                     FooterAdapter adapter) {
        CAD0200 item = (CAD0200) entity;
        CadAdapter dispatcher = (CadAdapter) adapter;
        TextView title = (TextView) findView(R.id.cad_0200_title);
        TextView count = (TextView) findView(R.id.cad_0200_count);
        AspectImageView cover = (AspectImageView) findView(R.id.cad_0200_cover);

        // Empty counts fall back to "0"; for example, a null view count and a collect count of "5"
        // produce "阅读0次 · 收藏5次".
        String readCount = AppUtils.isEmpty(item.getViewCount()) ? "0" : item.getViewCount();
        String collectCount = AppUtils.isEmpty(item.getCollectCount()) ? "0" : item.getCollectCount();

        title.setText(item.getTitle());
        count.setText(String.format(Locale.getDefault(), "阅读%s次 · 收藏%s次", readCount, collectCount));
        // Glide is bound to the cover view itself, so a rebind of a recycled row replaces the
        // earlier request on that view.
        Glide.with(cover)
                .load("https://api.reader.example/m013/e/home/corpuspic?id=" + item.getCollectionId()
                        + "&width=500&height=300")
                .apply(placeholder)
                .into(cover);
    }
}
