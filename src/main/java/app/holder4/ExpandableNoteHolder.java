/*
 * Binds an RPD0300 note that folds to 5 lines with an expand icon below it and opens to full
 * length with a collapse icon. The content view's listener is the app.detail2 ItemClickListener,
 * not this package's class of the same name.
 */
package app.holder4;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RPD.RPD0300;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener;
import app.journal.adapter.RpdAdapter;
import app.util2.DensityUtils;
import app.util2.ViewUtils;
import holder.BaseViewHolder;
import model.ListItem;

public class ExpandableNoteHolder extends BaseViewHolder {

    public ExpandableNoteHolder(final View view, final RpdAdapter adapter) {
        super(view);
        // Only the text view is clickable, and it goes to ItemClickListener.
        view.findViewById(R.id.rpd_0300_content).setOnClickListener(new ItemClickListener(this, view, adapter));
    }

    @Override public void bind(ListItem data, int index, FooterAdapter adapter) {
        final RPD0300 item = (RPD0300) data;
        final RpdAdapter rpdAdapter = (RpdAdapter) adapter;
        final AppCompatTextView content = (AppCompatTextView) findView(R.id.rpd_0300_content);
        content.setText(item.getContent());
        // Notes that can't expand skip the line limit and the icon.
        if (item.isCanExpand()) {
            // Closed notes stop at 5 lines, one more than the RPD0200 content block allows.
            content.setMaxLines(item.isOpen() ? Integer.MAX_VALUE : 5);
            final Drawable resource = ViewUtils.getDrawable(content.getContext(),
                    item.isOpen() ? R.drawable.pin_de_collapse_icon : R.drawable.pin_de_expand_icon);
            // Bounds must be set before setCompoundDrawables, or the icon has zero size.
            resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
            content.setCompoundDrawables(null, null, null, resource);
            // The padding puts the icon 10 dp below the last visible line.
            content.setCompoundDrawablePadding(DensityUtils.dp2px(content.getContext(), 10f));
        }
    }
}
