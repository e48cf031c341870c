/*
 * Fills a book info row from a PMI1000 item: a cover image, an optional label badge, a title, a
 * memo and an author line. Clicks on the whole row go to ItemClickListener together with this
 * holder and the grid adapter. bind() sets every view on each call, so a recycled row keeps
 * nothing from its previous item.
 */
package app.pmi;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI1000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.detail2.ItemClickListener;
import app.label.LabelUtils;
import app.pmi.grid.PmiGridAdapter;
import app.util.AppUtils;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;

public class BookInfoViewHolder extends BaseViewHolder {
    public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.mipmap.default_cover);
    public static final int viewType = 0;

    public BookInfoViewHolder(View view, PmiGridAdapter pmiGridAdapter) {
        super(view);
        view.setOnClickListener(new ItemClickListener(this, pmiGridAdapter, view, 23));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        PMI1000 pmi = (PMI1000) listItem;
        AppCompatImageView iconView = (AppCompatImageView) findView(R.id.pmi_1000_icon);
        TextView markView = (AppCompatTextView) findView(R.id.pmi_1000_mark);
        TextView titleView = (AppCompatTextView) findView(R.id.pmi_1000_title);
        TextView infoView = (AppCompatTextView) findView(R.id.pmi_01000_info);
        TextView authorView = (AppCompatTextView) findView(R.id.pmi_01000_author);
        // The label is looked up from LabelUtils here for the blank test and again below for the
        // text. A blank label removes the badge with GONE, so it takes no space.
        if (AppUtils.isBlank(LabelUtils.getLabel(pmi.toMarkBean()))) {
            markView.setVisibility(View.GONE);
        } else {
            markView.setVisibility(View.VISIBLE);
            markView.setText(LabelUtils.getLabel(pmi.toMarkBean()));
        }
        titleView.setText(pmi.getTitle());
        infoView.setText(pmi.getMemo());
        // The author always carries the [著] suffix, and a non-blank anchor is appended with [播].
        // Author A alone gives "A[著]"; with anchor B it gives "A[著] B[播]".
        if (AppUtils.isBlank(pmi.getAnchor())) {
            authorView.setText(AppUtils.formatLocale("%s[著]", pmi.getAuthor()));
        } else {
            authorView.setText(AppUtils.formatLocale("%s[著] %s[播]", pmi.getAuthor(), pmi.getAnchor()));
        }
        Glide.with(iconView).load(pmi.getBookCover()).apply(this.coverOptions).into(iconView);
    }
}
