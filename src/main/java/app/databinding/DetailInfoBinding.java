/*
 * Abstract holder for a detail layout's views. The constructor takes twenty-one views in a fixed
 * order after the three ViewDataBinding arguments and keeps fifteen of them in public final
 * fields. yearText, issueText, noticeText, sideLayout, tagLayout and subjectText are accepted but
 * not stored. setClickHandler is abstract, and clickHandler is a plain field that nothing here
 * watches for changes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailInfoBinding extends ViewDataBinding {

    /**
     * A subclass stores the handler here. Setting the field directly does not mark anything for
     * rebinding.
     */
    public View.OnClickListener clickHandler;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView authorText;
    public final TextView dateText;
    public final TextView sourceText;
    public final TextView pagesText;
    public final TextView volumeText;
    public final View firstDivider;
    public final View secondDivider;
    public final TextView noteText;
    public final TextView keywordText;
    public final LinearLayout footerLayout;
    public final TextView linkText;
    public final TextView countText;
    public final TextView moreText;

    /**
     * Many neighbouring parameters share a type, for example the run of TextViews from titleText
     * to volumeText. A subclass that passes them out of order still compiles, so the position of
     * each argument is what decides which field it fills.
     */
    public DetailInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , LinearLayout rootLayout
        , TextView titleText
        , TextView authorText
        , TextView dateText
        , TextView yearText
        , TextView sourceText
        , TextView issueText
        , TextView pagesText
        , TextView volumeText
        , TextView noticeText
        , View firstDivider
        , RelativeLayout sideLayout
        , View secondDivider
        , TextView noteText
        , LinearLayout tagLayout
        , TextView keywordText
        , TextView subjectText
        , LinearLayout footerLayout
        , TextView linkText
        , TextView countText
        , TextView moreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.sourceText = sourceText;
        this.pagesText = pagesText;
        this.volumeText = volumeText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.noteText = noteText;
        this.keywordText = keywordText;
        this.footerLayout = footerLayout;
        this.linkText = linkText;
        this.countText = countText;
        this.moreText = moreText;
    }
    /**
     * The base class declares this method but never calls it.
     */
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
