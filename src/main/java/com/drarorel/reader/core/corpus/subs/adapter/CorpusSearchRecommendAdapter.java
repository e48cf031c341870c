/*
 * Shows up to six recommended collections, each with its title and a cover image requested through
 * CommonUtils.requestUrl and Glide. Each cover request is built from a fixed host and path, the
 * item's collection id, and width and height parameters. The shared placeholder options are
 * applied to every request.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import common.ImageUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR00010;
import com.drarorel.reader.widget.fitimage.AspectImageView;

import app.ui.list.CommonUtils;

import java.util.List;

import image.ImageOptions;

/**
 * 类说明：目录下相关推荐-adapter
 */
public class CorpusSearchRecommendAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    /**
     * Null gives zero rows; only the first six entries are ever shown.
     */
    public List<COR00010> items;
    public Context context;
    public final ImageOptions placeholder;

    public CorpusSearchRecommendAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.placeholder = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
    }

    @Override
    public int getCount() {
        // Caps the list at six rows, so ten items show six and three items show three.
        return items == null ? 0 : Math.min(items.size(), 6);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_corpus_catalog_recommend, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view brings its holder in the tag, so ButterKnife lookups run only for
            // newly inflated rows.
            holder = (ViewHolder) convertView.getTag();
        }

        COR00010 item = items.get(position);
        holder.name.setText(item.getTitle());
        // 封面图

        String code, domain, path, id, param;
        domain = "https://corpus-host.example/";
        path = "m013/e/home/corpuspic?id=";
        id = item.getCollectionID();
        param = "&width=500&height=300";
        // The collection id is passed to CommonUtils.requestUrl both as the code and as the id
        // argument.
        code = id;
        RequestManager requestManager = Glide.with(context);
        // Glide's into replaces any earlier request on the same view, so a reused row stops
        // loading the previous item's cover once the new load starts.
        CommonUtils.requestUrl(code, "code", domain, path, id, param, requestManager)
                .apply(placeholder)
                .into(holder.cover);

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.corpus_catalog_reconm_cover)
        public AspectImageView cover;
        @BindView(R.id.corpus_catalog_reconm_name)
        public TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
