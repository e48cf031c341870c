/*
 * Lists a book's source details (publisher, publication time, word count and ISBN), each in its
 * own layout row. Every value passes through showField, which hides the whole row when the value
 * carries no information, so only filled fields appear. No click listener is set.
 */
package app.pdd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDD.PDD0500;

import adapter.FooterAdapter;

import app.book.PddGridAdapter;
import app.util2.DensityUtils;
import holder.BaseViewHolder;
import model.ListItem;
import app.util.AppUtils;

public class PddSourceHolder extends BaseViewHolder {

    public PddSourceHolder(View itemView, PddGridAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        PDD0500 entity = (PDD0500) data;
        PddGridAdapter mAdapter = (PddGridAdapter) adapter;
        LinearLayout sourceLayout = (LinearLayout) findView(R.id.pdd_0500_source_layout);
        TextView source = (TextView) findView(R.id.pdd_0500_source);
        LinearLayout timeLayout = (LinearLayout) findView(R.id.pdd_0500_time_layout);
        TextView time = (TextView) findView(R.id.pdd_0500_time);
        LinearLayout numberLayout = (LinearLayout) findView(R.id.pdd_0500_number_layout);
        TextView number = (TextView) findView(R.id.pdd_0500_word_number);
        LinearLayout bookNumberLayout = (LinearLayout) findView(R.id.pdd_0500_book_number_layout);
        TextView bookNumber = (TextView) findView(R.id.pdd_0500_book_number);
        showField(entity.getPublisher(), sourceLayout, source);
        String pubtime = entity.getPubtime();
        // The time is cut from a full date-time pattern down to its date part; if parsing fails,
        // the raw text is shown rather than dropping the row.
        try {
            pubtime = DensityUtils.convertDate(pubtime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        } catch (Exception e) {
            // keep the unformatted time
        }
        showField(AppUtils.formatLocale("%s", pubtime), timeLayout, time);
        showField(entity.getWordCount(), numberLayout, number);
        showField(entity.getIsbn(), bookNumberLayout, bookNumber);
    }

    /**
     * Hides the row and leaves its old text in place for blank content, the text null in any
     * letter case, or a lone double dash. Otherwise it sets the text and shows the row. For
     * example, "NULL" and "--" both hide the row, while "0" is shown.
     */
    public final void showField(String content, View layout, TextView textView) {
        if (!AppUtils.isBlank(content) && !"null".equalsIgnoreCase(content) && !"--".equals(content)) {
            textView.setText(content);
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
