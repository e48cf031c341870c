/*
 * Row holder for JDH0300 items that shows the author, the title with an audit-status mark, and a
 * shortened publish date. Clicks on the whole row go to a ClickDispatcher built with this holder,
 * the adapter and 25.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JDH.JDH0300;
import com.lanvarix.mark.library.MarkTextView;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.journal.JdhAdapter;
import app.util.AppUtils;
import model.ListItem;
import holder.BaseViewHolder;

public class JournalAuthorHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public JournalAuthorHolder(final View v, final JdhAdapter adapter) {
        super(v);
        v.setOnClickListener(new ClickDispatcher(this, adapter, 25));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JDH0300 bean = (JDH0300) item;
        JdhAdapter rule = (JdhAdapter) adapter;
        MarkTextView name = (MarkTextView) findView(R.id.jdh_0300_name);
        TextView time = (AppCompatTextView) findView(R.id.jdh_0300_time);
        AppCompatTextView author = (AppCompatTextView) findView(R.id.jdh_0300_author);
        author.setText(bean.getAuthor());
        // The mark text comes from AppUtils.auditStatusText of the item's status and is drawn with
        // the item_mark layout.
        name.setMarkText(bean.getTitle(), AppUtils.auditStatusText(bean.getStatus()), R.layout.item_mark);

        // keep only the date part of the publish time
        String publishDate = bean.getPublishDate();
        // Only values longer than 10 characters are cut; a 19-character timestamp keeps its first
        // 10, while null or a value of 10 or fewer characters is shown unchanged.
        if (publishDate != null && publishDate.length() > 10) {
            publishDate = publishDate.substring(0, 10);
        }
        time.setText(publishDate);
    }

}
