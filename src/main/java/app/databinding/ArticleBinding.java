/*
 * Abstract holder for a layout's views. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding and keeps nine of the passed views in public final fields.
 * The last parameter, extraLayout, is accepted but not stored. setClickHandler is left to
 * subclasses, and clickHandler is a plain public field with no change tracking here.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class ArticleBinding extends ViewDataBinding {

    public View.OnClickListener clickHandler;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconView;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView summaryText;
    public final MonitorView monitorView;
    public final View divider;
    public final AppCompatTextView authorText;
    public final AppCompatTextView dateText;
    public final ViewAnimator viewAnimator;

    /**
     * The argument order is the contract with subclasses. Swapping two views of the same type,
     * such as authorText and dateText, still compiles but puts each view in the wrong field.
     */
    public ArticleBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatImageView iconView
        , ConstraintLayout contentLayout
        , AppCompatTextView summaryText
        , MonitorView monitorView
        , View divider
        , AppCompatTextView authorText
        , AppCompatTextView dateText
        , ViewAnimator viewAnimator
        , ConstraintLayout extraLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.summaryText = summaryText;
        this.monitorView = monitorView;
        this.divider = divider;
        this.authorText = authorText;
        this.dateText = dateText;
        this.viewAnimator = viewAnimator;
    }
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
