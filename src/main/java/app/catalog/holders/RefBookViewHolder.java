/*
 * Binds one COU0401 reference-book row. It shows the title, a publisher line taken from the extend
 * field, the add time, and a small cover resolved by the item code. The constructor wires tagged
 * click and long-click listeners. The cover request comes from ImageLoader and gets the
 * default-cover placeholder.
 */
package app.catalog.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0001;
import com.drarorel.reader.bean.COU.COU0401;

import common.ImageUtils;
import app.collection2.CouAdapter;
import app.util2.DensityUtils;
import app.bookshelf2.LongClickHandler;
import app.recycler.click.ItemClickDispatcher;
import adapter.FooterAdapter;
import model.ListItem;
import image.ImageLoader;
import holder.BaseViewHolder;
import image.ImageOptions;

public class RefBookViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final ImageOptions defaultIcon = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public RefBookViewHolder(View itemView, final CouAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 8));
        itemView.setOnLongClickListener(new LongClickHandler(this, adapter, 3));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter adapter) {
        // Only a COU0401 item is accepted; any other type throws here.
        final COU0001 model = (COU0401) listItem;
        final CouAdapter recyclerAdapter = (CouAdapter) adapter;

        final ImageView cover = (ImageView) findView(R.id.cou_0401_cover);
        final TextView title = (TextView) findView(R.id.cou_0401_title);
        final TextView time = (TextView) findView(R.id.cou_0401_time);
        final TextView publisher = (TextView) findView(R.id.cou_0401_publisher);

        title.setText(model.getTitle());
        // The publisher line shows extendField exactly as stored, without any JSON parsing.
        publisher.setText(model.getExtendField());
        try {
            // A non-numeric or null addTime is shown in raw form.
            time.setText(DensityUtils.formatTime(Long.parseLong(model.getAddTime()), "yyyy-MM-dd"));
        } catch (Exception e) {
            time.setText(model.getAddTime());
        }

        RequestManager manager = Glide.with(cover);
        String code = model.getCode();
        // ImageLoader.load receives the code twice: once beside the "code" label, and once as the
        // path part between the base and the fm_small.jpg suffix. It returns a request to which
        // defaultIcon is applied.
        ImageLoader.load(
                        code,
                        "code",
                        "https://refimages.example/crfdpic/small/",
                        code,
                        "fm_small.jpg", manager
                ).apply(defaultIcon).into(cover);
    }


}
