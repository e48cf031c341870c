/*
 * Abstract binding for a search input bar that holds back and clear icons, an EditText and a title
 * text, plus a click listener that can be replaced. Subclasses implement setClickHandler to store
 * and apply the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView titleText;
    /**
     * Public and non-final so setClickHandler can update it.
     */
    public View.OnClickListener clickListener;

    /**
     * The order titleText, then inputText, differs from the field declarations; callers must
     * follow this parameter list.
     */
    public SearchInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backIcon
            , FrameLayout buttonContainer
            , ImageView clearIcon
            , TextView titleText
            , EditText inputText
            , CoordinatorLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
        this.inputText = inputText;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
