/*
 * Abstract binding for a search bar with a clear button, a search icon, a container and an input
 * field. It holds one click handler. A subclass supplies the mapped views and implements the
 * setter so a new handler is bound on the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding5 extends ViewDataBinding {

    // variables
    public View.OnClickListener clickHandler;
    // views
    public final AppCompatImageView clearButton;
    public final ImageView searchIcon;
    public final FrameLayout searchContainer;
    public final EditText searchInput;

    /**
     * The four views are assigned in parameter order, so a subclass must pass them in exactly this
     * order.
     */
    public SearchBarBinding5(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView clearButton
            , ImageView searchIcon
            , FrameLayout searchContainer
            , EditText searchInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.searchIcon = searchIcon;
        this.searchContainer = searchContainer;
        this.searchInput = searchInput;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
