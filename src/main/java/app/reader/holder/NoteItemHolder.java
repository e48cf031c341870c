/*
 * Binds an RNR0100 search-result note, highlighting the adapter's current keyword in both the
 * comment and the source text. It chooses the icon by whether a comment exists. A click anywhere
 * on the row goes to a ClickDispatcher with type 28.
 */
package app.reader.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RNR.RNR0100;

import app.ui.click.ClickDispatcher;
import adapter.FooterAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import app.adapter2.RnrResultAdapter;
import app.util2.HtmlHighlighter;
import app.util.AppUtils;

public class NoteItemHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public NoteItemHolder(View itemView, RnrResultAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 28));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter rawAdapter) {
        RNR0100 data = (RNR0100) item;
        RnrResultAdapter adapter = (RnrResultAdapter) rawAdapter;

        ImageView icon = (ImageView) findView(R.id.item_note_icon);
        TextView text = (TextView) findView(R.id.item_note_text);
        TextView memo = (TextView) findView(R.id.item_note_memo);

        // A blank comment hides the text view and uses the line icon; otherwise the text is shown
        // with the mark icon.
        if (AppUtils.isBlank(data.getComment())) {
            text.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.sun_reader_icon_item_note_line);
        } else {
            text.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.sun_reader_icon_item_note_mark);
        }

        // The comment is highlighted and set even when its view is hidden, so a recycled row never
        // keeps another item's text.
        text.setText(HtmlHighlighter.highlightText(data.getComment(), adapter.keyword, "#01b51e"));
        memo.setText(HtmlHighlighter.highlightText(data.getSource(), adapter.keyword, "#01b51e"));
    }
}
