package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the search-result fragment to its layout by hand, following the Butter Knife binding
 * pattern. The constructor looks up the required views, casts them into the fragment's fields and
 * installs listeners that forward to onItemClick and onReloadClick. unbind reverses every step and
 * throws if it is called a second time. The list and failure views are kept in fields so their
 * listeners can be removed later.
 */
public class VisualSearchResultFragment_ViewBinding implements Unbinder {

	public VisualSearchResultFragment target;

	public View listView, failureView;

	public VisualSearchResultFragment_ViewBinding(final VisualSearchResultFragment target, View source) {
		this.target = target;
		target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.fragment_search_result_switcher, "field 'mSwitcher'"), R.id.fragment_search_result_switcher, "field 'mSwitcher'", ViewAnimator.class);
		View view = Utils.findRequiredView(source, R.id.fragment_search_result_list, "field 'mListView' and method 'onItemClick'");
		target.mListView = Utils.castView(view, R.id.fragment_search_result_list, "field 'mListView'", ListView.class);
		listView = view; ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> p1, View p2, int p3, long p4) {
				target.onItemClick(p1, p2, p3, p4);
			}
		});
		// DebouncingOnClickListener drops taps that follow too quickly, so a burst of taps
		// triggers a single reload.
		failureView = Utils.findRequiredView(source, R.id.fragment_search_result_failure, "method 'onReloadClick'");
		((View) failureView).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onReloadClick();
			}
		});
	}

	@Override
	public void unbind() {
		VisualSearchResultFragment target = this.target;
		// target is nulled first so that any later unbind call fails fast.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mSwitcher = null;
		target.mListView = null;

		((AdapterView<?>) listView).setOnItemClickListener(null);
		listView = null;
		failureView.setOnClickListener(null);
		failureView = null;
	}
}
