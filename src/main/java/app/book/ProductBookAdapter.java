/*
 * Lists product books, giving a holder only to the item_pdu_0006 layout and null to other view
 * types. Binding fills the title with labels, shows the course or earpiece marker by book type,
 * sets an HTML summary with some markup removed, picks the author text by book type, shows the
 * category, and loads the cover with a default placeholder. Taps are handled by an
 * ItemClickListener3 given the holder, adapter, row view and code 18.
 */
package app.book;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import adapter.FooterAdapter;
import common.ImageUtils;
import app.detail2.ItemClickListener3;
import holder.BaseViewHolder;
import image.ImageOptions;
import app.label.LabelUtils;
import model.ListItem;
import app.util2.DensityUtils;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0000;
import com.drarorel.reader.bean.PDU.PDU0006;
import com.lanvarix.mark.library.MarkTextView;

import java.util.List;

public class ProductBookAdapter extends FooterAdapter<PDU0006> {
    /**
     * Stripped from the memo before HTML parsing: break and paragraph tags, non-breaking space
     * entities, and full-width and ASCII spaces.
     */
    public String[] htmlTags = {"<br/>", "<p>", "</p>", "&nbsp;", "　", " "};

    public ProductBookAdapter(List<PDU0006> mItemList) {
        super(mItemList);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View mItemView) {
        switch (viewType) {
            case R.layout.item_pdu_0006:
                return new ProductBookViewHolder(mItemView, this);
            default:
                return null;
        }
    }

    public class ProductBookViewHolder extends BaseViewHolder {
        public static final int defaultFlag = 0x0;
        public final ImageOptions defaultCover;
        public Context context;

        public ProductBookViewHolder(View mItemView, ProductBookAdapter adapter) {
            super(mItemView);
            this.context = mItemView.getContext();
            this.defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);
            // Unlike the other card holders, the listener also receives the row view itself.
            mItemView.setOnClickListener(new ItemClickListener3(this, adapter, mItemView, 18));
        }

        @Override
        public void bind(ListItem _item, int position, FooterAdapter _adapter) {
            // The cast requires items bound here to be PDU0006, the adapter's element type.
            PDU0000 item = (PDU0006) _item;
            ProductBookAdapter adapter = (ProductBookAdapter) _adapter;
            ImageView bookCover = (ImageView) findView(R.id.pdu_0006_cover);
            ImageView bookEarpieceIcon = (ImageView) findView(R.id.pdu_0006_earpiece);
            MarkTextView bookTitle = (MarkTextView) findView(R.id.pdu_0006_title);
            TextView bookSummary = (TextView) findView(R.id.pdu_0006_summary);
            TextView bookAuthor = (TextView) findView(R.id.pdu_0006_author);
            TextView bookClassify = (TextView) findView(R.id.pdu_0006_classify);
            TextView bookCourse = (AppCompatTextView) findView(R.id.pdu_0006_course);

            bookTitle.setMarkText(item.getTitle(), LabelUtils.getLabel(item.toMarkBean()), R.layout.item_book_mark);
            // Markers use INVISIBLE rather than GONE, so both keep their space in the layout. Type
            // 1 shows the course marker, type 0 the earpiece, and other types neither.
            bookCourse.setVisibility(item.getBookType() == 1 ? View.VISIBLE : View.INVISIBLE);
            bookEarpieceIcon.setVisibility(item.getBookType() == 0 ? View.VISIBLE : View.INVISIBLE);
            // A blank memo shows nothing. Otherwise patterns are removed, then the text is trimmed
            // and parsed, so "<p> Notes </p>" becomes "Notes".
            bookSummary.setText(AppUtils.isBlank(item.getMemo()) ? "" : Html.fromHtml(DensityUtils.replacePatterns(item.getMemo(), ProductBookAdapter.this.htmlTags, "").trim()));
            // Type 0 adds a suffix, e.g. author Li gives "Li[著]". Type 1 shows the anchor instead.
            // Types outside 0, 1 and 3 clear the author text.
            switch (item.getBookType()) {
                case 0:
                    bookAuthor.setText(AppUtils.formatLocale("%s[著]", item.getAuthor()));
                    break;
                case 1:
                    bookAuthor.setText(item.getAnchor());
                    break;
                case 3:
                    // Type 3 shows the author without the suffix.
                    bookAuthor.setText(item.getAuthor());
                    break;
                default:
                    bookAuthor.setText("");
                    break;
            }
            bookClassify.setText(item.getCateName());
            // INVISIBLE keeps the category slot when the name is blank.
            bookClassify.setVisibility(AppUtils.isBlank(item.getCateName()) ? View.INVISIBLE : View.VISIBLE);
            // The cover loads with placeholder options built once in the constructor.
            Glide.with(context).load(item.getBookCover()).apply(defaultCover).into(bookCover);
        }
    }
}
