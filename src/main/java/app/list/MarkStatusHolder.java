/*
 * Row holder for JCD1300 items that shows a title followed by a mark. The mark is
 * AppUtils.auditStatusText of the item's status, drawn with the item_mark layout. Row clicks go to
 * a ClickDispatcher from app.ui.click built with this holder, the adapter and 15.
 */
package app.list;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCD.JCD1300;
import com.lanvarix.mark.library.MarkTextView;

import adapter.FooterAdapter;
import app.journal.JcdAdapter;
import app.ui.click.ClickDispatcher;
import app.util.AppUtils;
import model.ListItem;
import holder.BaseViewHolder;

public class MarkStatusHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public MarkStatusHolder(final View v, final JcdAdapter adapter) {
        super(v);
        v.setOnClickListener(new ClickDispatcher(this, adapter, 15));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JCD1300 bean = (JCD1300) item;
        JcdAdapter rule = (JcdAdapter) adapter;
        MarkTextView title = (MarkTextView) findView(R.id.jcd_1300_title);
        title.setMarkText(bean.getTitle(), AppUtils.auditStatusText(bean.getStatus()), R.layout.item_mark);
    }
}
