/*
 * Holds the views of a result screen: title texts, two ListViews inside a ViewAnimator, header,
 * action and footer texts, two icons, a divider and a second ViewAnimator. It also holds a click
 * handler and an item-click handler for subclasses to apply. The view fields are final and
 * assigned once by the constructor; the two handler fields change only through the abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchResultBindingBase extends ViewDataBinding {
    public View.OnClickListener mClickHandler;
    /**
     * An AdapterView.OnItemClickListener, which reports the clicked position and row id, unlike
     * the plain View click handler above.
     */
    public AdapterView.OnItemClickListener mItemClickHandler;
    public final AppCompatTextView mTitle;
    public final TextView mSubtitle;
    public final ViewAnimator mAnimatorList;
    public final ListView mListLeft;
    public final ListView mListRight;
    public final AppCompatTextView mHeaderText;
    public final AppCompatImageView mIconLeft;
    public final AppCompatImageView mIconRight;
    public final View mDivider;
    public final AppCompatTextView mActionText;
    public final ViewAnimator mContentSwitcher;
    public final AppCompatTextView mFooterText;

    /**
     * Sixteen arguments follow the field count and must come in this order; same-typed neighbours
     * such as ListLeft and ListRight or IconLeft and IconRight would swap without a type error.
     */
    public SearchResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout Root, AppCompatTextView Title, TextView Subtitle, ItemLoadingBinding Loading,
        ViewAnimator AnimatorList, ListView ListLeft, ListView ListRight,
        AppCompatTextView HeaderText, AppCompatImageView IconLeft, AppCompatImageView IconRight,
        View Divider, ConstraintLayout ResultLayout, AppCompatTextView ActionText,
        AppCompatTextView Extra, ViewAnimator ContentSwitcher, AppCompatTextView FooterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = Title;
        this.mSubtitle = Subtitle;
        this.mAnimatorList = AnimatorList;
        this.mListLeft = ListLeft;
        this.mListRight = ListRight;
        this.mHeaderText = HeaderText;
        this.mIconLeft = IconLeft;
        this.mIconRight = IconRight;
        this.mDivider = Divider;
        this.mActionText = ActionText;
        this.mContentSwitcher = ContentSwitcher;
        this.mFooterText = FooterText;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);

    public abstract void setItemClickHandler(AdapterView.OnItemClickListener ItemClickHandler);
}
