/*
 * Feeds a list widget with rows for BookShelfSearchBean items, and each row shows a title, a
 * format icon, the date the item was stored and its size. getView inflates a row once, keeps its
 * ViewHolder in the view tag and reuses that holder for recycled rows, then fills every field from
 * the bean at that position. getCount treats a null list as empty. getItem and getView read the
 * list directly, so they need a list that holds the position.
 */
package com.drarorel.reader.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.BookShelfSearchBean;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.util.AppUtils;

public class BookShelfSearchAdapter extends BaseAdapter {

    public List<BookShelfSearchBean> data;
    public Context context;

    public BookShelfSearchAdapter(Context context, List<BookShelfSearchBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_bookshelf_search_of_listview,
                    container, false);
            holder = new ViewHolder(view);
            // Keeping the holder in the tag lets a recycled view skip the id lookups; the cast in
            // the else branch relies on every reused view having been inflated by this method.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BookShelfSearchBean bean = data.get(position);
        // 书籍标题
        holder.mTitleText.setText(bean.getName());
        // 书籍icon
        String bookFormat = bean.getMime();
        // A blank or unknown mime falls back to the generic bookshelf icon. Matching is on the
        // lower-cased value, so "PDF" still picks the pdf icon.
        if (AppUtils.isBlank(bookFormat)) {
            holder.mIconView.setImageResource(R.drawable.journal_bookshelf_lv);
        } else {
            switch (bookFormat.toLowerCase()) {
                case "pdf":
                    holder.mIconView.setImageResource(R.drawable.format_pdf_icon);
                    break;
                case "caj":
                    holder.mIconView.setImageResource(R.drawable.format_caj_icon);
                    break;
                case "epub":
                    holder.mIconView.setImageResource(R.drawable.format_epub_icon);
                    break;
                default:
                    holder.mIconView.setImageResource(R.drawable.journal_bookshelf_lv);
                    break;
            }
        }
        // 加入时间
        holder.mTimeText.setText(DateFormat.getDateInstance(DateFormat.LONG)
                .format(new Date(bean.getStoreTime())));
        // 书籍容量
        holder.mSizeText.setText(Formatter.formatFileSize(context, bean.getSize()));

        // A size of 0 hides both the size text and its divider, so the row shows only the date.
        // Visibility is set in both directions because a recycled row keeps whatever state it was
        // last given.
        holder.mSizeText.setVisibility(0L == bean.getSize() ? View.GONE : View.VISIBLE);
        holder.mDividerView.setVisibility(0L == bean.getSize() ? View.GONE : View.VISIBLE);
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.item_bookshelf_search_icon)
        public ImageView mIconView;

        @BindView(R.id.item_bookshelf_search_title)
        public TextView mTitleText;

        @BindView(R.id.item_bookshelf_search_time)
        public TextView mTimeText;

        @BindView(R.id.item_bookshelf_search_divider)
        public View mDividerView;

        @BindView(R.id.item_bookshelf_search_size)
        public TextView mSizeText;

        public ViewHolder(View view) {ButterKnife.bind(this, view);}
    }
}
