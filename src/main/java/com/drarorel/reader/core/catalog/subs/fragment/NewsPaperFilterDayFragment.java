/*
 * Lists the past periods of one newspaper for a chosen year and month, and hands a tapped period
 * to the host activity. onViewCreated reads code, year and month from the arguments, builds the
 * adapter, takes the activity as DaySelectListener and starts loadDays. The response goes to
 * NewsPaperDaysCallback.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NEW.NewsPaperDays;
import com.drarorel.reader.core.catalog.subs.adapter.NewsPaperFilterDaysAdapter;

import app.newspaper.callback.NewsPaperDaysCallback;

import app.fragment.ButterKnifeFragment;

import java.util.List;

import app.util.AppUtils;

public class NewsPaperFilterDayFragment extends ButterKnifeFragment {
    @BindView(R.id.fragment_newspaper_filterday_clist)
    public ListView mDaysView;
    @BindView(R.id.fragment_newspaper_filterday_switcher)
    public ViewAnimator mSwitcher;

    public String code, year, month;
    public NewsPaperFilterDaysAdapter adapter;

    public List<NewsPaperDays> days;
    public DaySelectListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newspaper_filterday;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        JCU0100 node = getArguments().getParcelable("");
        code = null == node ? "" : node.getCode();
        year = null == node ? "" : node.getYear();
        month = null == node ? "" : node.getMonth();
        adapter = new NewsPaperFilterDaysAdapter(getActivity());
        // The host activity must implement DaySelectListener, or this cast throws
        // ClassCastException.
        listener = (DaySelectListener) getActivity();
        loadDays();
    }

    @OnItemClick(R.id.fragment_newspaper_filterday_clist)
    public void onItemClick(int position) {
        // Reads days directly, so the list must be assigned before any row can be clicked.
        NewsPaperDays day = days.get(position);
        listener.onDaySelected(day);
    }

    @OnClick(R.id.newspaper_filterday_failure)
    public void reLoad() {
        // Puts the switcher back on its first child before retrying.
        if (null != mSwitcher) mSwitcher.setDisplayedChild(0);
        loadDays();
    }

    public final void loadDays() {
        // Asks for page 1 with rows set to Integer.MAX_VALUE, so all periods for the month come
        // back in one page.
        AppUtils.postApi("", "https://api.example/m005/service/newspaper/period/old/" + code + "/" + year + "/" + month + "?page=1&rows=2147483647", new NewsPaperDaysCallback(this));
    }

    public interface DaySelectListener {
        void onDaySelected(NewsPaperDays day);
    }
}
