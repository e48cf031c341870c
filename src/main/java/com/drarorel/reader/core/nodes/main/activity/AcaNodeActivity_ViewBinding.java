/*
 * Connects an AcaNodeActivity to its layout. The constructor sets the activity's animator, scroll
 * layout, share and star fields from required views. It attaches a debouncing listener to five
 * views, and each listener forwards the click and its view to onActionBarClick. The share and star
 * views are stored both on the activity and here; the back, search and retry views are kept only
 * here, for their listeners. unbind sets the four activity fields to null, detaches and drops
 * every stored view, and throws if the bindings were already cleared.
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

public class AcaNodeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already released.
     */
    public AcaNodeActivity target;

    /**
     * The view fields hold each clickable view only so unbind can remove its listener.
     */
    public View shareView;

    public View starView;

    public View backView;

    public View huntView;

    public View failureView;

    public AcaNodeActivity_ViewBinding(AcaNodeActivity target, View source) {
        this.target = target;

        View view;
        target.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.aca_node_animator, "field 'mAnimator'"), R.id.aca_node_animator, "field 'mAnimator'", ViewAnimator.class);
        target.mCoordinator = Utils.castView(Utils.findRequiredView(source, R.id.aca_node_coordinator, "field 'mCoordinator'"), R.id.aca_node_coordinator, "field 'mCoordinator'", QMUIContinuousNestedScrollLayout.class);
        // One lookup serves both the field and the listener: the view found is cast for mShare and
        // also kept as shareView.
        view = Utils.findRequiredView(source, R.id.aca_node_share, "field 'mShare' and method 'onActionBarClick'");
        target.mShare = Utils.castView(view, R.id.aca_node_share, "field 'mShare'", AppCompatImageView.class);
        shareView = view;
        // The listener captures the constructor's target parameter, so it keeps the activity
        // reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onActionBarClick picks the action by the clicked view's id, which is how all
                // five listeners can share one method.
                target.onActionBarClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aca_node_star, "field 'mStar' and method 'onActionBarClick'");
        target.mStar = Utils.castView(view, R.id.aca_node_star, "field 'mStar'", AppCompatImageView.class);
        starView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionBarClick(v);
            }
        });
        // Back, search and retry have no activity field, so only the copy kept here exists for
        // unbind.
        view = Utils.findRequiredView(source, R.id.aca_node_back, "method 'onActionBarClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionBarClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aca_node_hunt, "method 'onActionBarClick'");
        huntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionBarClick(v);
            }
        });
        // The failure view triggers the retry branch, which reloads the data and resets the
        // animator.
        view = Utils.findRequiredView(source, R.id.aca_node_failure, "method 'onActionBarClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionBarClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is set
        // to null.
        AcaNodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing mAnimator lets the activity's null checks skip work in load callbacks that
        // arrive after unbind.
        target.mAnimator = null;
        target.mCoordinator = null;
        target.mShare = null;
        target.mStar = null;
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
