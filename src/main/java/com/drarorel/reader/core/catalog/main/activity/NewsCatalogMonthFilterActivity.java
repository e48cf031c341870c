/*
 * Month picker screen that lists the months of one year and hosts a day picker for the chosen
 * month. init reads a JCU0100 from the intent and copies the static
 * NewsCatalogFilterActivity.monthList, reversed, into filterList. Each entry has the form
 * "code:year:month", and field 2 is always read as the month. Tapping the title toggles a
 * drop-down ListView backed by MonthAdapter. Picking a month rewrites bean's month, updates the
 * title and replaces the NewsPaperFilterDayFragment. Picking a day returns it as an activity
 * result and finishes the screen.
 */
package com.drarorel.reader.core.catalog.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NEW.NewsPaperDays;
import com.drarorel.reader.core.catalog.subs.fragment.NewsPaperFilterDayFragment;

import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;

public class NewsCatalogMonthFilterActivity extends StatusBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NewsPaperFilterDayFragment.DaySelectListener {
    public MonthAdapter adapter;
    public JCU0100 bean;
    /**
     * Holds a reversed copy of monthList; adapter positions index straight into it.
     */
    public ArrayList<String> filterList;
    public LayoutInflater inflater;
    @BindView(R.id.newspaper_month_filter_shield)
    public ShadowView mShieldView;
    @BindView(R.id.newspaper_month_filter_holder_name)
    public TextView mFilterNameView;
    @BindView(R.id.newspaper_month_filter_content_filter)
    public ListView mFilterView;

    /**
     * Reads the outer filterList directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    public class MonthAdapter extends BaseAdapter {

        /**
         * -1 means no row is highlighted; init sets it from bean's month, and onItemClick changes
         * it.
         */
        public int selectedPosition = -1;

        public MonthAdapter() {
        }

        @Override // android.widget.Adapter
        public int getCount() {
            return NewsCatalogMonthFilterActivity.this.filterList.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            // Returns only the month field; for example, "A1:2020:05" gives "05".
            return NewsCatalogMonthFilterActivity.this.filterList.get(position).split(":")[2];
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return position;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Views are recycled: a row is inflated and its holder stored in the tag only once,
            // and later calls reuse that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = NewsCatalogMonthFilterActivity.this.inflater.inflate(R.layout.item_newspaper_month_filter, viewGroup, false);
                holder.monthView = (TextView) convertView.findViewById(R.id.item_month);
                holder.checkView = (ImageView) convertView.findViewById(R.id.item_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.monthView.setText(NewsCatalogMonthFilterActivity.this.filterList.get(position).split(":")[2] + " 月");
            // The selected row gets the highlight colour and a visible check mark. Other rows use
            // INVISIBLE rather than GONE, so the check mark still keeps its space and the rows
            // stay aligned.
            if (position == this.selectedPosition) {
                holder.monthView.setTextColor(HtmlHighlighter.getColor(NewsCatalogMonthFilterActivity.this, R.color.cf0720c));
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.monthView.setTextColor(HtmlHighlighter.getColor(NewsCatalogMonthFilterActivity.this, R.color.c6b696a));
                holder.checkView.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    public static class ViewHolder {

        public TextView monthView;

        public ImageView checkView;
    }

    /**
     * Does nothing unless the list is visible, so repeated calls do not replay the slide-up
     * animation; it also flips the title arrow back down.
     */
    public final void hideFilterList() {
        if (this.mFilterView.getVisibility() == View.VISIBLE) {
            this.mFilterView.setVisibility(View.GONE);
            this.mShieldView.setVisibility(View.GONE);
            ViewUtils.setDrawableRight(this.mFilterNameView, ViewUtils.getDrawable(this, R.drawable.icon_subscription_arrow_down));
            Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_uper);
            this.mFilterView.startAnimation(loadAnimation);
        }
    }

    /**
     * Skipped while the activity is finishing. replace swaps out any day fragment already in the
     * container, and the node travels under the "JCU0100" argument key.
     */
    public final void showDayFragment(JCU0100 node) {
        if (!isFinishing()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            NewsPaperFilterDayFragment fragment = new NewsPaperFilterDayFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("JCU0100", node);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.newspaper_month_filter_content, fragment);
            transaction.commit();
        }
    }

    @Override // com.drarorel.reader.core.catalog.subs.fragment.NewsPaperFilterDayFragment.DaySelectListener
    public void onDaySelected(NewsPaperDays newsPaperDays) {
        Intent intent = new Intent();
        intent.putExtra("NewsPaperDaysBean", newsPaperDays);
        setResult(0, intent);
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public void init() {
        this.bean = (JCU0100) getIntent().getParcelableExtra("JCU0100");
        this.adapter = new MonthAdapter();
        this.filterList = new ArrayList<>();
        // When monthList is null or empty, filterList stays empty and no row is selected.
        if (NewsCatalogFilterActivity.monthList != null && NewsCatalogFilterActivity.monthList.size() > 0) {
            this.filterList.clear();
            this.filterList.addAll(NewsCatalogFilterActivity.monthList);
            // Flips the month order; for example, [01, 02, 03] becomes [03, 02, 01].
            Collections.reverse(this.filterList);
            // The loop does not stop at the first match, so if two entries share the month, the
            // last one is selected.
            for (int i = 0; i < this.filterList.size(); i++) {
                if (this.filterList.get(i).split(":")[2].equals(this.bean.getMonth())) {
                    this.adapter.selectedPosition = i;
                }
            }
        }
        // getView inflates rows with this inflater, so it is set before the adapter is attached.
        this.inflater = LayoutInflater.from(this);
        this.mFilterView.setAdapter(this.adapter);
        this.mFilterView.setOnItemClickListener(this);
        this.mFilterNameView.setText(this.bean != null ? this.bean.getMonth() + " 月" : "");
        showDayFragment(this.bean);
    }

    @Override // android.view.View.OnClickListener
    @OnClick({R.id.newspaper_month_filter_holder_name, R.id.newspaper_month_filter_back})
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the title opens the list with its shield and an up arrow when the list is gone;
        // otherwise it hides the list.
        if (id == R.id.newspaper_month_filter_holder_name) {
            if (this.mFilterView.getVisibility() == View.GONE) {
                if (this.mFilterView.getVisibility() == View.GONE) {
                    this.mFilterView.setVisibility(View.VISIBLE);
                    this.mShieldView.setVisibility(View.VISIBLE);
                    ViewUtils.setDrawableRight(this.mFilterNameView, ViewUtils.getDrawable(this, R.drawable.icon_subscription_arrow_up));
                    Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_down);
                    this.mFilterView.startAnimation(loadAnimation);
                    return;
                }
                return;
            }
            hideFilterList();
        } else if (id == R.id.newspaper_month_filter_back) {
            ActivityFinisher.finishWithSlideOut(this);
        }
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reacts only to clicks from the month list.
        if (adapterView.getId() == R.id.newspaper_month_filter_content_filter) {
            this.adapter.selectedPosition = position;
            this.adapter.notifyDataSetChanged();
            hideFilterList();
            // Changes bean in place, keeping its year, so the next day fragment receives the newly
            // chosen month.
            this.bean.setMonth(this.filterList.get(position).split(":")[2]);
            this.mFilterNameView.setText(this.filterList.get(position).split(":")[2] + " 月");
            showDayFragment(this.bean);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_newspaper_month_filter;
    }
}
