/*
 * Row holder for JCD0300 items showing a title with a mark. Unlike MarkStatusHolder, it feeds
 * auditStatusText the item's article status rather than its status. Row clicks go to an
 * ItemClickListener built with this holder, the adapter and 12.
 */
package app.list;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCD.JCD0300;
import com.lanvarix.mark.library.MarkTextView;

import adapter.FooterAdapter;
import app.journal.JcdAdapter;
import app.util.AppUtils;
import audio.dialog.ItemClickListener;
import model.ListItem;
import holder.BaseViewHolder;

public class MarkTitleHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public MarkTitleHolder(final View itemView, final JcdAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 12));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JCD0300 bean = (JCD0300) item;
        JcdAdapter rule = (JcdAdapter) adapter;
        MarkTextView title = (MarkTextView) findView(R.id.jcd_0300_title);
        title.setMarkText(bean.getTitle(), AppUtils.auditStatusText(bean.getArticleStatus()), R.layout.item_mark);
    }

}
