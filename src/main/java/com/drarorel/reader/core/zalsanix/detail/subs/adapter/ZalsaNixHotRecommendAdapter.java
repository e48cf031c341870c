/*
 * Shows a capped list of recommended books in an AdapterView. The caller assigns items, and
 * getView reuses rows through a holder stored as the view tag. Each row is filled with the title,
 * an optional label badge, a byline chosen by book type, type icons and a cover loaded by Glide.
 * The holder's fields are filled by the generated binding through ButterKnife.bind.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.adapter;

import common.ImageUtils;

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

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TXQ.TXQ0001;

import app.label.LabelUtils;

import java.util.List;

import app.util.AppUtils;

import image.ImageOptions;

public class ZalsaNixHotRecommendAdapter extends BaseAdapter {

    public final LayoutInflater inflater;

    /**
     * When false, getView hides the byline with GONE so it takes no space.
     */
    public boolean showName;

    public final ImageOptions coverOptions;

    /**
     * Set directly by the caller and read on every getCount and getView, so the AdapterView should
     * be told when it changes.
     */
    public List<TXQ0001> items;

    /**
     * Upper bound on rows shown, whatever the size of items.
     */
    public int maxCount;

    public ZalsaNixHotRecommendAdapter(Context context, int maxCount, boolean showName) {
        this.showName = showName;
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
        coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
    }

    @Override
    public int getCount() {
        // For example, 10 items with maxCount 6 report 6 rows; a null list reports 0.
        return items == null ? 0 : Math.min(items.size(), maxCount);
    }

    @Override
    public Object getItem(int position) {
        // Indexes items directly, so the position must be below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Channel0002ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view. A recycled view carries its
        // holder in its tag from the branch above.
        if (view == null) {
            view = inflater.inflate(R.layout.item_pin_de_hot_recommend, viewGroup, false);
            viewHolder = new Channel0002ViewHolder(view);
            view.setTag(viewHolder);
        } else viewHolder = (Channel0002ViewHolder) view.getTag();
        //设置数据源
        final TXQ0001 item = items.get(position);

        TextView mark = viewHolder.mark;
        String label = LabelUtils.getLabel(item.toMarkBean());
        // A blank label hides the badge with GONE, so a recycled row never shows an earlier item's
        // label.
        if (!AppUtils.isBlank(label)) {
            mark.setText(label);
            mark.setVisibility(View.VISIBLE);
        } else {
            mark.setVisibility(View.GONE);
        }

        viewHolder.text.setText(item.getTitle());
        TextView name = viewHolder.name;
        // Type 0 appends a marker to the author, so author "A" shows "A[著]". Type 1 shows the
        // anchor and type 3 the plain author.
        switch (item.getBookType()) {
            case 0:
                name.setText(AppUtils.formatLocale("%s[著]", item.getAuthor()));
                break;
            case 1:
                name.setText(item.getAnchor());
                break;
            case 3:
                name.setText(item.getAuthor());
                break;
        }


        // INVISIBLE rather than GONE keeps the icon's space, so row layout stays the same whether
        // or not the icon shows.
        viewHolder.course.setVisibility(item.getBookType() == 1 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.earpiece.setVisibility(item.getBookType() == 0 ? View.VISIBLE : View.INVISIBLE);

        viewHolder.name.setVisibility(showName ? View.VISIBLE : View.GONE);

        // The cover options give a placeholder drawable while the cover loads.
        com.bumptech.glide.Glide.with(view.getContext()).load(item.getBookCover()).apply(coverOptions).into(viewHolder.icon);
        return view;
    }

    /**
     * Holds the six row views. The constructor fills them through the generated binding.
     */
    public static class Channel0002ViewHolder {

        @BindView(R.id.hot_recommend_icon)
        public ImageView icon;

        @BindView(R.id.hot_recommend_mark)
        public TextView mark;

        @BindView(R.id.hot_recommend_earpiece)
        public AppCompatImageView earpiece;

        @BindView(R.id.hot_recommend_course)
        public AppCompatImageView course;

        @BindView(R.id.hot_recommend_text)
        public TextView text;

        @BindView(R.id.hot_recommend_name)
        public TextView name;

        public Channel0002ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
