/*
 * Lists corpus collections through a BaseAdapter. Each row shows the title, a line with the
 * author's nickname and view count, and a cover image loaded through Glide with placeholder
 * options. Rows reuse their ViewHolder through the convertView tag.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import common.ImageUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0000;

import app.ui.list.CommonUtils;

import java.util.List;
import java.util.Locale;

import image.ImageOptions;

/**
 * 类说明：文集列表
 */
public class CorpusListAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<COR0000> items;
    public Context context;
    /**
     * Built once in the constructor and shared by every cover request.
     */
    public final ImageOptions placeholder;

    public CorpusListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.placeholder = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
    }

    @Override
    public int getCount() {
        // There is no null check here, so items must be assigned before the list asks for the
        // count.
        return items.size();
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
            convertView = inflater.inflate(R.layout.corpus_search_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        COR0000 item = items.get(position);

        holder.mTitleText.setText(item.getTitle());//文集名称
        // Formatted with the default locale; for example, nickname "abc" and view count 42 give
        // "abc · 阅读 42次".
        holder.mAuthorText.setText(String.format(Locale.getDefault(),//作者 · 阅读 n次
                "%s · 阅读 %s次",
                item.getNickName(),
                item.getViewCount()));
        // 封面图片
        String code, domain, path, id, param;
        domain = "https://corpus-host.example/";
        path = "m013/e/home/corpuspic?id=";
        id = item.getCollectionId();
        param = "&width=500&height=300";
        // The collection id serves both as the code and as the id value passed to
        // CommonUtils.requestUrl, together with the fixed host, path, and width and height
        // parameters.
        code = id;
        // A Glide RequestManager is taken from the adapter's context on every getView call.
        // Loading into the same ImageView replaces any earlier request on it, so a recycled row
        // drops its previous cover request.
        RequestManager requestManager = Glide.with(context);
        CommonUtils.requestUrl(code, "code", domain, path, id, param, requestManager)
                .apply(placeholder)
                .into(holder.mCoverView);

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.aiv_corpus_cover)
        public ImageView mCoverView;
        @BindView(R.id.corpus_name)
        public TextView mTitleText;
        @BindView(R.id.corpus_author)
        public TextView mAuthorText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
