/*
 * Binds one course row: an icon, a marked title, an author line and a plain-text summary are
 * filled from the item. A tap on the whole row goes to ItemClickListener3 type 0, which reads this
 * holder's current adapter position to find the course and open its detail screen.
 */
package app.detail2;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0202;
import com.lanvarix.mark.library.MarkTextView;

import adapter.FooterAdapter;
import app.book.AdiListAdapter;
import app.label.LabelUtils;
import app.util.AppUtils;
import app.util2.DensityUtils;
import common.ImageUtils;
import util.StringUtil;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;

public class CourseItemHolder extends BaseViewHolder {
    public final ImageOptions placeholderOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);

    /**
     * Fragments removed from the keyword text before it is parsed as HTML: line breaks, paragraph
     * tags, non-breaking space entities and both full-width and ordinary spaces.
     */
    public static String[] markers = {
            "<br/>",
            "<p>",
            "</p>",
            "&nbsp;",
            "　",
            " ",
    };

    public CourseItemHolder(View itemView, AdiListAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener3(this, adapter, itemView, 0));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        ADI0202 mAdi = (ADI0202) item;
        AdiListAdapter mAdapter = (AdiListAdapter) adapter;
        ImageView course_icon = (ImageView) findView(R.id.item_adi_0202_icon);
        MarkTextView bookTitle = (MarkTextView) findView(R.id.item_adi_0202_title);
        TextView bookAnchor = (TextView) findView(R.id.item_adi_0202_author);
        TextView bookSummary = (TextView) findView(R.id.item_adi_0202_abs);
        // Only a non-blank title is trimmed, so trim is never called on a blank value. The label
        // comes from the item's mark bean and is drawn with the item_book_mark layout.
        bookTitle.setMarkText(AppUtils.isBlank(mAdi.getBookTitle()) ? "" : mAdi.getBookTitle().trim(),
                LabelUtils.getLabel(mAdi.toMarkBean()), R.layout.item_book_mark);
        bookAnchor.setText(mAdi.getAnchor());
        // A blank keyword gives an empty summary. Otherwise every marker is replaced with nothing,
        // the result is trimmed and parsed as HTML, so leftover tags and entities render as text
        // rather than markup.
        CharSequence keywords = AppUtils.isBlank(mAdi.getKeyword()) ? "" :
                Html.fromHtml(DensityUtils.replacePatterns(mAdi.getKeyword(), markers, "").trim());
        bookSummary.setText(keywords);
        String listCover = mAdi.getListCover();
        // A null list cover loads an empty string instead of joining a fixed image host prefix
        // with null; the placeholder options apply in both cases.
        Glide.with(course_icon)
                .load(listCover != null ? StringUtil.concat("http://xyz.reader.example/crfdimages", listCover) : "")
                .apply(placeholderOptions)
                .into(course_icon);
    }
}
