/*
 * Feeds a list widget with book rows, at most maxCount of them. getView inflates a row once,
 * stores its Channel0002ViewHolder in the view tag and reuses it for later positions. It then
 * fills the mark, title, name, type icons and cover from a TXQ0001. The items list is assigned
 * from outside, and until it is set the adapter reports no rows.
 */
package com.drarorel.reader.core.think.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarorel.reader.R;
import com.drarorel.reader.core.think.bean.TXQ0001;

import app.util.AppUtils;
import shared.app.module.ui.book.mark.util.BookUtils;
import shared.kit.text.util.TextCheck;
import util.StringUtil;

import java.util.List;

public class ThinkHotRecommendAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final RequestOptions coverOptions;
    public boolean showName;
    /**
     * Upper limit on the rows shown, whatever the size of items.
     */
    public int maxCount;

    public List<TXQ0001> items;

    public ThinkHotRecommendAdapter( Context context, int maxCount, boolean showName) {
        this.showName = showName;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        coverOptions = (RequestOptions) StringUtil.placeholderOptions(R.drawable.default_cover);
    }

    @Override
    public int getCount() {
        if (items == null) return 0;
        // For example, 12 items with maxCount 6 give 6 rows, and 4 items with maxCount 6 give 4.
        return Math.min(items.size(), maxCount);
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
        Channel0002ViewHolder viewHolder;
        // Views are recycled, so each field below is set on every call; otherwise a view kept from
        // another position would keep its old text and visibility.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_think_channel_0002, parent, false);
            viewHolder = new Channel0002ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else viewHolder = (Channel0002ViewHolder) convertView.getTag();
        TXQ0001 item = items.get(position);
        String mark = BookUtils.getMarkText(item.toMarkBean());
        // The mark badge is hidden when BookUtils returns no text.
        if (!TextCheck.isEmpty(mark)) {
            viewHolder.mark.setText(mark);
            viewHolder.mark.setVisibility(View.VISIBLE);
        } else viewHolder.mark.setVisibility(View.GONE);
        viewHolder.text.setText(item.getTitle());
        // Type 0 formats the author, type 1 uses the anchor and type 3 the raw author; other types
        // skip setting the name text.
        switch (item.getBookType()) {
            case 0:
                viewHolder.name.setText(AppUtils.formatLocale("", item.getAuthor()));
                break;
            case 1:
                viewHolder.name.setText(item.getAnchor());
                break;
            case 3:
                viewHolder.name.setText(item.getAuthor());
                break;
        }
        // INVISIBLE, unlike GONE, keeps the icon's space in the row layout.
        viewHolder.course.setVisibility(item.getBookType() == 1 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.earpiece.setVisibility(item.getBookType() == 0 ? View.VISIBLE : View.INVISIBLE);
        // showName only controls visibility; the name text is still set above.
        viewHolder.name.setVisibility(showName ? View.VISIBLE : View.GONE);
        String cover = item.getBookCover();
        // The placeholder from coverOptions is shown while the cover loads.
        Glide.with(convertView.getContext())
                .load(cover).apply(coverOptions)
                .into(viewHolder.icon);
        return convertView;
    }

    public static class Channel0002ViewHolder {
        @BindView(R.id.think_0002_icon)
        public ImageView icon;

        @BindView(R.id.think_0002_mark)
        public TextView mark;

        @BindView(R.id.think_0002_earpiece)
        public AppCompatImageView earpiece;

        @BindView(R.id.think_0002_course)
        public AppCompatImageView course;

        @BindView(R.id.think_0002_text)
        public TextView text;

        @BindView(R.id.think_0002_name)
        public TextView name;

        public Channel0002ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
