/*
 * Declares the abstract binding for a search bar layout, with its input, icons and cancel text,
 * plus a click listener that a subclass applies through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBindingBase extends ViewDataBinding
{
    public final AppCompatEditText searchInput;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView clearIcon;
    public final AppCompatTextView cancelView;
    public View.OnClickListener clickListener;

    /**
     * Fields are filled by parameter position: the first view becomes cancelView, the second
     * backIcon, the fourth clearIcon and the sixth searchInput.
     */
    public SearchBindingBase(Object component, View root, int localFieldCount,
            AppCompatTextView cancel, AppCompatImageView close, ConstraintLayout optionLayout, AppCompatImageView extend,
            FrameLayout searchLayout, AppCompatEditText searchInput)
    {
        super(component, root, localFieldCount);
        this.cancelView = cancel;
        this.backIcon = close;
        this.clearIcon = extend;
        this.searchInput = searchInput;
    }

    public abstract void setClickListener(View.OnClickListener listener);

}
