/*
 * Binds BuySeasonCardActivity's views. The constructor finds each required view in the source
 * hierarchy, casts it to the field's type and stores it in the activity. It also wires four
 * clickable views to the activity's OnClick through debouncing listeners. It keeps its own
 * references to those four views so unbind can detach their listeners. unbind nulls every activity
 * field it set, and a second call throws.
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

public class BuySeasonCardActivity_ViewBinding implements Unbinder {

    /**
     * Cleared first in unbind. A null value marks this binding as already released.
     */
    public BuySeasonCardActivity target;

    /**
     * The four View fields keep the click targets so unbind can still reach them to remove their
     * listeners.
     */
    public View studentWayView;

    public View backView;

    public View actionView;

    public View failureView;

    public BuySeasonCardActivity_ViewBinding(BuySeasonCardActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException naming the field when the id is absent
        // from the layout. castView throws when the view is not of the expected class.
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.season_card_switcher, "field 'mSwitcherView'"), R.id.season_card_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mIconView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_icon, "field 'mIconView'"), R.id.buy_card_icon, "field 'mIconView'", CircleImageView.class);
        target.mNoticeView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_notice, "field 'mNoticeView'"), R.id.buy_card_notice, "field 'mNoticeView'", TextView.class);
        target.mIdentifyNoticeView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_identify_notice, "field 'mIdentifyNoticeView'"), R.id.buy_card_identify_notice, "field 'mIdentifyNoticeView'", TextView.class);
        View view;
        // This view is both a bound field and a click target, so one lookup serves both and the
        // description names both uses.
        view = Utils.findRequiredView(source, R.id.buy_card_student_way, "field 'mStudentWayView' and method 'OnClick'");
        target.mStudentWayView = Utils.castView(view, R.id.buy_card_student_way, "field 'mStudentWayView'", TextView.class);
        studentWayView = view;
        // After a click is accepted, DebouncingOnClickListener ignores further clicks until its
        // posted reset runs on the main thread. Rapid taps therefore reach OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.OnClick(p);
            }
        });
        target.mUserNameView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_username, "field 'mUserNameView'"), R.id.buy_card_username, "field 'mUserNameView'", TextView.class);
        target.mAmountView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_amount, "field 'mAmountView'"), R.id.buy_card_amount, "field 'mAmountView'", TextView.class);
        target.mCursorView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_cursor, "field 'mCursorView'"), R.id.buy_card_cursor, "field 'mCursorView'", CursorView.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_pager, "field 'mViewPager'"), R.id.buy_card_pager, "field 'mViewPager'", ViewPager.class);
        // The back, action and failure views are click targets only, so they are looked up but
        // never cast or stored in the activity.
        view = Utils.findRequiredView(source, R.id.season_card_back, "method 'OnClick'");
        backView = view;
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
        view = Utils.findRequiredView(source, R.id.season_card_failure, "method 'OnClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.OnClick(p);
            }
        });
    }

    /**
     * Call it at most once. Afterward every bound activity field is null, which the activity's
     * null checks on mSwitcherView and mViewPager depend on.
     */
    @Override
    public void unbind() {
        BuySeasonCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second call fail the check above instead of touching
        // fields that are already null.
        this.target = null;
        target.mSwitcherView = null;
        target.mIconView = null;
        target.mNoticeView = null;
        target.mIdentifyNoticeView = null;
        target.mStudentWayView = null;
        target.mUserNameView = null;
        target.mAmountView = null;
        target.mCursorView = null;
        target.mViewPager = null;
        // Removing the listeners stops these views from holding listeners that capture the
        // activity.
        studentWayView.setOnClickListener(null);
        studentWayView = null;
        backView.setOnClickListener(null);
        backView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
