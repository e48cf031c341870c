package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the reading room's inner search bar. It exposes the back icon, the edit field, the
 * result count text, the type text (the chosen subject) with its card, and the page title.
 */
public abstract class SearchBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView head;
    public final android.view.View mDisDivider;
    public final android.widget.EditText editText;
    public final android.widget.TextView textView;
    public final android.widget.TextView titleText;
    public final androidx.cardview.widget.CardView mTypeCard;
    public final android.widget.TextView countText;
    // variables
    public android.view.View.OnClickListener mClickListener;

    /**
     * Many arguments share types: four TextViews and two ImageViews. Their order at the call sets
     * which view each field gets, and a mismatch still compiles.
     */
    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView head
            , android.widget.TextView headBack
            , android.view.View mDisDivider
            , android.widget.EditText mEditText
            , android.widget.TextView mIdeal
            , android.widget.TextView mLink
            , androidx.cardview.widget.CardView mTypeCard
            , android.widget.FrameLayout mTypeCircleView
            , androidx.constraintlayout.widget.ConstraintLayout snapLayout
            , android.widget.TextView mTypeTag
            , android.widget.ImageView mTypeTagClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.mDisDivider = mDisDivider;
        this.editText = mEditText;
        this.textView = mIdeal;
        this.titleText = mLink;
        this.mTypeCard = mTypeCard;
        this.countText = mTypeTag;
    }

    //setters
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
