/*
 * Declares the fields and setters shared by list-page bindings: a back button, a ListView with a
 * header view, a ViewAnimator and a title. It also holds a click listener and an item click
 * listener, which subclasses assign through the two abstract setters. Subclasses call this
 * constructor with views already taken from their view array.
 */
package app.databinding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListPageBinding2 extends ViewDataBinding {

    public View.OnClickListener clickListener;
    public AdapterView.OnItemClickListener itemClickListener;
    public final AppCompatImageView backButton;
    public final ListView listView;
    public final View headerView;
    public final ViewAnimator switcher;
    public final AppCompatTextView titleText;

    /**
     * The listener fields are not set here, so they start null until a setter runs.
     */
    public ListPageBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backIcon, ConstraintLayout headerLayout, ListView listView, View headerView, AppCompatImageView backButton, ViewAnimator switcher, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.headerView = headerView;
        this.backButton = backButton;
        this.switcher = switcher;
        this.titleText = titleText;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    /**
     * Implementations store the item listener for the ListView, in the same way setClickListener
     * stores the view listener.
     */
    public abstract void setItemClickListener(AdapterView.OnItemClickListener listener);

}
