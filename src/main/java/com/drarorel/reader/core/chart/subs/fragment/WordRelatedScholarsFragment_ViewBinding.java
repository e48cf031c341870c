package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires WordRelatedScholarsFragment to its layout in Butter Knife's generated style. It sets the
 * animator and list fields and forwards debounced taps on the failure view to OnCLick with the
 * tapped view. unbind clears both fields and the listener and throws if it is called twice. The
 * header views are not bound here; HeaderViewHolder binds those itself.
 */
public class WordRelatedScholarsFragment_ViewBinding implements Unbinder {

	public WordRelatedScholarsFragment target;

	public View failView;

	public WordRelatedScholarsFragment_ViewBinding(final WordRelatedScholarsFragment target, View source) {
		this.target = target;
		target.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.list_word_related_scholars_anim, "field 'mAnimator'"), R.id.list_word_related_scholars_anim, "field 'mAnimator'", ViewAnimator.class);
		target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_word_related_scholars_view, "field 'mListView'"), R.id.list_word_related_scholars_view, "field 'mListView'", ListView.class);
		// The failure view must exist in the layout; OnCLick tells views apart by id, so it
		// receives the view itself.
		failView = Utils.findRequiredView(source, R.id.list_word_related_scholars_fail, "method 'OnCLick'");
		((View) failView).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.OnCLick(p1);
			}
		});
	}

	@Override
	public void unbind() {
		WordRelatedScholarsFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mAnimator = null;
		target.mListView = null;

		failView.setOnClickListener(null);
		failView = null;
	}
}
