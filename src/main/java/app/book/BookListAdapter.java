/*
 * Binds book entries into list rows of the item_pdu_0002 layout, inside a FooterAdapter.
 * createItemViewHolder builds a BookViewHolder for that layout, and the holder then fills the
 * cover, the labelled title, the cleaned-up summary and the author each time bind is called for a
 * position. Click handling is set up once, when the holder is created, by pointing an
 * ItemClickDispatcher at the holder and this adapter.
 */
package app.book;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0002;
import com.lanvarix.mark.library.MarkTextView;

import java.util.List;

import adapter.FooterAdapter;
import app.label.LabelUtils;
import app.recycler.click.ItemClickDispatcher;
import app.util.AppUtils;
import app.util2.DensityUtils;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;

public class BookListAdapter extends FooterAdapter<PDU0002> {

    // Markup stripped from book descriptions before they are rendered
    public String[] htmlTags = new String[]{"<br/>", "<p>", "</p>", "&nbsp;", "\u3000", " "};

    public BookListAdapter(List<PDU0002> list) {
        super(list);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        // Only the item_pdu_0002 view type gets a holder. Any other view type passed here returns
        // null.
        if (viewType == R.layout.item_pdu_0002) return new BookViewHolder(view, this);
        return null;
    }

    public class BookViewHolder extends BaseViewHolder {

        public static final int STABLE = 0;

        public Context context;
        /**
         * Built once per holder and reused on every bind, so rebinding does not rebuild the
         * placeholder options.
         */
        public final ImageOptions placeholder;

        public BookViewHolder(View view, BookListAdapter adapter) {
            super(view);
            context = view.getContext();
            placeholder = ImageUtils.placeholderOptions(R.drawable.default_cover);
            // Set in the constructor rather than in bind, so a recycled holder keeps one listener
            // no matter how often it is rebound.
            view.setOnClickListener(new ItemClickDispatcher(this, adapter, 24));
        }

        @Override
        public void bind(ListItem source, int position, FooterAdapter adapter) {
            // Both casts assume the caller passes a PDU0002 and a BookListAdapter. Any other type
            // throws ClassCastException before a view is touched.
            PDU0002 item = (PDU0002) source;
            BookListAdapter parent = (BookListAdapter) adapter;

            ImageView cover = (ImageView) findView(R.id.pdu_0002_cover);
            MarkTextView title = (MarkTextView) findView(R.id.pdu_0002_title);
            TextView summary = (TextView) findView(R.id.pdu_0002_summary);
            TextView author = (TextView) findView(R.id.pdu_0002_author);

            // The label comes from the free-download flag, the app-sale flag and the app labels,
            // and is passed to the title together with the item_book_mark layout.
            title.setMarkText(item.getTitle(), LabelUtils.getLabelFromFlags(item.getIsFreeDownload(),
                    item.getIsAPPSale(), item.getAppLabels()), R.layout.item_book_mark);
            // Tags are stripped before Html.fromHtml runs, because fromHtml would turn <p> and
            // <br/> into line breaks and &nbsp; into a non-breaking space that the list no longer
            // matches. A blank description skips parsing and shows empty text.
            CharSequence text = AppUtils.isBlank(item.getBookDes()) ? "" : Html.fromHtml(DensityUtils.replacePatterns(item.getBookDes(), htmlTags, "").trim());
            summary.setText(text);
            author.setText(item.getAuthor());

            // A null sku loads an empty string, so only the placeholder options decide what the
            // cover shows. Otherwise the URL is built from the fixed cover base path, the sku and
            // ".jpg". Because Glide loads into the same ImageView on every bind, a recycled row is
            // given a new request for the current item.
            String sku = item.getSku();
            Glide.with(context)
                    .load(sku != null ? ImageUtils.buildImageUrl("http://mall.example/Mall/Images/Book/Cover/Big/", sku, ".jpg") : "")
                    .apply(placeholder).into(cover);
        }
    }
}
