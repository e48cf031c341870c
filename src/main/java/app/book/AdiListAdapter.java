/*
 * Maps two row layouts of an ADI0002 list to holders bound to this adapter: the item_adi_0102
 * layout gets a BookItemHolder and item_adi_0202 gets a CourseItemHolder. Any other view type
 * yields null.
 */
package app.book;

import android.view.View;

import adapter.FooterAdapter;
import app.detail2.BookItemHolder;
import app.detail2.CourseItemHolder;
import holder.BaseViewHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0002;

import java.util.List;

public class AdiListAdapter extends FooterAdapter<ADI0002> {
    public AdiListAdapter(List<ADI0002> items) {
        super(items);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_adi_0102:
                return new BookItemHolder(view, this);
            case R.layout.item_adi_0202:
                return new CourseItemHolder(view, this);
            default:
                return null;
        }
    }
}
