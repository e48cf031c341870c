/*
 * Holds the journal detail views passed by the concrete binding: the included home page binding,
 * the top-bar icons, the title line and text, the content flipper and the top-bar layout. It also
 * keeps the click listener that the subclass's setter stores and its executeBindings hands to each
 * of those targets. Each view reference is final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class JournalDetailBindingBase extends ViewDataBinding {

    public JournalDetailBindingBase(Object bindingComponent, View root, int localFieldCount, PageDetailBinding journalHomeBinding, AppCompatImageView topBarBack, View titleLine, AppCompatImageView topBarShare, AppCompatImageView topBarClose, ViewAnimator contentFlipper, AppCompatTextView titleText, ConstraintLayout topBarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.journalHomeBinding = journalHomeBinding;
        this.topBarBack = topBarBack;
        this.titleLine = titleLine;
        this.topBarShare = topBarShare;
        this.topBarClose = topBarClose;
        this.contentFlipper = contentFlipper;
        this.titleText = titleText;
        this.topBarLayout = topBarLayout;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public final PageDetailBinding journalHomeBinding;
    public final AppCompatImageView topBarBack;
    public final View titleLine;
    public final AppCompatImageView topBarShare;
    public final AppCompatImageView topBarClose;
    public final ViewAnimator contentFlipper;
    public final AppCompatTextView titleText;
    public final ConstraintLayout topBarLayout;
    /**
     * Mutable: replaced by setClickListener and read when the next pass runs.
     */
    public View.OnClickListener clickListener;
}
