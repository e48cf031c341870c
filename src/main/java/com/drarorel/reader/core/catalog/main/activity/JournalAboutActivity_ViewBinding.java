/*
 * Wires a JournalAboutActivity to the views of its inflated layout and later undoes that wiring.
 * The constructor looks up each id under source and checks its class through ButterKnife's Utils.
 * It stores each result in a field of the activity, then attaches debounced click listeners that
 * forward to the activity's onClick or onFollowClick. The four clickable views are also kept in
 * this object's own fields, because unbind needs them to detach those listeners after it has
 * nulled the activity's fields. The constructor must run after the layout exists, and unbind may
 * succeed only once.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity plus the views whose listeners it owns. target is non-null from
 * construction until the first unbind, and that null is what marks the binding as cleared.
 */
public class JournalAboutActivity_ViewBinding implements Unbinder {
    public JournalAboutActivity target;
    public View backView;
    public View failureView;
    public View cancelFollowView;
    public View followView;

    /**
     * source is the root that is searched. Every lookup is required, so if the layout lacks any of
     * these ids, or holds one under a class other than the field's, the constructor throws instead
     * of leaving a null field. target is final so the anonymous listeners below can reach it.
     */
    public JournalAboutActivity_ViewBinding(final JournalAboutActivity target, View source) {
        this.target = target;

        View view;
        // Each line passes the id twice plus a description string. findRequiredView puts that
        // string in its error when the id is missing, and castView puts it in its error when the
        // view has the wrong type.
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_switcher, "field 'mSwitcher'"), R.id.journal_about_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_title, "field 'mTitleView'"), R.id.journal_about_title, "field 'mTitleView'", TextView.class);
        target.mCoverView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_cover, "field 'mCoverView'"), R.id.journal_about_cover, "field 'mCoverView'", ImageView.class);
        target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_name, "field 'mNameView'"), R.id.journal_about_name, "field 'mNameView'", TextView.class);
        target.mEnNameView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_en_name, "field 'mEnNameView'"), R.id.journal_about_en_name, "field 'mEnNameView'", TextView.class);
        target.mMixedIFView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_mixed_if, "field 'mMixedIFView'"), R.id.journal_about_mixed_if, "field 'mMixedIFView'", TextView.class);
        target.mSynthesizeIFView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_synthesize_if, "field 'mSynthesizeIFView'"), R.id.journal_about_synthesize_if, "field 'mSynthesizeIFView'", TextView.class);
        target.mUsedNameLayout = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_usedname_layout, "field 'mUsedNameLayout'"), R.id.journal_about_usedname_layout, "field 'mUsedNameLayout'", LinearLayout.class);
        target.mUsedNameView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_usedname, "field 'mUsedNameView'"), R.id.journal_about_usedname, "field 'mUsedNameView'", TextView.class);
        // The separator is kept as a plain View, so no cast is made and any view class under this
        // id is accepted.
        target.mUsedNameBelowLine = Utils.findRequiredView(source, R.id.journal_about_usedname_below_line, "field 'mUsedNameBelowLine'");
        target.mUnitView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_unit, "field 'mUnitView'"), R.id.journal_about_unit, "field 'mUnitView'", TextView.class);
        target.mPeriodTypeView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_period_type, "field 'mPeriodTypeView'"), R.id.journal_about_period_type, "field 'mPeriodTypeView'", TextView.class);
        target.mIssnView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_issn, "field 'mIssnView'"), R.id.journal_about_issn, "field 'mIssnView'", TextView.class);
        target.mCnView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_cn, "field 'mCnView'"), R.id.journal_about_cn, "field 'mCnView'", TextView.class);
        target.mPlaceView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_place, "field 'mPlaceView'"), R.id.journal_about_place, "field 'mPlaceView'", TextView.class);
        target.mLanguagesView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_languages, "field 'mLanguagesView'"), R.id.journal_about_languages, "field 'mLanguagesView'", TextView.class);
        target.mEstablishTimeView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_establish_time, "field 'mEstablishTimeView'"), R.id.journal_about_establish_time, "field 'mEstablishTimeView'", TextView.class);
        target.mZjmcView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_zjmc, "field 'mZjmcView'"), R.id.journal_about_zjmc, "field 'mZjmcView'", TextView.class);
        target.mZtmcView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_ztmc, "field 'mZtmcView'"), R.id.journal_about_ztmc, "field 'mZtmcView'", TextView.class);
        target.mArticlesView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_articles, "field 'mArticlesView'"), R.id.journal_about_articles, "field 'mArticlesView'", TextView.class);
        target.mXzpcView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_xzpc, "field 'mXzpcView'"), R.id.journal_about_xzpc, "field 'mXzpcView'", TextView.class);
        target.mBypcView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_bypc, "field 'mBypcView'"), R.id.journal_about_bypc, "field 'mBypcView'", TextView.class);
        target.mEvaluatLayout = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_evaluat_layout, "field 'mEvaluatLayout'"), R.id.journal_about_evaluat_layout, "field 'mEvaluatLayout'", LinearLayout.class);
        target.mQksllyUpView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_qkslly_up, "field 'mQksllyUpView'"), R.id.journal_about_qkslly_up, "field 'mQksllyUpView'", TextView.class);
        target.mQksllyView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_qkslly, "field 'mQksllyView'"), R.id.journal_about_qkslly, "field 'mQksllyView'", TextView.class);
        // Like the separator above, this divider is bound as a plain View without a type check.
        target.mQksllyDownView = Utils.findRequiredView(source, R.id.journal_about_qkslly_down, "field 'mQksllyDownView'");
        target.mHxqkbcUpView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_hxqkbc_up, "field 'mHxqkbcUpView'"), R.id.journal_about_hxqkbc_up, "field 'mHxqkbcUpView'", TextView.class);
        target.mHxqkbcView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_hxqkbc, "field 'mHxqkbcView'"), R.id.journal_about_hxqkbc, "field 'mHxqkbcView'", TextView.class);
        // Same plain View binding as the other divider, so no class check applies here either.
        target.mHxqkbcDownView = Utils.findRequiredView(source, R.id.journal_about_hxqkbc_down, "field 'mHxqkbcDownView'");
        target.mAwardsnameUpView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_awardsname_up, "field 'mAwardsnameUpView'"), R.id.journal_about_awardsname_up, "field 'mAwardsnameUpView'", TextView.class);
        target.mAwardsnameView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_awardsname, "field 'mAwardsnameView'"), R.id.journal_about_awardsname, "field 'mAwardsnameView'", TextView.class);
        target.mNetFirstView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_tag_net_first, "field 'mNetFirstView'"), R.id.journal_about_tag_net_first, "field 'mNetFirstView'", TextView.class);
        target.mExclusiveView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_tag_exclusive, "field 'mExclusiveView'"), R.id.journal_about_tag_exclusive, "field 'mExclusiveView'", TextView.class);
        target.mCoreView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_tag_core, "field 'mCoreView'"), R.id.journal_about_tag_core, "field 'mCoreView'", TextView.class);
        target.mAwardsView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_tag_awards, "field 'mAwardsView'"), R.id.journal_about_tag_awards, "field 'mAwardsView'", TextView.class);
        target.mSciView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_tag_sci, "field 'mSciView'"), R.id.journal_about_tag_sci, "field 'mSciView'", TextView.class);
        target.mCSSciView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_tag_cssci, "field 'mCSSciView'"), R.id.journal_about_tag_cssci, "field 'mCSSciView'", TextView.class);
        target.mEiView = Utils.castView(Utils.findRequiredView(source, R.id.journal_about_tag_ei, "field 'mEiView'"), R.id.journal_about_tag_ei, "field 'mEiView'", TextView.class);
        // The second switcher holds the follow and cancel-follow buttons that are bound at the end
        // of this constructor.
        target.mFollowSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.va_follow_switcher_journal_about, "field 'mFollowSwitcher'"), R.id.va_follow_switcher_journal_about, "field 'mFollowSwitcher'", ViewAnimator.class);

        // view is reused for each clickable id, and each view is also copied into a field so
        // unbind can still reach it after this local is overwritten.
        view = Utils.findRequiredView(source, R.id.journal_about_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run the
        // re-enable it posts after an accepted click, so a fast double tap reaches the activity
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Back and the failure view both go to the single onClick, which must tell them apart by
        // the id of v.
        view = Utils.findRequiredView(source, R.id.journal_about_failture, "method 'onClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Follow and cancel-follow share onFollowClick in the same way; which one the user sees is
        // decided by mFollowSwitcher.
        view = Utils.findRequiredView(source, R.id.journal_cancel_follow, "method 'onFollowClick'");
        cancelFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollowClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.journal_follow, "method 'onFollowClick'");
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollowClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and then nulled before anything else, so a second call
        // finds null and throws instead of running again over cleared fields.
        JournalAboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from referencing views of a layout that is going
        // away. Any activity code that touches these fields after unbind will see null.
        target.mSwitcher = null;
        target.mTitleView = null;
        target.mCoverView = null;
        target.mNameView = null;
        target.mEnNameView = null;
        target.mMixedIFView = null;
        target.mSynthesizeIFView = null;
        target.mUsedNameLayout = null;
        target.mUsedNameView = null;
        target.mUsedNameBelowLine = null;
        target.mUnitView = null;
        target.mPeriodTypeView = null;
        target.mIssnView = null;
        target.mCnView = null;
        target.mPlaceView = null;
        target.mLanguagesView = null;
        target.mEstablishTimeView = null;
        target.mZjmcView = null;
        target.mZtmcView = null;
        target.mArticlesView = null;
        target.mXzpcView = null;
        target.mBypcView = null;
        target.mEvaluatLayout = null;
        target.mQksllyUpView = null;
        target.mQksllyView = null;
        target.mQksllyDownView = null;
        target.mHxqkbcUpView = null;
        target.mHxqkbcView = null;
        target.mHxqkbcDownView = null;
        target.mAwardsnameUpView = null;
        target.mAwardsnameView = null;
        target.mNetFirstView = null;
        target.mExclusiveView = null;
        target.mCoreView = null;
        target.mAwardsView = null;
        target.mSciView = null;
        target.mCSSciView = null;
        target.mEiView = null;
        target.mFollowSwitcher = null;

        // Each listener captured target, so a view left with its listener would keep the activity
        // reachable. Once the listener is removed, each stored view is dropped from this object
        // too.
        backView.setOnClickListener(null);
        backView = null;
        failureView.setOnClickListener(null);
        failureView = null;
        cancelFollowView.setOnClickListener(null);
        cancelFollowView = null;
        followView.setOnClickListener(null);
        followView = null;
    }
}
