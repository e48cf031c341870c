/*
 * Grid adapter for PUB0100 book items, built on FooterAdapter. It registers itself as the span
 * lookup, so cells with the item_pub_0001 layout take a third of the grid width and every other
 * view type takes the full width. Holders are created here only for that layout. Each holder shows
 * the title, audio or course badges, a label built from the item's flags, and a cover loaded with
 * Glide.
 */
package reader.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PUB.PUB0100;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener;
import app.label.LabelUtils;
import app.listener.SpanSizeLookup;
import app.util.AppUtils;
import holder.BaseViewHolder;
import model.ListItem;
import common.ImageUtils;
import image.ImageOptions;

public class PubBookAdapter extends FooterAdapter<PUB0100> implements SpanSizeLookup {

    public PubBookAdapter() {
        // Setting the provider in the constructor makes FooterAdapter ask this class for span
        // sizes.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int position, GridLayoutManager manager) {
        // The argument is compared with a layout id, so here it acts as a view type. With a span
        // count of 9, a book cell spans 3 and other types span 9. A span count below 3 gives 0.
        if (position == R.layout.item_pub_0001) {
            return manager.getSpanCount() / 3;
        } else {
            return manager.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(int position, View itemView) {
        if (position == R.layout.item_pub_0001) {
            return new PubBookHolder(itemView, this);
        }
        // Any other view type gets null from this method.
        return null;
    }

    public static class PubBookHolder extends BaseViewHolder {
        public static final int TYPE_DEFAULT = 0;
        public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.mipmap.default_cover);

        public PubBookHolder(View itemView, PubBookAdapter adapter) {
            super(itemView);
            // Unlike PdpBookAdapter, clicks go through ItemClickListener with code 19; the
            // listener is set once per holder.
            itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 19));
        }

        @Override
        public void bind(ListItem item, int position, FooterAdapter footerAdapter) {
            PUB0100 data = (PUB0100) item;
            PubBookAdapter adapter = (PubBookAdapter) footerAdapter;
            TextView titleView = (TextView) findView(R.id.pub_0001_title);
            titleView.setText(data.getBookName());
            AppCompatImageView audioSignView = (AppCompatImageView) findView(R.id.pub_0001_audio_sign);
            AppCompatImageView courseSignView = (AppCompatImageView) findView(R.id.pub_0001_course_sign);
            // Book type 2 shows the audio badge and 3 shows the course badge; types 0 and 1 show
            // neither here.
            audioSignView.setVisibility(data.getBookType() == 2 ? View.VISIBLE : View.GONE);
            courseSignView.setVisibility(data.getBookType() == 3 ? View.VISIBLE : View.GONE);
            TextView signView = (TextView) findView(R.id.pub_0001_mark);
            // Here the promotion flag takes the place of the app-sale flag used for PDP items.
            String label = LabelUtils.getLabelFromFlags(data.getIsFreeDownload(), data.getIsPromotion(), data.getAppLabels());
            signView.setText(label);
            // A blank label hides the mark view.
            signView.setVisibility(AppUtils.isBlank(label) ? View.GONE : View.VISIBLE);
            ImageView coverView = (ImageView) findView(R.id.pub_0001_cover);
            Glide.with(coverView).load(data.getBookPic()).apply(coverOptions).into(coverView);
        }
    }
}
