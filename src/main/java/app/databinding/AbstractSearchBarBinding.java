package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a search bar with a text field and an icon.
 */
public abstract class AbstractSearchBarBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView clearButton;

    public final EditText searchInput;

    public View.OnClickListener clickListener;

    /**
     * cancelButton is stored as titleText and magnifyIcon as clearButton. Look for callers under
     * these field names, not under the parameter names.
     */
    public AbstractSearchBarBinding(Object bindingComponent, View zOne, int zOneId, TextView cancelButton, FrameLayout iconLayout, ImageView magnifyIcon, EditText inputText, ConstraintLayout searchBar) {
        super(bindingComponent, zOne, zOneId);
        this.titleText = cancelButton;
        this.clearButton = magnifyIcon;
        this.searchInput = inputText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

}
