/*
 * Fills one grid cell for a PMI1200 item: a label badge shown only when the label is not blank,
 * the title, an author line that adds the anchor when there is one, and the cover through Glide.
 * The click handler is attached once in the constructor, and bind sets every view so that reused
 * holders show only the current item.
 */
package app.pmi;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adapter.FooterAdapter;
import common.ImageUtils;
import app.detail2.ItemClickListener3;
import image.ImageOptions;
import model.ListItem;
import app.label.LabelUtils;
import app.pmi.grid.PmiGridAdapter;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI1200;
import holder.BaseViewHolder;

public class Pmi1200ViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public final ImageOptions options = ImageUtils.placeholderOptions(R.mipmap.default_cover);

    public Pmi1200ViewHolder(View itemView, PmiGridAdapter adapter) {
        super(itemView);

        // Attached once per holder; it receives this holder, the adapter and the item view.
        itemView.setOnClickListener(new ItemClickListener3(this, adapter, itemView, 21));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PMI1200 pm = (PMI1200) item;
        PmiGridAdapter ada = (PmiGridAdapter) adapter;

        AppCompatImageView image = (AppCompatImageView) findView(R.id.pmi_1200_icon);
        AppCompatTextView mark = (AppCompatTextView) findView(R.id.pmi_1200_mark);

        // The label is computed once and used for both the blank test and the text.
        String text = LabelUtils.getLabel(pm.toMarkBean());
        if (!AppUtils.isBlank(text)) {
            mark.setText(text);
            mark.setVisibility(View.VISIBLE);
        } else mark.setVisibility(View.GONE);

        AppCompatTextView title = (AppCompatTextView) findView(R.id.pmi_1200_text);
        AppCompatTextView penAnch = (AppCompatTextView) findView(R.id.pmi_1200_name);

        title.setText(pm.getTitle());
        // Author "A" with a blank anchor gives "A[著]"; with anchor "B" it gives "A[著] B[播]".
        if (AppUtils.isBlank(pm.getAnchor()))
            penAnch.setText(AppUtils.formatLocale("%s[著]", pm.getAuthor()));
        else penAnch.setText(AppUtils.formatLocale("%s[著] %s[播]", pm.getAuthor(), pm.getAnchor()));

        // into(image) replaces any load still running for this reused view and applies the
        // holder's shared options.
        Glide.with(image).load(pm.getBookCover()).apply(options).into(image);
    }
}
