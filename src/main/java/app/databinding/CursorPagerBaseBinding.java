/*
 * Holds the views of a page with a search bar, a clear icon, a CursorView, an empty text, a
 * content ViewAnimator, a title and a ViewPager, plus one click-listener variable. Subclasses
 * collect these views, pass them to the constructor and implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanvarix.cursor.library.CursorView;

public abstract class CursorPagerBaseBinding extends ViewDataBinding
{

    /**
     * MonitorPageBinding2 passes this same type to setContainedBinding, so it is a nested binding
     * rather than a view, and its own views are reached through it.
     */
    public final ClickableLayoutBindingBase searchBar;
    public final AppCompatImageView clearIcon;
    public final CursorView cursorView;
    public final TextView emptyText;
    public final ViewAnimator contentSwitcher;
    public final AppCompatTextView pageTitle;
    public final ViewPager pager;

    public CursorPagerBaseBinding(Object bindingComponent, View root, int localFieldCount, ClickableLayoutBindingBase searchBar, AppCompatImageView clearIcon, CursorView cursorView, TextView emptyText, ViewAnimator contentSwitcher, AppCompatTextView pageTitle, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);

        this.searchBar = searchBar;
        this.clearIcon = clearIcon;
        this.cursorView = cursorView;
        this.emptyText = emptyText;
        this.contentSwitcher = contentSwitcher;

        this.pageTitle = pageTitle;
        this.pager = pager;
    }

    public abstract void setClickListener(View.OnClickListener variable);

    public View.OnClickListener clickListener;

}
