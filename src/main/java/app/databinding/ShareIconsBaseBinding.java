/*
 * Abstract binding that holds three AppCompatImageView icons and a click listener that can be
 * replaced. Subclasses implement setClickHandler to store the listener and attach it on their next
 * binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ShareIconsBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final AppCompatImageView iconThird;

    /**
     * Non-final and public so setClickHandler can replace it.
     */
    public View.OnClickListener clickListener;

    /**
     * Icons are stored first, second and third in argument order.
     */
    public ShareIconsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconFirst
            , AppCompatImageView iconSecond
            , AppCompatImageView iconThird
            , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
