/*
 * Abstract holder for a list layout with a header container, a list view, two animators, two texts
 * and an included footer binding, plus a click listener field that subclasses set.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding2 extends ViewDataBinding {

    public final LinearLayoutCompat headerContainer;
    public final ListView listView;
    public final ViewAnimator switcher;
    public final TextView secondText;
    public final TextView thirdText;
    public final ViewAnimator contentSwitcher;
    public final TripleTextBinding footerBinding;
    public View.OnClickListener clickListener;

    /**
     * The base constructor receives the component, root and local field count first. Each field is
     * then assigned from the parameter of the same name.
     */
    public ListBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayoutCompat headerContainer, TextView firstText, ListView listView
            , ViewAnimator switcher, TripleTextBinding footerBinding, TextView secondText
            , TextView thirdText, ViewAnimator contentSwitcher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.listView = listView;
        this.switcher = switcher;
        this.footerBinding = footerBinding;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.contentSwitcher = contentSwitcher;
    }

    /**
     * Left to subclasses. clickListener is never read in this class.
     */
    abstract public void setClickListener(View.OnClickListener clickListener);
}
