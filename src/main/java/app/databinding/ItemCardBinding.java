/*
 * Abstract data-binding base holding typed handles to the views of a card-style item: texts,
 * images, nested CardViews, a divider and a ViewAnimator. The constructor forwards three arguments
 * to ViewDataBinding and stores fifteen of the views under its own field names. Concrete
 * subclasses implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {

    /**
     * topBadge, bodyBadge, bottomTitle and stateLayout are not stored. cardView comes from
     * bodyIcon rather than from either badge CardView, and footerText comes from bodyState.
     */
    public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView topTitle, AppCompatImageView topIcon, CardView topBadge, AppCompatTextView topSub, AppCompatTextView bodyTitle, AppCompatImageView bodyImage, CardView bodyBadge, CardView bodyIcon, AppCompatImageView bodyBadgeIcon, View divider, AppCompatTextView bodyState, AppCompatTextView bottomLeftTitle, AppCompatImageView bottomRightIcon, AppCompatTextView bottomLeftSub, AppCompatTextView bottomRightSub, AppCompatTextView bottomTitle, ViewAnimator switcher, ConstraintLayout stateLayout, AppCompatTextView stateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = topTitle;
        this.iconImage = topIcon;
        this.subtitleText = topSub;
        this.detailText = bodyTitle;
        this.photoImage = bodyImage;
        this.cardView = bodyIcon;
        this.badgeImage = bodyBadgeIcon;
        this.footerText = bodyState;
        this.dividerView = divider;
        this.labelText = bottomLeftTitle;
        this.actionImage = bottomRightIcon;
        this.leftText = bottomLeftSub;
        this.rightText = bottomRightSub;
        this.switcher = switcher;
        this.captionText = stateTitle;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public final @NonNull AppCompatTextView titleText;

    public final @NonNull AppCompatImageView iconImage;

    public final @NonNull AppCompatTextView subtitleText;

    public final @NonNull AppCompatTextView detailText;

    public final @NonNull AppCompatImageView photoImage;

    public final @NonNull CardView cardView;

    public final @NonNull AppCompatImageView badgeImage;

    /**
     * Typed as a plain View because the divider argument is one.
     */
    public final @NonNull View dividerView;

    public final @NonNull AppCompatTextView footerText;

    public final @NonNull AppCompatTextView labelText;

    /**
     * Filled from stateTitle. The stateLayout that contains it in the argument list is not kept.
     */
    public final @NonNull AppCompatTextView captionText;

    public final @NonNull AppCompatImageView actionImage;

    public final @NonNull AppCompatTextView leftText;

    public final @NonNull AppCompatTextView rightText;

    public final @NonNull ViewAnimator switcher;

    public View.OnClickListener clickListener;
}
