/*
 * Binds the hot-recommend screen's finish view, so a tap ends the activity through
 * ActivityFinisher.finishWithSlideOut. The view is kept in finishView only so that unbind can
 * detach its listener. unbind sets target to null and throws if it is already null, so it may run
 * only once per binding.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.launcher.ActivityFinisher;

public class JournalHotRecommendActivity_ViewBinding implements Unbinder {
	public JournalHotRecommendActivity target;

	public View finishView;

	public JournalHotRecommendActivity_ViewBinding(final JournalHotRecommendActivity target, View source) {
		this.target = target;

		// The view is bound only for its click, so no activity field is set and unbind has no
		// activity fields to clear.
		View view = Utils.findRequiredView(source, R.id.journal_hot_recommend_finish, "method 'onFinish'");
		finishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Finishing goes through ActivityFinisher rather than calling finish on the activity
				// directly.
				ActivityFinisher.finishWithSlideOut(target);
			}
		});
	}

	@Override
	public void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		finishView.setOnClickListener(null);
		finishView = null;
	}
}
