/*
 * Binds a PMI0500 book item to a grid cell showing a cover, an optional label badge, a title, a
 * name line and two type icons. The book type drives both the name text and which of the course
 * and earpiece icons shows. The cover is loaded through Glide with a placeholder from
 * coverOptions. Clicks on the cell go to ItemClickHandler with this holder and the grid adapter.
 */
package app.pmi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI0500;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.detail2.ItemClickHandler;
import app.label.LabelUtils;
import app.pmi.grid.PmiGridAdapter;
import app.util.AppUtils;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;

public class BookViewHolder extends BaseViewHolder {
    public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.mipmap.default_cover);
    public static final int viewType = 0;

    public BookViewHolder(View view, PmiGridAdapter pmiGridAdapter) {
        super(view);
        view.setOnClickListener(new ItemClickHandler(this, pmiGridAdapter, view, 17));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        PMI0500 pmi = (PMI0500) listItem;
        AppCompatImageView iconView = (AppCompatImageView) findView(R.id.pmi_0500_icon);
        TextView markView = (AppCompatTextView) findView(R.id.pmi_0500_mark);
        ImageView earpieceView = (AppCompatImageView) findView(R.id.pmi_0500_earpiece);
        TextView courseView = (AppCompatTextView) findView(R.id.pmi_0500_course);
        // The label is computed once and reused. A blank label hides the badge with GONE;
        // otherwise its text is set and the badge is made visible.
        String label = LabelUtils.getLabel(pmi.toMarkBean());
        if (!AppUtils.isBlank(label)) {
            markView.setText(label);
            markView.setVisibility(View.VISIBLE);
        } else {
            markView.setVisibility(View.GONE);
        }
        TextView titleView = (AppCompatTextView) findView(R.id.pmi_0500_text);
        TextView nameView = (AppCompatTextView) findView(R.id.pmi_0500_name);
        titleView.setText(pmi.getTitle());
        // A blank book type shows the plain author. Type "0" marks the author with [著] and adds
        // the anchor with [播] if present: author "A" and anchor "B" give "A[著] B[播]". Type "1"
        // shows only the anchor and "3" only the author. Other types show no name.
        if (AppUtils.isBlank(pmi.getBookType())) {
            nameView.setText(pmi.getAuthor());
        } else {
            String bookType = pmi.getBookType();
            switch (bookType) {
                case "0":
                    if (!AppUtils.isBlank(pmi.getAnchor())) {
                        nameView.setText(AppUtils.formatLocale("%s[著] %s[播]", pmi.getAuthor(), pmi.getAnchor()));
                        break;
                    } else {
                        nameView.setText(AppUtils.formatLocale("%s[著]", pmi.getAuthor()));
                        break;
                    }
                case "1":
                    nameView.setText(pmi.getAnchor());
                    break;
                case "3":
                    nameView.setText(pmi.getAuthor());
                    break;
                default:
                    // Clearing the text matters for recycled cells, which would otherwise keep the
                    // previous book's name.
                    nameView.setText("");
                    break;
            }
        }
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden icon still keeps its space.
        // Putting the constant first in equals also copes with a null type. Type "1" shows only
        // the course icon and "0" only the earpiece. A blank type, or any other type such as "3",
        // hides both.
        courseView.setVisibility("1".equals(pmi.getBookType()) ? 0 : 4);
        earpieceView.setVisibility("0".equals(pmi.getBookType()) ? 0 : 4);
        Glide.with(iconView).load(pmi.getBookCover()).apply(this.coverOptions).into(iconView);
    }
}
