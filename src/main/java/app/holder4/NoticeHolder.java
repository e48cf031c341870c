/*
 * Shows the notice text of an RJD0300 item. This holder sets no click listener.
 */
package app.holder4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RJD.RJD0300;

import adapter.FooterAdapter;
import app.journal.adapter.RjdAdapter;
import holder.BaseViewHolder;
import model.ListItem;

public class NoticeHolder extends BaseViewHolder {

    public NoticeHolder(final View view, final RjdAdapter adapter) {
        super(view);
    }

    @Override public void bind(ListItem data, int index, FooterAdapter adapter) {
        final RJD0300 item = (RJD0300) data;
        final RjdAdapter rjdAdapter = (RjdAdapter) adapter;
        final AppCompatTextView notice = (AppCompatTextView) findView(R.id.rjd_0300_notice);
        // setText replaces whatever text a recycled row showed before.
        notice.setText(item.getNotice());
    }
}
