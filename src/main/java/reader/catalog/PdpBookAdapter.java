/*
 * Grid adapter for PDP0000 book items, built on FooterAdapter. It registers itself as the span
 * lookup, so cells with the book layout take a third of the grid width and every other view type
 * takes the full width. Holders are created here only for the book layout. Each holder binds the
 * title, the type badges, a text label and a cover image loaded with Glide.
 */
package reader.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDP.PDP0000;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener3;
import app.label.LabelUtils;
import app.listener.SpanSizeLookup;
import app.util.AppUtils;
import holder.BaseViewHolder;
import model.ListItem;
import common.ImageUtils;
import image.ImageOptions;

@SuppressWarnings("unused")
public class PdpBookAdapter extends FooterAdapter<PDP0000> implements SpanSizeLookup {

    public PdpBookAdapter() {
        // Setting the provider in the constructor makes FooterAdapter ask this class for span
        // sizes.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int position, GridLayoutManager manager) {
        // The argument is compared with a layout id, so here it acts as a view type. With a span
        // count of 6, a book cell spans 2, giving three per row, and any other type spans all 6.
        // Integer division rounds down: a span count of 4 gives 1.
        if (position == R.layout.item_pdp_0000) {
            return manager.getSpanCount() / 3;
        } else {
            return manager.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(int position, View itemView) {
        if (position == R.layout.item_pdp_0000) {
            return new PdpBookHolder(itemView, this);
        }
        // Any other view type gets null from this method.
        return null;
    }

    public static class PdpBookHolder extends BaseViewHolder {
        public static final int TYPE_DEFAULT = 0;
        public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.mipmap.default_cover);

        public PdpBookHolder(View itemView, PdpBookAdapter adapter) {
            super(itemView);
            // The click listener is attached once per holder when the holder is created, not on
            // each bind.
            itemView.setOnClickListener(new ItemClickListener3(this, adapter, itemView, 17));
        }

        @Override
        public void bind(ListItem item, int position, FooterAdapter footerAdapter) {
            PDP0000 data = (PDP0000) item;
            PdpBookAdapter adapter = (PdpBookAdapter) footerAdapter;
            TextView titleView = (TextView) findView(R.id.pdp_0000_title);
            titleView.setText(data.getBookName());
            AppCompatImageView audioSignView = (AppCompatImageView) findView(R.id.pdp_0000_audio_sign);
            AppCompatImageView courseSignView = (AppCompatImageView) findView(R.id.pdp_0000_course_sign);
            // Book type 0 shows the audio badge and 1 shows the course badge; any other value
            // hides both.
            audioSignView.setVisibility(data.getBookType() == 0 ? View.VISIBLE : View.GONE);
            courseSignView.setVisibility(data.getBookType() == 1 ? View.VISIBLE : View.GONE);
            TextView signView = (TextView) findView(R.id.pdp_0000_mark);
            // The label is built from the free-download flag, the app-sale flag and the app
            // labels.
            String label = LabelUtils.getLabelFromFlags(data.getIsFreeDownload(), data.getIsAppSale(), data.getAppLabels());
            signView.setText(label);
            // A blank label hides the mark view, so items without a label show no empty badge.
            signView.setVisibility(AppUtils.isBlank(label) ? View.GONE : View.VISIBLE);
            ImageView coverView = (ImageView) findView(R.id.pdp_0000_cover);
            // The cover is reloaded on every bind, so a reused holder shows the current item's
            // picture.
            Glide.with(coverView).load(data.getBookPic()).apply(coverOptions).into(coverView);
        }
    }
}
