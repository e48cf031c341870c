/*
 * Holds final references to five views of one layout, including a QMUI continuous nested scroll
 * container and a ViewAnimator. With no listener field or setter, it only exposes views to its
 * users.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;

public abstract class NestedScrollBinding extends ViewDataBinding {
    public final ImageView topImage;
    public final View dividerView;
    public final ImageView moreImage;
    public final QMUIContinuousNestedScrollLayout nestedLayout;
    public final ViewAnimator switcher;

    /**
     * After ViewDataBinding receives the binding state, topImage, moreImage, nestedLayout,
     * switcher and dividerView are stored by name.
     */
    public NestedScrollBinding(Object _local, View _root, int _localFieldCount, ImageView topImage, ImageView moreImage, QMUIContinuousNestedScrollLayout nestedLayout, ViewAnimator switcher, ImageView moreImage1, LinearLayout layout, View dividerView) {
        super(_local, _root, _localFieldCount);
        this.topImage = topImage;
        this.moreImage = moreImage;
        this.nestedLayout = nestedLayout;
        this.switcher = switcher;
        this.dividerView = dividerView;
    }
}
