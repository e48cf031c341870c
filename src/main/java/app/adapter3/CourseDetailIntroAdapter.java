/*
 * Builds the row views for the course detail intro list of CDI0000 items, on top of FooterAdapter.
 * It also serves as that adapter's span size lookup. Each of the five item_cdi layouts gets its
 * own view holder, and each holder receives this adapter. In a grid the 0400 book cover items sit
 * three to a row, while the other types fill a whole row.
 */
package app.adapter3;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.detail2.BookCoverViewHolder;
import app.detail2.Cdi0100ViewHolder;
import app.detail2.MallViewHolder;
import app.detail2.OrgViewHolder;
import app.detail2.CoursePublisherViewHolder;
import app.listener.SpanSizeLookup;

import adapter.FooterAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.CDI.CDI0000;

import holder.BaseViewHolder;

/**
 * 课程详情页简介列表适配器
 */

public class CourseDetailIntroAdapter extends FooterAdapter<CDI0000> implements SpanSizeLookup {

    public String category;

    public CourseDetailIntroAdapter() {
        // Registers this adapter as the span size source, so getSpanSize below decides how wide
        // each row is in the grid.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int viewType, GridLayoutManager layout) {
        switch (viewType) {
            case R.layout.item_cdi_0100:
            case R.layout.item_cdi_0200:
            case R.layout.item_cdi_0300:
            case R.layout.item_cdi_0500:
                return layout.getSpanCount();
            case R.layout.item_cdi_0400:
                // Integer division gives a third of the row. A span count of 9 returns 3, so three
                // covers fit per row. A span count below 3 yields 0.
                return layout.getSpanCount() / 3;
            default:
                // Types not listed above, such as a footer, get a full row by default.
                return layout.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(int style, View itemView) {

        // Remains null when the layout id matches none of the cases, and that null is returned as
        // is.
        BaseViewHolder holder = null;

        switch (style) {
            case R.layout.item_cdi_0100:
                holder = new Cdi0100ViewHolder(itemView, this);
                break;
            case R.layout.item_cdi_0200:
                holder = new CoursePublisherViewHolder(itemView, this);
                break;
            case R.layout.item_cdi_0300:
                holder = new MallViewHolder(itemView, this);
                break;
            case R.layout.item_cdi_0400:
                holder = new BookCoverViewHolder(itemView, this);
                break;
            case R.layout.item_cdi_0500:
                holder = new OrgViewHolder(itemView, this);
                break;
        }

        return holder;
    }
}
