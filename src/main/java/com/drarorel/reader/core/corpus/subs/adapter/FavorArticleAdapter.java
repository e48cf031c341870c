/*
 * Shows favourite articles two per list row, with cover, title and read count in a left half and a
 * right half. getCount halves the bean list, rounding up. getView maps row position to bean
 * indices position * 2 and position * 2 + 1. The right half is shown and filled only when that
 * second index exists. Covers go through CommonUtils.requestUrl and Glide with a shared
 * placeholder, and each half gets its own click listener holding this adapter and a bean index.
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
import com.drarorel.reader.bean.TEM.FavorArticleBean;

import app.ui.list.CommonUtils;

import java.util.List;
import java.util.Locale;

import image.ImageOptions;

import app.corpus.FavorArticleClickListener;
import app.corpus.FavorArticleNextClickListener;

public class FavorArticleAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * The placeholder options are built once and shared by every cover load in every row.
     */
    public final ImageOptions requestOptions;
    public List<FavorArticleBean> beans;

    public FavorArticleAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        requestOptions = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
    }

    // Each row shows two articles
    @Override
    public int getCount() {
        // For example, 5 beans give (5 + 1) / 2 = 3 rows, and the last row has only a left
        // article.
        return this.beans == null ? 0 : (beans.size() + 1) / 2;
    }

    @Override
    public Object getItem(int position) {
        // A row spans two beans, so no single item or id stands for it. These return null and 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_lv_favor_article, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // The left index is always in range: the last row is (size + 1) / 2 - 1, so with 5 beans
        // row 2 reads index 4.
        FavorArticleBean leftBean = this.beans.get(position * 2);
        holder.mLeftTitle.setText(leftBean.getTitle());
        // The read count is formatted with the default locale, so its digits follow the device
        // settings.
        holder.mLeftInfo.setText(String.format(Locale.getDefault(), "阅读%d次", leftBean.getViewCount()));
        RequestManager leftRequest = Glide.with(context);
        String leftCollectionId = leftBean.getCollectionId();
        // The collection id, fixed URL pieces and the Glide manager go to CommonUtils.requestUrl.
        // The placeholder options are applied to the returned request, and it loads into the left
        // cover.
        CommonUtils.requestUrl(leftCollectionId, "code", "https://media.example/",
                "m013/e/home/corpuspic?id=", leftCollectionId, "&width=500&height=300", leftRequest)
                .apply(requestOptions).into(holder.mLeftIcon);
        // A new listener is made on each bind, so a recycled row's left half always points at the
        // bean it now shows.
        holder.mLeftView.setOnClickListener(new FavorArticleClickListener(this, position * 2));
        // For example, row 2 with 5 beans gives index 5, which is not below 5, so the right half
        // is hidden.
        int nextPosition = (position * 2) + 1;
        if (nextPosition < this.beans.size()) {
            FavorArticleBean rightBean = this.beans.get(nextPosition);
            // It must be set again because a recycled row may have had its right half hidden.
            holder.mRighView.setVisibility(View.VISIBLE);
            holder.mRightTitle.setText(rightBean.getTitle());
            holder.mRightInfo.setText(String.format(Locale.getDefault(), "阅读%d次", rightBean.getViewCount()));
            RequestManager rightRequest = Glide.with(this.context);
            String rightCollectionId = rightBean.getCollectionId();
            CommonUtils.requestUrl(rightCollectionId, "code", "https://media.example/",
                    "m013/e/home/corpuspic?id=", rightCollectionId, "&width=500&height=300", rightRequest)
                    .apply(requestOptions).into(holder.mRightIcon);
            // This listener is given the row's left index, position * 2.
            holder.mRighView.setOnClickListener(new FavorArticleNextClickListener(this, position * 2));
        } else {
            // Unlike GONE, INVISIBLE keeps the right half's space in the layout
            // while hiding content left over from a recycled row.
            holder.mRighView.setVisibility(View.INVISIBLE);
        }
        // The returned row keeps its ViewHolder in the tag, so getView can reuse it for later
        // rows.
        return view;
    }

    /**
     * Holds the views of both halves. mLeftView and mRighView are the click and visibility
     * targets, and the other fields carry one article's data each.
     */
    public static class ViewHolder {
        @BindView(R.id.cover_left_item_lv_favor_author)
        public ImageView mLeftIcon;
        @BindView(R.id.info_left_item_lv_favor_author)
        public TextView mLeftInfo;
        @BindView(R.id.title_left_item_lv_favor_author)
        public TextView mLeftTitle;
        @BindView(R.id.ll_left_item_lv_favor_author)
        public View mLeftView;
        @BindView(R.id.ll_righ_item_lv_favor_author)
        public View mRighView;
        @BindView(R.id.cover_right_item_lv_favor_author)
        public ImageView mRightIcon;
        @BindView(R.id.info_right_item_lv_favor_author)
        public TextView mRightInfo;
        @BindView(R.id.title_right_item_lv_favor_author)
        public TextView mRightTitle;

        /**
         * ButterKnife fills all eight annotated fields from this row view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
