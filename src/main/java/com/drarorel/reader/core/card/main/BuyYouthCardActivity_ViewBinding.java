/*
 * Binds BuyYouthCardActivity's views. The constructor looks up each required view, casts it to the
 * field's type and assigns it to the activity. It also attaches debouncing listeners that forward
 * clicks on five views to the activity's OnClick. Those five views are kept here so unbind can
 * detach their listeners after nulling the activity's fields. unbind may run once; a second call
 * throws.
 */
package com.drarorel.reader.core.card.main;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.cursor.library.CursorView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyYouthCardActivity_ViewBinding implements Unbinder {

    /**
     * Cleared at the start of unbind. A null value means the binding has already been released.
     */
    public BuyYouthCardActivity target;

    /**
     * The five View fields hold the click targets only so unbind can remove their listeners.
     */
    public View checkActionView;

    public View backView;

    public View moreView;

    public View actionView;

    public View failureView;

    public BuyYouthCardActivity_ViewBinding(BuyYouthCardActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException with the quoted description when the id is
        // missing. castView throws when the found view has another class.
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.youth_card_switcher, "field 'mSwitcherView'"), R.id.youth_card_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mIconView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_user_icon, "field 'mIconView'"), R.id.buy_card_user_icon, "field 'mIconView'", CircleImageView.class);
        target.mUserNameView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_username, "field 'mUserNameView'"), R.id.buy_card_username, "field 'mUserNameView'", TextView.class);
        target.mResultsView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_results, "field 'mResultsView'"), R.id.buy_card_results, "field 'mResultsView'", TextView.class);
        View view;
        // The check-action view serves as both a field and a click target, so it is looked up once
        // and its description names both.
        view = Utils.findRequiredView(source, R.id.buy_card_check_action, "field 'mCheckActionView' and method 'OnClick'");
        target.mCheckActionView = Utils.castView(view, R.id.buy_card_check_action, "field 'mCheckActionView'", TextView.class);
        checkActionView = view;
        // After an accepted click, the debouncing listener drops further clicks until its posted
        // reset runs, so a double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.OnClick(p);
            }
        });
        target.mAmountView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_amount, "field 'mAmountView'"), R.id.buy_card_amount, "field 'mAmountView'", TextView.class);
        target.mCursorView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_cursor, "field 'mCursorView'"), R.id.buy_card_cursor, "field 'mCursorView'", CursorView.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_pager, "field 'mViewPager'"), R.id.buy_card_pager, "field 'mViewPager'", ViewPager.class);
        // The back, more, action and failure views are click targets only. They are not cast or
        // stored in the activity.
        view = Utils.findRequiredView(source, R.id.youth_card_back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.OnClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.youth_card_more, "method 'OnClick'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.OnClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_card_action, "method 'OnClick'");
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.OnClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.youth_card_failure, "method 'OnClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.OnClick(p);
            }
        });
    }

    /**
     * After this call every bound field of the activity is null, and the activity's null checks on
     * mSwitcherView and mResultsView rely on that.
     */
    @Override
    public void unbind() {
        BuyYouthCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated call fail the check above.
        this.target = null;
        target.mSwitcherView = null;
        target.mIconView = null;
        target.mUserNameView = null;
        target.mResultsView = null;
        target.mCheckActionView = null;
        target.mAmountView = null;
        target.mCursorView = null;
        target.mViewPager = null;
        // Detaching the listeners stops these views from holding listeners that capture the
        // activity.
        checkActionView.setOnClickListener(null);
        checkActionView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
