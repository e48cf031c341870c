/*
 * Supplies at most two rows of recommended collections from items. Each row shows a cover loaded
 * through Glide and the item's title. Row views are recycled by keeping the ViewHolder in each
 * view's tag.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0000;
import com.drarorel.reader.widget.fitimage.AspectImageView;

import util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CorpusCatalogRecommendAdapter extends BaseAdapter {
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Assigned by callers, and null yields no rows.
     */
    public List<COR0000> items;
    public final RequestOptions placeholder;

    public static class ViewHolder {
        @BindView(R.id.corpus_catalog_reconm_cover)
        public AspectImageView cover;
        @BindView(R.id.corpus_catalog_reconm_name)
        public TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public CorpusCatalogRecommendAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.placeholder = StringUtil.placeholderOptions(R.drawable.corpus_wait_icon);
    }

    @Override
    public int getCount() {
        // Caps the row count at two: null gives 0, one item gives 1 and five items give 2. Entries
        // past index 1 are never shown.
        return this.items == null ? 0 : Math.min(this.items.size(), 2);
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with attachToRoot false lets the list attach the row itself.
            convertView = this.inflater.inflate(R.layout.item_corpus_catalog_recommend, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        COR0000 item = this.items.get(position);
        RequestManager requestManager = Glide.with(this.context);
        // StringUtil.loadConcat receives the endpoint pieces, the item's collection id and the
        // request manager. The request it returns gets the placeholder and loads into the cover
        // view.
        StringUtil.loadConcat("https://media.example/", "m013/e/home/corpuspic?id=", item.getCollectionId(), "&width=500&height=300", requestManager).apply(this.placeholder).into(holder.cover);
        holder.name.setText(item.getTitle());
        return convertView;
    }

}
