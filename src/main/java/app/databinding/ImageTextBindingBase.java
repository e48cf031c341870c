/*
 * Holds an icon view, a text label and a click handler for a subclass to bind. The two views are
 * final and fixed at construction; the handler is assigned through setClickHandler, which a
 * subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public View.OnClickListener mClickHandler;
    public final AppCompatImageView mIcon;
    public final AppCompatTextView mLabel;

    public ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView Icon, AppCompatTextView Label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = Icon;
        this.mLabel = Label;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
