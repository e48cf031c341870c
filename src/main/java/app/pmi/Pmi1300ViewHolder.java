/*
 * Fills one grid cell for a PMI1300 item: a label badge hidden when blank, the title, the anchor
 * name and a cover loaded by Glide. The click handler is set once in the constructor, and bind
 * resets every view, including the badge visibility, on each reuse.
 */
package app.pmi;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adapter.FooterAdapter;
import common.ImageUtils;
import app.detail2.ItemClickHandler;
import image.ImageOptions;
import model.ListItem;
import app.label.LabelUtils;
import app.pmi.grid.PmiGridAdapter;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI1300;
import holder.BaseViewHolder;

public class Pmi1300ViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public final ImageOptions options = ImageUtils.placeholderOptions(R.mipmap.default_cover);

    public Pmi1300ViewHolder(View itemView, PmiGridAdapter adapter) {
        super(itemView);

        // Attached once per holder, with this holder, the adapter and the item view.
        itemView.setOnClickListener(new ItemClickHandler(this, adapter, itemView, 0x13));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PMI1300 pm = (PMI1300) item;
        PmiGridAdapter ada = (PmiGridAdapter) adapter;

        AppCompatImageView image = (AppCompatImageView) findView(R.id.pmi_1300_icon);
        AppCompatTextView mark = (AppCompatTextView) findView(R.id.pmi_1300_mark);

        // Computed once; a blank label hides the badge and removes its space, and a label that is
        // not blank sets the text and shows it again.
        String text = LabelUtils.getLabel(pm.toMarkBean());
        if (!AppUtils.isBlank(text)) {
            mark.setText(text);
            mark.setVisibility(View.VISIBLE);
        } else mark.setVisibility(View.GONE);

        AppCompatTextView title = (AppCompatTextView) findView(R.id.pmi_1300_text);
        AppCompatTextView anchor = (AppCompatTextView) findView(R.id.pmi_1300_name);

        title.setText(pm.getTitle());
        // Unlike the PMI1200 cell, only the anchor is shown here, with no author or suffix.
        anchor.setText(pm.getAnchor());

        // Glide.with(image) binds the load to the view, so rebinding a reused holder replaces any
        // unfinished load.
        Glide.with(image).load(pm.getBookCover()).apply(options).into(image);
    }
}
