/*
 * Fills a list widget with search results, one TSR0000 per row. getView recycles rows through a
 * ViewHolder kept in the view tag. From the record's data source value, it picks which type icon
 * to show, how to build the author line and where the cover address comes from. Titles go through
 * MarkTextView with a mark text from BookUtils. items is set from outside and counts as empty
 * while it is null.
 */
package com.drarorel.reader.core.think.subs.adapter;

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
import com.bumptech.glide.request.RequestOptions;
import com.drarorel.reader.R;
import com.drarorel.reader.core.think.bean.TSR0000;
import com.lanvarix.mark.library.MarkTextView;

import app.util.AppUtils;
import shared.app.module.ui.book.mark.util.BookUtils;
import shared.kit.text.util.TextCheck;
import util.StringUtil;

import java.util.List;

public class ThinkSearchAdapter extends BaseAdapter {

    public Context context;
    public RequestOptions coverOptions;
    public LayoutInflater inflater;

    public List<TSR0000> items;

    public ThinkSearchAdapter(final Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.coverOptions = (RequestOptions) StringUtil.placeholderOptions(R.drawable.default_cover);
    }

    @Override
    public int getCount() {
        if (items == null) return 0;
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
            convertView = inflater.inflate(R.layout.item_think_search_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        // Position 0 hides the divider and every other position shows it, so the first row has no
        // divider above it.
        holder.mDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        TSR0000 book = items.get(position);
        holder.mTitleText.setMarkText(
                book.getTitle(), 1,
                BookUtils.getMarkText(book.toMarkBean()), R.layout.item_book_mark
        );
        // Source 0 shows neither icon, 1 the earpiece and 2 the course icon; any other value
        // leaves both as the reused view had them.
        switch (book.getDataSource()) {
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

        // For source 1 the author line depends on the anchor: an empty anchor formats the author
        // alone, otherwise author and anchor are formatted together.
        if (1 == book.getDataSource()) {
            String author;
            if (TextCheck.isEmpty(book.getAnchor())) {
                author = AppUtils.formatLocale("", book.getAuthor());
            } else {
                author = AppUtils.formatLocale("", book.getAuthor(), book.getAnchor());
            }
            holder.mAuthorText.setText(author);
        } else if (2 == book.getDataSource()) {
            holder.mAuthorText.setText(AppUtils.formatLocale("", book.getAnchor()));
        } else {
            holder.mAuthorText.setText(AppUtils.formatLocale("", book.getAuthor()));
        }

        // Starts empty, so a missing sku or cover path still passes a non-null string to Glide.
        String cover = "";
        // Source 0 builds the cover from the sku, for example sku 123 becomes the fixed mall
        // prefix plus 123.jpg; other sources append the record's cover path to an image host
        // prefix.
        if (0 == book.getDataSource()) {
            String sku = book.getSku();
            if (sku != null) {
                cover = StringUtil.concat("http://mall.books.example/Mall/Images/Book/Cover/Big/", sku, ".jpg");
            }
        } else {
            String bookCover = book.getCover();
            if (bookCover != null) {
                cover = StringUtil.concat("http://img.books.example/crfdimages", bookCover);
            }
        }
        // Loads with the adapter's stored context rather than the row's.
        Glide.with(context)
                .load(cover).apply(coverOptions)
                .into(holder.mCoverView);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.think_book_divider)
        public View mDivider;

        @BindView(R.id.think_book_cover)
        public ImageView mCoverView;

        @BindView(R.id.think_book_earpiece_icon)
        public ImageView mEarpieceIcon;

        @BindView(R.id.think_book_course_icon)
        public ImageView mCourseIcon;

        @BindView(R.id.think_book_title)
        public MarkTextView mTitleText;

        @BindView(R.id.think_book_author)
        public TextView mAuthorText;

        public ViewHolder(View source) {
            ButterKnife.bind(this, source);
        }
    }
}
