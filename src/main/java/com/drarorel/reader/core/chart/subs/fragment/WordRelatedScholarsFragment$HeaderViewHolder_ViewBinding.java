package com.drarorel.reader.core.chart.subs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.github.mikephil.charting.charts.BarChart;

import butterknife.internal.Utils;

/**
 * Binds the six header views of WordRelatedScholarsFragment.HeaderViewHolder, in the form Butter
 * Knife generates. ButterKnife.bind in the holder's constructor looks this class up by its name,
 * so the name must stay exactly as it is. Each lookup uses findRequiredView, so the inflated
 * header layout must contain all six ids, and castView checks the widget type. No listeners are
 * set here; the fragment attaches its own click handlers to the download and landscape views.
 * unbind nulls the holder's fields and throws IllegalStateException if bindings were already
 * cleared.
 */
public class WordRelatedScholarsFragment$HeaderViewHolder_ViewBinding implements Unbinder {

	public WordRelatedScholarsFragment.HeaderViewHolder target;

	public WordRelatedScholarsFragment$HeaderViewHolder_ViewBinding(WordRelatedScholarsFragment.HeaderViewHolder target, View source) {
		this.target = target;
		target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_related_scholars_name, "field 'mNameView'"), R.id.head_word_related_scholars_name, "field 'mNameView'", TextView.class);
		target.mNumsView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_related_scholars_nums, "field 'mNumsView'"), R.id.head_word_related_scholars_nums, "field 'mNumsView'", TextView.class);
		target.mChartView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_related_scholars_chart, "field 'mChartView'"), R.id.head_word_related_scholars_chart, "field 'mChartView'", BarChart.class);
		target.mNoticeView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_related_scholars_data_notice, "field 'mNoticeView'"), R.id.head_word_related_scholars_data_notice, "field 'mNoticeView'", TextView.class);
		target.mDownView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_related_scholars_data_down, "field 'mDownView'"), R.id.head_word_related_scholars_data_down, "field 'mDownView'", TextView.class);
		target.mLandscapeView = Utils.castView(Utils.findRequiredView(source, R.id.head_word_related_scholars_landscape, "field 'mLandscapeView'"), R.id.head_word_related_scholars_landscape, "field 'mLandscapeView'", ImageView.class);
	}

	@Override
	public void unbind() {
		WordRelatedScholarsFragment.HeaderViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mNameView = null;
		target.mNumsView = null;
		target.mChartView = null;
		target.mNoticeView = null;
		target.mDownView = null;
		target.mLandscapeView = null;
	}
}
