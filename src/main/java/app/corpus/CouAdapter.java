/*
 * Shows corpus cards two to a row in a grid and binds each card's title, author line and cover.
 * CorpusViewHolder is the only holder. It gets its click listener once, when created, and fills
 * its views again on every bind.
 */
package app.corpus;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0100;
import com.drarorel.reader.widget.fitimage.AspectImageView;

import adapter.FooterAdapter;
import app.listener.SpanSizeLookup;
import app.detail2.ItemClickListener;
import app.util.AppUtils;
import model.ListItem;
import holder.BaseViewHolder;
import common.ImageUtils;
import image.ImageOptions;

public class CouAdapter extends FooterAdapter<COU0100> implements SpanSizeLookup {

    public CouAdapter() {
        // Registers this adapter as the span size source; the base constructor still runs
        // implicitly.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int position, GridLayoutManager layoutManager) {
        switch (position) {
            // Half width: with 4 spans a card takes 2, so two share a row.
            case R.layout.item_cou_0100: return layoutManager.getSpanCount() / 2;
        }
        return layoutManager.getSpanCount();
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        switch (layoutRes) {
            case R.layout.item_cou_0100: return new CorpusViewHolder(view, this);
        }
        return null;
    }

    public static class CorpusViewHolder extends BaseViewHolder {

        public static final int ITEM_TYPE = 0;

        /**
         * One placeholder per holder, shown while the cover loads.
         */
        public final ImageOptions placeholderOptions = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);

        public CorpusViewHolder(View view, CouAdapter adapter) {
            super(view);
            // Set once per holder, not per bind, so the same listener stays on the view as the
            // holder is recycled.
            view.setOnClickListener(new ItemClickListener(this, adapter, view, 3));
        }

        @Override
        public void bind(ListItem item, int position, FooterAdapter adapter) {
            // The item must be a COU0100, or the cast throws ClassCastException.
            COU0100 bean = (COU0100) item;
            AspectImageView cover = (AspectImageView) findView(R.id.corpus_cover);
            TextView name = (TextView) findView(R.id.corpus_name);
            TextView author = (TextView) findView(R.id.corpus_author);
            name.setText(bean.getTitle());
            // The author line reads as the real name, then the view count, as in "name · read N
            // times".
            author.setText(AppUtils.formatLocale("%s · 阅读%s次", bean.getRealName(), bean.getViewCount()));
            com.bumptech.glide.RequestManager glideRequest = Glide.with(cover);
            String collectionId = bean.getCollectionId();
            // The cover address is built from the collection id with fixed size parameters of 500
            // by 300. Glide drops any earlier request on the same view, so a recycled card does
            // not show the previous cover.
            glideRequest.load("https://media.example/m013/e/home/corpuspic?id=" + collectionId + "&width=500&height=300").apply(placeholderOptions).into(cover);
        }
    }
}
