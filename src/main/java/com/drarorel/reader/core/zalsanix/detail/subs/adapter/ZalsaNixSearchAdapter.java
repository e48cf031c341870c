/*
 * Lists search results for an AdapterView, reusing rows through a holder kept in each row's tag.
 * For each result, getView highlights the keyword in the title, shows a label badge and picks
 * icons and a byline by data source. It builds a cover URL, from the SKU for source 0 or from the
 * item's cover path otherwise, and loads it with Glide. The caller assigns items and keyword
 * before the list is drawn.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.adapter;

import common.ImageUtils;
import util.StringUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TSR.TSR0000;
import com.lanvarix.mark.library.MarkTextView;

import app.label.LabelUtils;

import app.util2.HtmlHighlighter;

import java.util.List;

import app.util.AppUtils;

import image.ImageOptions;

public class ZalsaNixSearchAdapter extends BaseAdapter {
    public List<TSR0000> items;
    public final Context context;
    public final ImageOptions coverOptions;
    public final LayoutInflater inflater;
    /**
     * The text marked in each title. It is read on every getView, so changing it only affects rows
     * drawn afterwards.
     */
    public String keyword;

    public ZalsaNixSearchAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
    }

    @Override
    public int getCount() {
        // Unlike the hot-recommend adapter, there is no cap: every result is a row.
        return items == null ? 0 : items.size();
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
    public View getView(int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.item_pin_de_search, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        // The divider is hidden on the first row so no line is drawn above the top result.
        holder.mDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        TSR0000 item = items.get(position);
        // Matches of keyword in the title are coloured, and the item's label is shown as a badge
        // inflated from item_book_mark.
        holder.mTitleText.setMarkText(HtmlHighlighter.highlightText(item.getTitle(), keyword, "#E6454A"), LabelUtils.getLabel(item.toMarkBean()), R.layout.item_book_mark);


        // Source 0 shows neither icon, 1 the earpiece and 2 the course icon. Both icons are set in
        // each case so a recycled row drops the other's icon.
        switch (item.getDataSource()) {
            case 0:
                holder.mCourseIcon.setVisibility(View.GONE);
                holder.mEarpieceIcon.setVisibility(View.GONE);
                break;
            case 1:
                holder.mCourseIcon.setVisibility(View.GONE);
                holder.mEarpieceIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.mEarpieceIcon.setVisibility(View.GONE);
                holder.mCourseIcon.setVisibility(View.VISIBLE);
                break;
        }

        // For source 1 with author "A" and anchor "B" the text is "A[著] B[播]". With a blank anchor
        // it is just "A[著]".
        if (1 == item.getDataSource()) {
            String author = AppUtils.isBlank(item.getAnchor())
                    ? AppUtils.formatLocale("%s[著]", item.getAuthor())
                    : AppUtils.formatLocale("%s[著] %s[播]", item.getAuthor(), item.getAnchor());
            holder.mAuthorText.setText(author);
        } else if (2 == item.getDataSource()) {
            holder.mAuthorText.setText(AppUtils.formatLocale("%s", item.getAnchor()));
        } else {
            holder.mAuthorText.setText(AppUtils.formatLocale("%s", item.getAuthor()));
        }
        holder.mPublishText.setText(item.getPublisher());

        String cover = "";
        // Source 0 covers come from the SKU with a fixed prefix and ".jpg" suffix. Other sources
        // append the item's own cover path to a fixed base.
        if (item.getDataSource() == 0) {
            String sku = item.getSku();
            if (sku != null)
                cover = ImageUtils.buildImageUrl("http://mall.example/Mall/Images/Book/Cover/Big/", sku, ".jpg");
        } else {
            String itemCover = item.getCover();
            if (itemCover != null) cover = StringUtil.concat("http://reference.example/images", itemCover);
        }

        // The adapter's context ties the load to it, and the options supply the default cover as a
        // placeholder.
        com.bumptech.glide.Glide.with(context).load(cover).apply(coverOptions).into(holder.mCoverView);

        return itemView;
    }

    /**
     * Holds the seven search-row views. The generated binding fills them when the constructor
     * calls ButterKnife.bind.
     */
    public static class ViewHolder {
        @BindView(R.id.book_divider)
        public View mDivider;

        @BindView(R.id.book_cover)
        public ImageView mCoverView;

        @BindView(R.id.book_earpiece_icon)
        public ImageView mEarpieceIcon;

        @BindView(R.id.book_course_icon)
        public ImageView mCourseIcon;

        @BindView(R.id.book_title)
        public MarkTextView mTitleText;

        @BindView(R.id.book_author)
        public TextView mAuthorText;

        @BindView(R.id.book_publish)
        public TextView mPublishText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
