/*
 * Builds grid cells for a list of JPC0001 cover items on top of FooterAdapter. The constructor
 * makes the adapter its own span-size source. createItemViewHolder creates a CoverHolder for the
 * item_jpc_0001 layout, and each holder's bind fills a period label and loads the cover image into
 * that cell.
 */
package app.journal.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import common.ImageUtils;

import app.ui.click.ClickDispatcher;
import app.listener.SpanSizeLookup;
import app.util.AppUtils;

import adapter.FooterAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JPC.JPC0001;

import model.ListItem;
import holder.BaseViewHolder;
import image.ImageOptions;

public class JpcCoverAdapter extends FooterAdapter<JPC0001> implements SpanSizeLookup {

    public JpcCoverAdapter() {
        // Stores this adapter as the span-size source so that the getSpanSize rules below are the
        // ones used.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int position, GridLayoutManager manager) {
        // The value is matched against layout ids. An item_jpc_0001 cell takes half the span
        // count, rounded down: 6 spans gives 3, so two covers share a row, and 5 spans gives 2.
        // Anything else fills the whole row.
        switch (position) {
            case R.layout.item_jpc_0001:
                return manager.getSpanCount() / 2;
            default:
                return manager.getSpanCount();
        }
    }


    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_jpc_0001:
                return new CoverHolder(view, this);
        }
        // Any view type other than item_jpc_0001 yields no holder.
        return null;
    }

    public static class CoverHolder extends BaseViewHolder {
        public static final int type = 0;

        /**
         * Each holder keeps its own options, with default_cover as the placeholder.
         */
        public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);

        public CoverHolder(View itemView, JpcCoverAdapter adapter) {
            super(itemView);
            itemView.setOnClickListener(new ClickDispatcher(this, adapter, 29));
        }

        @Override
        public void bind(ListItem item, int positionInAdapter, FooterAdapter adapter) {
            JPC0001 jpc = (JPC0001) item;
            JpcCoverAdapter jpcAdapter = (JpcCoverAdapter) adapter;
            ImageView cover = (AppCompatImageView) findView(R.id.jpc_0001_cover);
            AppCompatTextView period = (AppCompatTextView) findView(R.id.jpc_0001_period);
            // The period is formatted with the 期 suffix, so a period of 12 shows as 12期.
            period.setText(AppUtils.formatLocale("%s期", jpc.getPeriod()));
            // Glide loads the cover value into the image view with coverOptions applied, so the
            // placeholder shows until the image arrives.
            com.bumptech.glide.Glide.with(cover.getContext()).load(jpc.getCover()).apply(coverOptions).into(cover);
        }
    }
}
