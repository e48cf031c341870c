package layout;

import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Layout params for the header and footer views added to a ListView.
 */
public final class LayoutParamsFactory {

    private LayoutParamsFactory() {
    }

    // Full width, as high as the view's content
    public static AbsListView.LayoutParams create() {
        return new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
