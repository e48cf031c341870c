/*
 * Footer row that shows the child of its ViewAnimator named by the adapter's footerState; itemView
 * must be a ViewAnimator, and bind reads the adapter passed in, not the field.
 */
package holder;

import android.view.View;
import android.widget.ViewAnimator;

import adapter.FooterAdapter;
import model.ListItem;

/**
 * The footer row of a FooterAdapter: a ViewAnimator whose child footerState is shown.
 */
public class FooterViewHolder extends BaseViewHolder {

    public final FooterAdapter adapter;

    public FooterViewHolder(View itemView, FooterAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        ViewAnimator animator = (ViewAnimator) itemView;
        // A state outside 0 to childCount - 1 leaves the view as it is: with three children, state
        // 3 does nothing.
        if (adapter.footerState >= 0 && adapter.footerState < animator.getChildCount()
                && animator.getDisplayedChild() != adapter.footerState) {
            animator.setDisplayedChild(adapter.footerState);
        }
    }
}
