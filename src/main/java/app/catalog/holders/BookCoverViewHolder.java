/*
 * Binds one COU0301 saved-book row, showing its title, its add time and a cover picture built from
 * its code. The constructor attaches click and long-click listeners that carry this holder, the
 * adapter and a fixed tag. bind runs each time the row is shown and fills the three views afresh.
 */
package app.catalog.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0001;
import com.drarorel.reader.bean.COU.COU0301;

import common.ImageUtils;
import app.audio.callbacks.ClickDispatcher;
import app.bookshelf2.ItemLongClickListener;
import app.collection2.CouAdapter;
import app.util2.DensityUtils;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import image.ImageOptions;

public class BookCoverViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final ImageOptions defaultIcon = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public BookCoverViewHolder(View itemView, final CouAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 11));
        itemView.setOnLongClickListener(new ItemLongClickListener(this, adapter, 2));
    }



    @Override
    public void bind(ListItem listItem, int position, FooterAdapter adapter) {
        // The item must be a COU0301; any other list item type throws ClassCastException here.
        final COU0001 model = (COU0301) listItem;
        final CouAdapter recyclerAdapter = (CouAdapter) adapter;

        final ImageView cover = (ImageView) findView(R.id.cou_0301_cover);
        final TextView title = (TextView) findView(R.id.cou_0301_title);
        final TextView time = (TextView) findView(R.id.cou_0301_time);

        title.setText(model.getTitle());
        try {
            // addTime must be a whole-number string. For "abc" or null, parseLong throws and the
            // raw value is shown instead.
            time.setText(DensityUtils.formatTime(Long.parseLong(model.getAddTime()), "yyyy-MM-dd"));
        } catch (Exception e) {
            time.setText(model.getAddTime());
        }


        String code = model.getCode();
        // A null code loads an empty string instead of a built URL. In both cases defaultIcon
        // supplies the default-cover placeholder.
        Glide.with(cover).load(code == null ? "" : ImageUtils.buildImageUrl("http://mall.example/Mall/Images/Book/Cover/Big/", code, ".jpg"))
                .apply(defaultIcon)
                .into(cover);
    }



}
