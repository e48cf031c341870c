/*
 * Abstract data-binding base holding typed handles to the views of a profile-style screen: text
 * views, circular images, header buttons with dividers, a ViewAnimator and two RecyclerViews. The
 * constructor forwards three arguments to ViewDataBinding and stores thirty-seven of its forty-one
 * view arguments under its own field names. Concrete subclasses implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PersonalCenterBinding extends ViewDataBinding {

    /**
     * saftyTitle, saftyState, bindCat and recordArrow are not kept. The rest are stored in an
     * order that does not follow the argument list, so trace each field through its assignment.
     */
    public PersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView allTitle,
                                    AppCompatTextView catTitle,
                                    AppCompatTextView idTitle,
                                    AppCompatTextView activationTitle,
                                    AppCompatTextView activationData,
                                    CircleImageView avatarIcon,
                                    ConstraintLayout headerLayout,
                                    TextView headerTitle,
                                    AppCompatTextView headerData,
                                    AppCompatTextView headerIntro,
                                    RelativeLayout headerLeftButton,
                                    View headerLeftDivider,
                                    RelativeLayout headerRightButton,
                                    View headerRightDivider,
                                    AppCompatTextView invitationTitle,
                                    AppCompatTextView accountTitle,
                                    AppCompatTextView saftyTitle,
                                    AppCompatTextView saftyCat,
                                    AppCompatImageView saftyState,
                                    AppCompatTextView bindTitle,
                                    AppCompatTextView bindCat,
                                    AppCompatTextView bindState,
                                    AppCompatImageView bindArrow,
                                    ConstraintLayout accountLayout,
                                    AppCompatTextView premiumTitle,
                                    AppCompatTextView permiumDetail,
                                    LinearLayoutCompat nullLayout,
                                    AppCompatTextView propTitle,
                                    AppCompatTextView feePropTitle,
                                    AppCompatTextView cardPropTitle,
                                    AppCompatTextView couponTitle,
                                    View propDivider,
                                    TextView propLeftNumber,
                                    ViewAnimator propLeftSwitcher,
                                    ConstraintLayout propLeftButton,
                                    CircleImageView propRightNumber,
                                    TextView propRightSwitcher,
                                    RecyclerView propRightButton,
                                    RecyclerView recordTitle,
                                    AppCompatImageView recordArrow,
                                    ConstraintLayout claim) {
        super(_bindingComponent, _root, _localFieldCount);
        // The first five text fields follow the first five arguments in order.
        this.firstText = allTitle;
        this.secondText = catTitle;
        this.thirdText = idTitle;
        this.fourthText = activationTitle;
        this.fifthText = activationData;
        this.avatarIcon = avatarIcon;
        this.profileLayout = headerLayout;
        // bioText is the plain TextView passed as headerTitle. countText and statusText follow
        // from headerData and headerIntro.
        this.bioText = headerTitle;
        this.countText = headerData;
        this.statusText = headerIntro;
        // The field named headerLayout holds the headerLeftButton RelativeLayout. The headerLayout
        // argument goes to profileLayout instead.
        this.headerLayout = headerLeftButton;
        this.headerDivider = headerLeftDivider;
        // footerLayout and footerDivider hold the right-hand header button and its divider.
        this.footerLayout = headerRightButton;
        this.footerDivider = headerRightDivider;
        // labelText takes invitationTitle, and sixthText takes accountTitle.
        this.labelText = invitationTitle;
        this.sixthText = accountTitle;
        // Filled from saftyCat; the ordinal names skip over the arguments that are not stored.
        this.seventhText = saftyCat;
        this.eighthText = bindTitle;
        this.ninthText = bindState;
        this.infoLayout = accountLayout;
        // tenthText and eleventhText come from premiumTitle and permiumDetail.
        this.tenthText = premiumTitle;
        this.eleventhText = permiumDetail;
        // actionBar is the LinearLayoutCompat passed as nullLayout.
        this.actionBar = nullLayout;
        this.itemText1 = propTitle;
        this.itemText2 = feePropTitle;
        this.itemText3 = cardPropTitle;
        this.itemText4 = couponTitle;
        this.dividerView = propDivider;
        // summaryText is the TextView passed as propLeftNumber, and cardLayout is the
        // ConstraintLayout passed as propLeftButton.
        this.summaryText = propLeftNumber;
        this.switcher = propLeftSwitcher;
        this.cardLayout = propLeftButton;
        // badgeImage is the CircleImageView passed as propRightNumber, and footerText is the
        // TextView passed as propRightSwitcher.
        this.badgeImage = propRightNumber;
        this.footerText = propRightSwitcher;
        // Both RecyclerViews come from propRightButton and recordTitle, in that order: listView
        // first, gridView second.
        this.listView = propRightButton;
        this.gridView = recordTitle;
        // rootLayout is the ConstraintLayout passed as claim, not the view given as _root.
        this.rootLayout = claim;
        this.vipStateImage = bindArrow;
    }

    /**
     * Abstract; nothing in this class wires any of these views to a listener.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public final @NonNull AppCompatTextView firstText;

    public final @NonNull AppCompatTextView secondText;

    public final @NonNull AppCompatTextView thirdText;

    public final @NonNull AppCompatTextView fourthText;

    public final @NonNull AppCompatTextView fifthText;

    /**
     * Same name as its argument; it is one of two CircleImageViews, alongside badgeImage.
     */
    public final @NonNull CircleImageView avatarIcon;

    public final @NonNull ConstraintLayout profileLayout;

    public final @NonNull TextView bioText;

    public final @NonNull AppCompatTextView countText;

    public final @NonNull AppCompatTextView statusText;

    public final @NonNull RelativeLayout headerLayout;

    public final @NonNull View headerDivider;

    public final @NonNull RelativeLayout footerLayout;

    public final @NonNull View footerDivider;

    public final @NonNull AppCompatTextView labelText;

    public final @NonNull AppCompatTextView sixthText;

    public final @NonNull AppCompatTextView seventhText;

    public final @NonNull AppCompatTextView eighthText;

    public final @NonNull AppCompatTextView ninthText;

    public final @NonNull ConstraintLayout infoLayout;

    public final @NonNull AppCompatTextView tenthText;

    public final @NonNull AppCompatTextView eleventhText;

    public final @NonNull LinearLayoutCompat actionBar;

    public final @NonNull AppCompatTextView itemText1;

    public final @NonNull AppCompatTextView itemText2;

    public final @NonNull AppCompatTextView itemText3;

    public final @NonNull AppCompatTextView itemText4;

    /**
     * A plain View from propDivider. headerDivider and footerDivider are the other two dividers.
     */
    public final @NonNull View dividerView;

    public final @NonNull TextView summaryText;

    /**
     * The only ViewAnimator here, taken from propLeftSwitcher.
     */
    public final @NonNull ViewAnimator switcher;

    public final @NonNull ConstraintLayout cardLayout;

    public final @NonNull CircleImageView badgeImage;

    public final @NonNull TextView footerText;

    public final @NonNull RecyclerView listView;

    public final @NonNull RecyclerView gridView;

    public final @NonNull ConstraintLayout rootLayout;

    /**
     * The VIP state icon beside the open-VIP text (the bindArrow argument).
     */
    public final @NonNull AppCompatImageView vipStateImage;

    public View.OnClickListener clickListener;
}
