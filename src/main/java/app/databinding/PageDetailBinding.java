/*
 * Abstract holder for a detail page's views. The constructor takes thirty-one views in a fixed
 * order after the three ViewDataBinding arguments. It stores twenty-nine of them in public final
 * fields and drops the two FlexboxLayout arguments, tagLayout and footerLayout. The fields include
 * an AppBarLayout, a MonitorView, a ViewAnimator, a FrameLayout container and many text, image and
 * divider views. setClickHandler is abstract, and clickHandler is a plain field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lanvarix.monitor.library.view.MonitorView;

public abstract class PageDetailBinding extends ViewDataBinding {

    /**
     * Set by a subclass. Assigning it directly requests no rebind.
     */
    public View.OnClickListener clickHandler;
    public final AppCompatTextView titleText;
    public final View topDivider;
    public final TextView subtitleText;
    public final AppBarLayout appBar;
    public final ConstraintLayout mainLayout;
    public final View bottomDivider;
    public final AppCompatTextView actionOne;
    public final AppCompatTextView actionTwo;
    public final View actionDivider;
    public final AppCompatImageView iconView;
    public final FrameLayout frameContainer;
    public final MonitorView monitorView;
    public final TextView infoText;
    public final AppCompatImageView arrowIcon;
    public final TextView timeText;
    public final TextView countText;
    public final TextView sizeText;
    public final ViewAnimator viewAnimator;
    public final AppCompatTextView labelOne;
    public final View labelDivider;
    public final AppCompatTextView valueOne;
    public final AppCompatTextView valueTwo;
    public final TextView tagText;
    public final TextView noteText;
    public final AppCompatTextView linkText;
    public final View footerDivider;
    public final AppCompatTextView footerText;
    public final View bottomDivider2;
    public final AppCompatTextView sourceText;

    /**
     * The order of arguments is the contract with subclasses. The View dividers (topDivider,
     * bottomDivider, actionDivider, labelDivider, footerDivider, bottomDivider2) share one type,
     * so passing one in another's place still compiles and fills the wrong field.
     */
    public PageDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , AppCompatTextView titleText
        , View topDivider
        , TextView subtitleText
        , AppBarLayout appBar
        , ConstraintLayout mainLayout
        , View bottomDivider
        , AppCompatTextView actionOne
        , AppCompatTextView actionTwo
        , View actionDivider
        , AppCompatImageView iconView
        , FrameLayout frameContainer
        , MonitorView monitorView
        , TextView infoText
        , AppCompatImageView arrowIcon
        , TextView timeText
        , TextView countText
        , TextView sizeText
        , ViewAnimator viewAnimator
        , AppCompatTextView labelOne
        , View labelDivider
        , AppCompatTextView valueOne
        , AppCompatTextView valueTwo
        , FlexboxLayout tagLayout
        , TextView tagText
        , TextView noteText
        , AppCompatTextView linkText
        , View footerDivider
        , AppCompatTextView footerText
        , FlexboxLayout footerLayout
        , View bottomDivider2
        , AppCompatTextView sourceText
    ) {
        // Only the first three arguments go to ViewDataBinding. The rest are assigned below in
        // field order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.subtitleText = subtitleText;
        this.appBar = appBar;
        this.mainLayout = mainLayout;
        this.bottomDivider = bottomDivider;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionDivider = actionDivider;
        this.iconView = iconView;
        this.frameContainer = frameContainer;
        this.monitorView = monitorView;
        this.infoText = infoText;
        this.arrowIcon = arrowIcon;
        this.timeText = timeText;
        this.countText = countText;
        this.sizeText = sizeText;
        this.viewAnimator = viewAnimator;
        this.labelOne = labelOne;
        this.labelDivider = labelDivider;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        // tagText is stored but the tagLayout argument before it is not. Likewise, footerLayout,
        // between footerText and bottomDivider2, is skipped.
        this.tagText = tagText;
        this.noteText = noteText;
        this.linkText = linkText;
        this.footerDivider = footerDivider;
        this.footerText = footerText;
        this.bottomDivider2 = bottomDivider2;
        this.sourceText = sourceText;
    }
    /**
     * The base class declares this method but never calls it.
     */
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
