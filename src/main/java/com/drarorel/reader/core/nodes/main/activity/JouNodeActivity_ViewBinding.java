/*
 * Binds a JouNodeActivity to its layout. The constructor fills the activity's animator,
 * coordinator, share and star fields from views found by id in source, and attaches debounced
 * click listeners to share, star, back, hunt and failure that all call onActionBarClick. unbind
 * nulls those fields and removes the listeners, and a second call throws.
 */
package com.drarorel.reader.core.nodes.main.activity;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JouNodeActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind. Clearing it is what marks the
     * binding as used up.
     */
    public JouNodeActivity target;

    /**
     * Each clicked view is stored, even the ones with no activity field, so unbind can remove its
     * listener later.
     */
    public View shareView;
    public View starView;
    public View backView;
    public View huntView;
    public View failureView;

    public JouNodeActivity_ViewBinding(JouNodeActivity target, View source) {
        this.target = target;
        // Both lookups require the id to exist in source and the view to be of the named class.
        // Otherwise an exception quoting the description string is thrown during construction.
        target.mAnimator = Utils.castView(
                Utils.findRequiredView(source, R.id.jou_node_animator, "field 'mAnimator'"),
                R.id.jou_node_animator, "field 'mAnimator'", ViewAnimator.class
        );
        target.mCoordinator = Utils.castView(
                Utils.findRequiredView(source, R.id.jou_node_coordinator, "field 'mCoordinator'"),
                R.id.jou_node_coordinator, "field 'mCoordinator'", QMUIContinuousNestedScrollLayout.class
        );
        View shareView = Utils.findRequiredView(source, R.id.jou_node_share, "field 'mShare' and method 'onActionBarClick'");
        target.mShare = Utils.castView(shareView, R.id.jou_node_share, "field 'mShare'", AppCompatImageView.class);
        this.shareView = shareView;
        // The listener holds the constructor's target parameter, so it still calls the activity
        // after this.target is cleared, until unbind removes it. Taps that come before the
        // debouncer re-enables clicks are discarded.
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionBarClick(v);
            }
        });
        View starView = Utils.findRequiredView(source, R.id.jou_node_star, "field 'mStar' and method 'onActionBarClick'");
        target.mStar = Utils.castView(starView, R.id.jou_node_star, "field 'mStar'", AppCompatImageView.class);
        this.starView = starView;
        starView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionBarClick(v);
            }
        });
        // Only a click listener is needed for back, hunt and failure, so they are not cast or
        // assigned to the activity.
        View backView = Utils.findRequiredView(source, R.id.jou_node_back, "method 'onActionBarClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionBarClick(v);
            }
        });
        View huntView = Utils.findRequiredView(source, R.id.jou_node_hunt, "method 'onActionBarClick'");
        this.huntView = huntView;
        huntView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionBarClick(v);
            }
        });
        View failureView = Utils.findRequiredView(source, R.id.jou_node_failure, "method 'onActionBarClick'");
        this.failureView = failureView;
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionBarClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        JouNodeActivity target = this.target;
        // Unbinding twice is an error and fails here, before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAnimator = null;
        target.mCoordinator = null;
        target.mShare = null;
        target.mStar = null;

        // Listeners are detached before the references are dropped, so these views no longer hold
        // the activity through their listeners.
        shareView.setOnClickListener(null);
        shareView = null;
        starView.setOnClickListener(null);
        starView = null;
        backView.setOnClickListener(null);
        backView = null;
        huntView.setOnClickListener(null);
        huntView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }

}
