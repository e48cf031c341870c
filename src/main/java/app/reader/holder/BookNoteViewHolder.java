/*
 * Binds one search-result row that pairs a book with its matching notes: a cover, a highlighted
 * title and author, a note total, and an optional preview of a matching note with a link to all
 * results. The constructor gives three tappable areas listeners that share this holder and the
 * adapter, each with its own numeric code. bind picks the cover source from the item's type and
 * category, then fills every text from the item, highlighting the adapter's current keyword. bind
 * casts its arguments, so it expects an RNR0200 item and a RnrResultAdapter.
 */
package app.reader.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RNR.RNR0200;

import adapter.FooterAdapter;
import zalsanix.detail.ClickDispatcher;
import app.util2.HtmlHighlighter;
import model.ListItem;
import listener.ActionClickListener;
import app.adapter2.RnrResultAdapter;
import app.util.AppUtils;
import holder.BaseViewHolder;

public class BookNoteViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public BookNoteViewHolder(View itemView, RnrResultAdapter adapter) {
        super(itemView);
        final View bookView = findView(R.id.click_book);
        final View noteView = findView(R.id.click_note);
        final View moreView = findView(R.id.more);

        // Each listener gets this holder, the adapter and its own code (0, 21, 5); the views are
        // found once here, whereas bind looks its views up again on every call.
        bookView.setOnClickListener(new ItemClickListener(this, adapter, 0));
        noteView.setOnClickListener(new ActionClickListener(this, adapter, 21));
        moreView.setOnClickListener(new ClickDispatcher(this, adapter, 5));
    }

    @Override
    public void bind(ListItem item, final int position, final FooterAdapter w) {
        // Any other item or adapter type makes these casts throw ClassCastException.
        RNR0200 model = (RNR0200) item;
        RnrResultAdapter adapter = (RnrResultAdapter) w;

        final ImageView coverView = (ImageView) findView(R.id.cover);
        final TextView titleView = (TextView) findView(butterknife.R.id.title);
        final TextView authorView = (TextView) findView(R.id.author);
        final TextView numView = (TextView) findView(R.id.num);
        final ImageView noteIconView = (ImageView) findView(R.id.item_note_icon);
        final TextView noteTextView = (TextView) findView(R.id.item_note_text);
        final TextView noteMemoView = (TextView) findView(R.id.item_note_memo);
        final TextView moreView = (TextView) findView(R.id.more);
        final View clickNoteView = findView(R.id.click_note);

        // Type 1 rows show a bundled icon chosen from the numeric category instead of a remote
        // cover; every other type loads getCoverpic with the adapter's shared cover options.
        if (1 == model.getType()) {
            if (!AppUtils.isBlank(model.getCate())) {
                // parseInt throws NumberFormatException for a non-numeric category such as "abc";
                // the catch gives it the same share-paper icon as a blank or unmatched category,
                // so every type 1 row gets an icon.
                try {
                    switch (Integer.parseInt(model.getCate())) {
                        case 201:
                            Glide.with(coverView).load(R.drawable.icon_note_jou).into(coverView);
                            break;
                        case 202:
                            Glide.with(coverView).load(R.drawable.icon_note_new).into(coverView);
                            break;
                        case 203:
                            Glide.with(coverView).load(R.drawable.icon_note_con).into(coverView);
                            break;
                        default:
                            Glide.with(coverView).load(R.drawable.icon_note_share_paper).into(coverView);
                            break;
                    }
                } catch (Exception e) {
                    Glide.with(coverView).load(R.drawable.icon_note_share_paper).into(coverView);
                }
            } else {
                Glide.with(coverView).load(R.drawable.icon_note_share_paper).into(coverView);
            }
        } else {
            Glide.with(coverView).load(model.getCoverpic()).apply(adapter.coverOptions).into(coverView);
        }

        // Title, author, comment and source are all highlighted with the same colour and the same
        // adapter keyword.
        titleView.setText(HtmlHighlighter.highlightText(model.getFilename(), adapter.keyword, "#01b51e"));//高亮关键字
        authorView.setText(HtmlHighlighter.highlightText(model.getAuthor(), adapter.keyword, "#01b51e"));
        // A zero total leaves the count empty instead of showing 0; a total of 3 gives the
        // formatted label with 3.
        numView.setText(0 == model.getSumCount() ? "" : AppUtils.formatLocale("%d个笔记", model.getSumCount()));

        // With no search hits the whole note area, including the more link, is hidden, and its
        // texts are not reset in this branch.
        if (0 == model.getSearchCount()) {
            clickNoteView.setVisibility(View.GONE);
        } else {
            clickNoteView.setVisibility(View.VISIBLE);
            // A blank comment is treated as a plain highlight, so the text line is hidden and the
            // line icon shown; otherwise the comment is shown with the mark icon.
            if (AppUtils.isBlank(model.getComment())) {
                noteTextView.setVisibility(View.GONE);
                noteIconView.setImageResource(R.drawable.sun_reader_icon_item_note_line);//划线标记
            } else {
                noteTextView.setVisibility(View.VISIBLE);
                noteIconView.setImageResource(R.drawable.sun_reader_icon_item_note_mark);//评语标记
            }

            noteTextView.setText(HtmlHighlighter.highlightText(model.getComment(), adapter.keyword, "#01b51e"));//笔记内容--高亮关键字
            noteMemoView.setText(HtmlHighlighter.highlightText(model.getSource(), adapter.keyword, "#01b51e"));//笔记出处--高亮关键字
            // The link counts search hits, not the note total shown above; 4 hits gives the label
            // with 4.
            moreView.setText(AppUtils.formatLocale("查看本书全部%d个结果 >", model.getSearchCount()));
        }
    }

}
