/*
 * Abstract data-binding holder for an input bar with a back icon, a search icon and a text field;
 * the listener field is set through the abstract setClickListener that a subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractInputBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;

    public final ImageView searchIcon;

    public final EditText inputText;

    public View.OnClickListener clickListener;

    /**
     * iconLayout is accepted but not stored, and magnifyIcon is what becomes searchIcon.
     */
    public AbstractInputBinding(Object bindingComponent, View zOne, int zOneId, AppCompatImageView back, ImageView magnifyIcon,
                                   FrameLayout iconLayout, EditText inputText) {
        super(bindingComponent, zOne, zOneId);
        this.backIcon = back;
        this.searchIcon = magnifyIcon;
        this.inputText = inputText;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
