/*
 * Fills one grid cell for a PMI1100 item: an optional label badge, title, memo, anchor name and a
 * cover image loaded by Glide. The click listener is attached once when the holder is created,
 * while bind runs on every reuse, so bind must set every view, including the badge visibility.
 */
package app.pmi;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adapter.FooterAdapter;
import common.ImageUtils;
import app.detail2.ItemClickListener2;
import image.ImageOptions;
import model.ListItem;
import app.label.LabelUtils;
import app.pmi.grid.PmiGridAdapter;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI1100;
import holder.BaseViewHolder;

public class Pmi1100ViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    /**
     * Built once per holder and applied to every cover load in bind.
     */
    public final ImageOptions options = ImageUtils.placeholderOptions(R.mipmap.default_cover);

    public Pmi1100ViewHolder(View itemView, PmiGridAdapter adapter) {
        super(itemView);

        // Attached once here rather than in bind; it receives this holder, the adapter and the
        // item view.
        itemView.setOnClickListener(new ItemClickListener2(this, adapter, itemView, 23));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PMI1100 pm = (PMI1100) item;
        PmiGridAdapter ada = (PmiGridAdapter) adapter;

        AppCompatImageView image = (AppCompatImageView) findView(R.id.pmi_1100_icon);
        AppCompatTextView mark = (AppCompatTextView) findView(R.id.pmi_1100_mark);
        AppCompatTextView head = (AppCompatTextView) findView(R.id.pmi_1100_title);
        AppCompatTextView text = (AppCompatTextView) findView(R.id.pmi_1100_info);
        AppCompatTextView name = (AppCompatTextView) findView(R.id.pmi_1100_author);

        // Both branches set visibility, so a hidden badge from a previously bound item does not
        // carry over to a reused holder. GONE also removes the badge's space.
        if (AppUtils.isBlank(LabelUtils.getLabel(pm.toMarkBean())))
            mark.setVisibility(View.GONE);
        else {
            mark.setVisibility(View.VISIBLE);
            mark.setText(LabelUtils.getLabel(pm.toMarkBean()));
        }
        head.setText(pm.getTitle());
        text.setText(pm.getMemo());
        name.setText(pm.getAnchor());

        // Glide.with(image) ties the load to the view, and into(image) replaces any load still
        // running for a previously bound item.
        Glide.with(image).load(pm.getBookCover()).apply(options).into(image);
    }
}
