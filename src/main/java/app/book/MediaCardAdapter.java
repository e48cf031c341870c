/*
 * Lists media cards, giving a holder only to the item_pdu_0004 layout and null to other view
 * types. Each holder binds the title with labels, an HTML summary with some markup removed, the
 * anchor or author, the category, the course or earpiece marker chosen by book type, and the cover
 * with a default placeholder. Taps go through a ClickDispatcher with code 24.
 */
package app.book;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adapter.FooterAdapter;
import app.ui.click.ClickDispatcher;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import app.label.LabelUtils;
import model.ListItem;
import app.util2.DensityUtils;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0000;
import com.drarorel.reader.bean.PDU.PDU0004;
import com.lanvarix.mark.library.MarkTextView;

import java.util.List;

public class MediaCardAdapter extends FooterAdapter<PDU0000> {
    /**
     * Removed from the memo before HTML parsing: break and paragraph tags, non-breaking space
     * entities, and full-width and ASCII spaces.
     */
    public String[] htmlTags = {"<br/>", "<p>", "</p>", "&nbsp;", "　", " "};

    public MediaCardAdapter(List<PDU0000> mItemList) {
        super(mItemList);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View mItemView) {
        switch (viewType) {
            case R.layout.item_pdu_0004:
                return new MediaCardViewHolder(mItemView, this);
            default:
                return null;
        }
    }

    public class MediaCardViewHolder extends BaseViewHolder {
        public static final int defaultFlag = 0x0;
        public final ImageOptions defaultCover;
        public Context context;

        public MediaCardViewHolder(View mItemView, MediaCardAdapter adapter) {
            super(mItemView);
            this.context = mItemView.getContext();
            // The placeholder options are created once in the constructor, not on each bind.
            this.defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);
            mItemView.setOnClickListener(new ClickDispatcher(this, adapter, 24));
        }

        @Override
        public void bind(ListItem _item, int position, FooterAdapter _adapter) {
            // The cast means only PDU0004 items may reach this holder, though the list is typed
            // PDU0000.
            PDU0000 item = (PDU0004) _item;
            MediaCardAdapter adapter = (MediaCardAdapter) _adapter;
            ImageView bookCover = (ImageView) findView(R.id.pdu_0004_cover);
            AppCompatImageView bookEarpieceIcon = (AppCompatImageView) findView(R.id.pdu_0004_earpiece);
            MarkTextView bookTitle = (MarkTextView) findView(R.id.pdu_0004_title);
            TextView bookSummary = (TextView) findView(R.id.pdu_0004_summary);
            TextView bookAuthor = (TextView) findView(R.id.pdu_0004_author);
            TextView bookClassify = (TextView) findView(R.id.pdu_0004_classify);
            AppCompatTextView bookCourse = (AppCompatTextView) findView(R.id.pdu_0004_course);

            bookTitle.setMarkText(item.getTitle(), LabelUtils.getLabel(item.toMarkBean()), R.layout.item_book_mark);
            // A blank memo gives an empty summary. Otherwise patterns are removed before trimming
            // and parsing, so "&nbsp;Talk<br/>" becomes "Talk".
            bookSummary.setText(AppUtils.isBlank(item.getMemo()) ? "" : Html.fromHtml(DensityUtils.replacePatterns(item.getMemo(), MediaCardAdapter.this.htmlTags, "").trim()));
            // The anchor is shown only for book type 1, and the author is shown for all others.
            bookAuthor.setText((1 == item.getBookType()) ? item.getAnchor() : item.getAuthor());
            bookClassify.setText(item.getCateName());
            // A blank category stays INVISIBLE, so its space is kept and the row layout does not
            // shift.
            bookClassify.setVisibility(AppUtils.isBlank(item.getCateName()) ? View.INVISIBLE : View.VISIBLE);
            // The course marker is shown for type 1 and the earpiece for type 0, and both collapse
            // with GONE otherwise.
            bookCourse.setVisibility((item.getBookType() == 1) ? View.VISIBLE : View.GONE);
            bookEarpieceIcon.setVisibility((item.getBookType() == 0) ? View.VISIBLE : View.GONE);
            Glide.with(context).load(item.getBookCover()).apply(defaultCover).into(bookCover);
        }
    }
}
