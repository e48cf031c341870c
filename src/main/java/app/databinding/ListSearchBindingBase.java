/*
 * Holds the views of a screen with a back icon, a second icon, a text input, a ListView and a
 * title, plus a click handler. The views are final and fixed at construction from whatever the
 * subclass mapped; setClickHandler, and with it how the handler is applied, is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ListSearchBindingBase extends ViewDataBinding {
    public View.OnClickListener mClickHandler;
    public final AppCompatImageView mBack;
    public final ImageView mIcon;
    public final EditText mInput;
    public final ListView mList;
    public final TextView mTitle;

    public ListSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView Back, ImageView Icon, EditText Input, ListView List, TextView Title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBack = Back;
        this.mIcon = Icon;
        this.mInput = Input;
        this.mList = List;
        this.mTitle = Title;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
