/*
 * Binds one purchase list row of type PCF0700: it shows the product title, the add time cut down
 * from date-and-time to date-only form when conversion succeeds, and a cover image loaded through
 * Glide with a default-cover placeholder. Clicks anywhere on the row go to a ClickDispatcher built
 * from this holder and the adapter. bind expects a PCF0700 item and a PcfAdapter.
 */
package app.purchase.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PCF.PCF0700;

import java.util.Objects;

import adapter.FooterAdapter;
import zalsanix.detail.ClickDispatcher;
import common.ImageUtils;
import app.util2.DateUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import image.ImageLoader;
import pcf.adapter.PcfAdapter;

public class Pcf0700ViewHolder extends BaseViewHolder {
    /**
     * Built once per holder and applied to the cover request on every bind.
     */
    public final ImageOptions defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);
    public static final int VIEW_TYPE = 0;

    public Pcf0700ViewHolder(View view, PcfAdapter adapter) {
        super(view);
        view.setOnClickListener(new ClickDispatcher(this, adapter, 2));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        PCF0700 item = (PCF0700) data;
        // The cast fails for any adapter that is not a PcfAdapter; the result is used only in the
        // null check below.
        PcfAdapter book = (PcfAdapter) adapter;

        TextView time = (TextView) findView(R.id.pcf_0700_time);
        TextView title = (TextView) findView(R.id.pcf_0700_title);
        ImageView cover = (ImageView) findView(R.id.pcf_0700_cover);

        title.setText(item.getProductTitle());

        String timeValue = item.getAddTime();
        Objects.requireNonNull(book);
        try {
            // If conversion throws for any reason, timeValue still holds the raw add time, and
            // that is what the view shows.
            timeValue = DateUtils.convert(timeValue, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        } catch (Exception e) {
            // keep the original text when it can't be reformatted
        }
        time.setText(timeValue);

        // The product code is the image id, passed both as the first argument and after the id
        // query prefix.
        String coverUrl = item.getProductCode();
        ImageLoader.load(
                coverUrl, "", "",
                "api/image/vbimage?id=", coverUrl,
                Glide.with(cover)
        ).apply(defaultCover).into(cover);
    }
}
