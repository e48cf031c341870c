/*
 * Lets the user narrow a newspaper catalog node down by year and month. init copies code, name,
 * year and month out of the Intent's node, and loadYears requests the years for that code, handing
 * the reply to NewsCatalogFilterCallback. A year click marks the row, copies its months into
 * monthList and shows NewsPaperFilterMonthFragment. A month pick writes the year and month into
 * newspaper and opens NewsCatalogMonthFilterActivity with request code 0. When that screen's
 * result adds month and period, the updated node is sent back to the caller and this activity
 * finishes.
 */
package com.drarorel.reader.core.catalog.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NEW.NewsPaperDays;
import com.drarorel.reader.core.catalog.main.adapter.NewsPaperFilterYearAdapter;

import app.ui.base2.StatusBarActivity;
import app.launcher.ActivityFinisher;
import log.Logger2;
import app.newspaper.callback.NewsPaperFilterMonthFragment;
import util.StringUtil;
import scroll.ScrollToYear;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 层级检索报纸条件筛选
 */
public class NewsCatalogFilterActivity extends StatusBarActivity implements View.OnClickListener,
        NewsPaperFilterMonthFragment.OnMonthSelectedListener {
    @BindView(R.id.catalog_newspaper_filter_title)
    public TextView mTitleView;

    @BindView(R.id.catalog_newspaper_filter_lv)
    public ListView mYearView;

    @BindView(R.id.catalog_newspaper_filter_switcher)
    public ViewAnimator mSwitcher;

    public JCU0100 newspaper; //目录
    public NewsPaperFilterYearAdapter yearAdapter;
    public int index;
    public YearItemClickListener yearClickListener;
    /**
     * Copies of the node's fields taken in init. year and month start as the recorded selection
     * and are overwritten by onMonthSelected.
     */
    public String code;
    public String name;
    public String year;
    public String month;
    /**
     * Static, so every instance shares it. init replaces it with a new list, and each year click
     * clears and refills it.
     */
    public static List<String> monthList; // 月份集合

    @Override
    public int getLayoutResId() {
        return R.layout.activity_newspaper_catalog_filter;
    }


    @Override
    public void init() {
        Intent intent = getIntent();
        newspaper = intent.getParcelableExtra("");

        // A missing extra leaves all four fields as empty strings.
        code = newspaper == null ? "" :newspaper.getCode();
        name = newspaper == null ? "" :newspaper.getName();
        year = newspaper == null ? "" :newspaper.getYear();
        month = newspaper == null ? "" :newspaper.getMonth();

        monthList = new ArrayList<>();

        mTitleView.setText(name);

        yearAdapter = new NewsPaperFilterYearAdapter(this);
        yearClickListener = new YearItemClickListener();

        loadYears();
    }

    /**
     * 界面回传数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data && requestCode == 0) {
            NewsPaperDays newsPaperDays = data.getParcelableExtra("NewsPaperDaysBean");
            // The period of the chosen day entry is stored as the node's day, alongside its month.
            newspaper.setMonth(newsPaperDays.getMonth());
            newspaper.setDay(newsPaperDays.getPeriod());
            //向上级界面传递数据
            Intent intent = new Intent();
            intent.putExtra("", newspaper);
            // Returns result code 0 with the node as extra. NewsCatalogActivity reads it in
            // onActivityResult under request code 0.
            setResult(0, intent);
            //退出当前界面
            ActivityFinisher.finishWithSlideOut(this);
        }
    }

    // 显示月份选择界面
    public void showMonthFragment(List<String> monthList,String recordYear, String recordPeriod,String year) {
        // Skips the fragment transaction once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        NewsPaperFilterMonthFragment fragment = new NewsPaperFilterMonthFragment();
        Bundle bundle = new Bundle();
        // The cast needs an ArrayList; any other List implementation throws ClassCastException
        // here.
        ArrayList<String> monthsList = (ArrayList<String>) monthList;
        bundle.putStringArrayList("Months", monthsList);
        bundle.putString("RecordYear", recordYear);
        bundle.putString("RecordPeriod", recordPeriod);
        bundle.putString("SelectYear", year);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.catalog_newspaper_filter_month, fragment);
        transaction.commit();
    }

    /**
     * 月份回调方法
     */
    @Override
    public void onMonthSelected(String value) {
        // The value is colon-separated, with the year at index 1 and the month at index 2; index 0
        // is ignored. For "a:2020:05", year becomes "2020" and month becomes "05". A value with
        // fewer than three parts throws ArrayIndexOutOfBoundsException.
        String[] strValues = value.split(":");
        year = strValues[1];
        month =  strValues[2];
        newspaper.setYear(year);
        newspaper.setMonth(month);
        Intent intent = new Intent(this, NewsCatalogMonthFilterActivity.class);
        intent.putExtra("", newspaper);
        startActivityForResult(intent, 0);
    }

    // 加载年份
    public final void loadYears() {
        // The request path is built from code and a fixed path segment. The reply is handled by
        // NewsCatalogFilterCallback, which receives this activity.
        AppUtils.postApi("",
                StringUtil.buildUrl(code, "code", "", "m005/service/newspaper/year/month/", code),
                new NewsCatalogFilterCallback(this));
    }

    @Override
    @OnClick({R.id.catalog_newspaper_filter_back, R.id.catalog_newspaper_filter_failure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.catalog_newspaper_filter_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.catalog_newspaper_filter_failure:
                // Switches back to child 0 before retrying the load from the failure view.
                if (null != mSwitcher) mSwitcher.setDisplayedChild(0);
                loadYears();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back uses the same slide-out finish as the on-screen back button.
        ActivityFinisher.finishWithSlideOut(this);
        ActivityFinisher.finishWithSlideOut(this);
    }

    /**
     * Handles a click on a year row: it highlights the row, scrolls to it and opens the month
     * picker for that year's months.
     */
    public class YearItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // selectedPosition is set before notifyDataSetChanged so the redraw shows the new row
            // as selected.
            yearAdapter.selectedPosition = position;
            yearAdapter.notifyDataSetChanged();
            // Posted so the scroll runs after the current UI work, once the list has processed the
            // data change.
            mYearView.post(new ScrollToYear(NewsCatalogFilterActivity.this, position, 0));
            List<String> monthList = yearAdapter.dates.get(position).getMonths();
            NewsCatalogFilterActivity.monthList.clear();
            NewsCatalogFilterActivity.monthList.addAll(monthList);
            Logger2.log(monthList.toString());
            // The recorded year and month come from the node's current selection, while the last
            // argument is the clicked row's year.
            showMonthFragment(monthList, year, month, yearAdapter.dates.get(position).getYear());
        }
    }
}
