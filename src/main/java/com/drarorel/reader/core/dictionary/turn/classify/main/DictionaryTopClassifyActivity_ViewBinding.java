/*
 * Connects DictionaryTopClassifyActivity to its layout. The constructor resolves eight views into
 * the activity's fields and gives six views a debouncing click listener that forwards to the
 * activity's OnClick. Three views, the tip bar and the two sort labels, are both a field and a
 * click target, so each is looked up once and used for both. unbind nulls the eight fields,
 * detaches the six listeners and rejects a second call.
 */
package com.drarorel.reader.core.dictionary.turn.classify.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.yc.library.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryTopClassifyActivity_ViewBinding implements Unbinder {

    public DictionaryTopClassifyActivity target;
    /**
     * The click views are kept so unbind can remove their listeners. Of these, finish, search and
     * failure are not held by the activity at all.
     */
    public View failureView;
    public View relevantView;
    public View newestView;
    public View conditionRootView;
    public View finishView;
    public View searchView;

    public DictionaryTopClassifyActivity_ViewBinding(DictionaryTopClassifyActivity target, View source) {
        this.target = target;
        // findRequiredView throws with the quoted description when the id is missing from the
        // layout, and castView throws when the view has another type, so any layout mismatch fails
        // here rather than later in init.
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_top_classify_title, "field 'mTitleView'"), R.id.dictionary_top_classify_title, "field 'mTitleView'", TextView.class);
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_top_classify_switcher, "field 'mSwitcherView'"), R.id.dictionary_top_classify_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        // The description names both uses, so a missing view reports the field and the method
        // together.
        View view = Utils.findRequiredView(source, R.id.dictionary_top_classify_condition_root, "field 'mTipRootView' and method 'OnClick'");
        target.mTipRootView = Utils.castView(view, R.id.dictionary_top_classify_condition_root, "field 'mTipRootView'", RelativeLayout.class);
        conditionRootView = view;
        // The debouncing wrapper drops a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.mTipView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_top_classify_tip, "field 'mTipView'"), R.id.dictionary_top_classify_tip, "field 'mTipView'", TextView.class);
        target.mConditionLayout = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_top_classify_condition_layout, "field 'mConditionLayout'"), R.id.dictionary_top_classify_condition_layout, "field 'mConditionLayout'", ConstraintLayout.class);
        target.mClassifyView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_top_classify_flow, "field 'mClassifyView'"), R.id.dictionary_top_classify_flow, "field 'mClassifyView'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.dictionary_top_classify_relevant, "field 'mRelevantView' and method 'OnClick'");
        target.mRelevantView = Utils.castView(view, R.id.dictionary_top_classify_relevant, "field 'mRelevantView'", TextView.class);
        relevantView = view;
        // With debouncing, a quick double tap on a sort label causes a single sort change and a
        // single rebuild of the results fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_top_classify_newest, "field 'mNewestView' and method 'OnClick'");
        target.mNewestView = Utils.castView(view, R.id.dictionary_top_classify_newest, "field 'mNewestView'", TextView.class);
        newestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_top_classify_finish, "method 'OnClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_top_classify_search, "method 'OnClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        // The failure view gets only a listener. The activity never reads it as a field and reacts
        // to its id with a retry.
        view = Utils.findRequiredView(source, R.id.dictionary_top_classify_content_failure, "method 'OnClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryTopClassifyActivity target = this.target;
        if (target == null) {
            // A null target means unbind already ran, so the second call is rejected.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the rest, so a repeated call fails at the check above.
        this.target = null;

        // After this the activity's view fields are null. Its null checks on mSwitcherView and
        // mConditionLayout let callbacks that arrive late skip those views.
        target.mTitleView = null;
        target.mSwitcherView = null;
        target.mTipRootView = null;
        target.mTipView = null;
        target.mConditionLayout = null;
        target.mClassifyView = null;
        target.mRelevantView = null;
        target.mNewestView = null;

        // Each listener is removed so these views no longer reach the activity through the
        // forwarding listeners, which each hold it.
        conditionRootView.setOnClickListener(null);
        conditionRootView = null;
        relevantView.setOnClickListener(null);
        relevantView = null;
        newestView.setOnClickListener(null);
        newestView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
