/*
 * Binds one COU0701 row, taking its cover path from a JSON extend field. The constructor attaches
 * tagged click and long-click listeners. bind shows the title and a yyyy-MM-dd date, or the raw
 * add time when it is not numeric. It then resolves a cover path and loads it with the
 * default-cover placeholder.
 */
package app.catalog.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0001;
import com.drarorel.reader.bean.COU.COU0701;

import util.StringUtil;
import app.audio.callbacks.ClickDispatcher;
import app.bookshelf2.ItemLongClickListener;
import app.collection2.CouAdapter;
import app.util2.DensityUtils;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import image.ImageOptions;
import common.ImageUtils;

public class ExtendCoverViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final ImageOptions defaultIcon = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public ExtendCoverViewHolder(View itemView, final CouAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 13));
        itemView.setOnLongClickListener(new ItemLongClickListener(this, adapter, 4));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter adapter) {
        final COU0001 model = (COU0701) listItem;
        final CouAdapter recyclerAdapter = (CouAdapter) adapter;

        final ImageView cover = (ImageView) findView(R.id.cou_0701_cover);
        final TextView title = (TextView) findView(R.id.cou_0701_title);
        final TextView time = (TextView) findView(R.id.cou_0701_time);

        title.setText(model.getTitle());
        // The date is formatted into a local first, so a single setText covers both the formatted
        // and the raw case.
        String date = model.getAddTime();
        try {
            date = DensityUtils.formatTime(Long.parseLong(date), "yyyy-MM-dd");
        } catch (Exception e) {
            // not a timestamp, keep the raw value
        }
        time.setText(date);

        // extendField is expected to hold JSON with a bookcover entry. A plain string fails to
        // parse and is kept as the path itself, while a JSON object without bookcover gives null.
        String url = model.getExtendField();
        try {
            url = JSON.parseObject(url).getString("bookcover");
        } catch (Exception ignore) {
            // not JSON, keep the raw value
        }
        // A null path, from a missing key or a null field, becomes an empty URL. Any other path is
        // appended to the fixed image base.
        url = url == null ? "" : StringUtil.concat("http://library.example/crfdimages", url);
        Glide.with(cover)
                .load(url)
                .apply(defaultIcon)
                .into(cover);
    }



}
