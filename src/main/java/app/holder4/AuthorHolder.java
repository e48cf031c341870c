/*
 * Binds an RJD0400 row: the name and author texts, a divider that is hidden on the last item, and
 * an author line that is removed when empty. Row clicks go to a ClickDispatcher built with kind 6.
 */
package app.holder4;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RJD.RJD0400;

import adapter.FooterAdapter;
import app.journal.adapter.RjdAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import zalsanix.detail.ClickDispatcher;

public class AuthorHolder extends BaseViewHolder {

    public AuthorHolder(final View view, final RjdAdapter adapter) {
        super(view);
        view.setOnClickListener(new ClickDispatcher(this, adapter, 6));
    }

    @Override public void bind(ListItem data, int index, FooterAdapter adapter) {
        final RJD0400 item = (RJD0400) data;
        final RjdAdapter rjda = (RjdAdapter) adapter;
        final View line = findView(R.id.rjd_0400_line);
        final AppCompatTextView name = (AppCompatTextView) findView(R.id.rjd_0400_name);
        final AppCompatTextView author = (AppCompatTextView) findView(R.id.rjd_0400_author);

        name.setText(item.getName());
        author.setText(item.getAuthor());
        // INVISIBLE rather than GONE keeps the divider's space, so the last row stays the same
        // height as the rows above it.
        line.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        // TextUtils.isEmpty is true for both null and "", and GONE takes the author view out of
        // layout, so only the name line remains.
        author.setVisibility(TextUtils.isEmpty(item.getAuthor()) ? View.GONE : View.VISIBLE);
    }
}
