/*
 * Abstract holder that keeps only the icon view. The headerLayout argument is accepted but not
 * stored, and setClickHandler is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageHeaderBinding extends ViewDataBinding {

    public View.OnClickListener clickHandler;
    public final AppCompatImageView iconView;

    public ImageHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , AppCompatImageView iconView
        , LinearLayout headerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
