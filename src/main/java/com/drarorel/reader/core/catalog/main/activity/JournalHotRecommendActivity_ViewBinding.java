package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import f.c.b;
import f.c.c_2;

import h.app.core.helper.page.ActivityUtils;

/**
 * Only a method is bound here, no fields. So unbind clears nothing on the activity beyond the
 * finish handler.
 */
public class JournalHotRecommendActivity_ViewBinding implements Unbinder {
	public JournalHotRecommendActivity target;

	public View finishView;

	public JournalHotRecommendActivity_ViewBinding(final JournalHotRecommendActivity target, View source) {
		this.target = target;

		View view = c_2.b(source, R.id.journal_hot_recommend_finish, "method 'onFinish'");
		finishView = view;
		view.setOnClickListener(new b() {
			@Override
			public void a(View v) {
				// Finishing goes through ActivityUtils rather than calling finish on the activity
				// directly.
				ActivityUtils.finish(target);
			}
		});
	}

	@Override
	public void unbind() {
		// A second call throws, because target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		finishView.setOnClickListener(null);
		finishView = null;
	}
}
