/*
 * Binds one COU0601 corpus row, showing its title, its add time and a picture fetched by the
 * item's code. The constructor wires click and long-click listeners tagged for this kind of row.
 * bind runs on every display and fills all three views again, using the corpus wait icon as
 * placeholder.
 */
package app.catalog.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0001;
import com.drarorel.reader.bean.COU.COU0601;

import common.ImageUtils;
import app.bookshelf2.LongClickHandler;
import app.collection2.CouAdapter;
import app.recycler.click.ItemClickDispatcher;
import app.util2.DensityUtils;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import image.ImageOptions;

public class CorpusItemViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final ImageOptions defaultIcon = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);


    public CorpusItemViewHolder(View itemView, final CouAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 9));
        itemView.setOnLongClickListener(new LongClickHandler(this, adapter, 4));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter adapter) {
        // Only a COU0601 item is accepted; any other type makes this cast throw.
        final COU0001 model = (COU0601) listItem;
        final CouAdapter recyclerAdapter = (CouAdapter) adapter;

        final ImageView cover = (ImageView) findView(R.id.cou_0601_cover);
        final TextView title = (TextView) findView(R.id.cou_0601_title);
        final TextView time = (TextView) findView(R.id.cou_0601_time);


        title.setText(model.getTitle());
        try {
            // A non-numeric or null addTime makes parsing throw, and the raw text is shown
            // unformatted.
            time.setText(DensityUtils.formatTime(Long.parseLong(model.getAddTime()), "yyyy-MM-dd"));
        } catch (Exception e) {
            time.setText(model.getAddTime());
        }


        String code = model.getCode();
        // The code is placed directly into the id query parameter, with a fixed requested size of
        // 500 by 300.
        Glide.with(cover).load("https://media.example/m013/e/home/corpuspic?id=" + code + "&width=500&height=300")
                .apply(defaultIcon)
                .into(cover);
    }



}
