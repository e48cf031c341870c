/*
 * Shows the issues of one journal year as a grid and reports the tapped issue to the filter
 * listener. onViewCreated reads the base selection and the request route from the CatalogWarpBean
 * argument. loadMonths then posts the journal code and year, turns each non-blank row of the reply
 * into a TermBean, and hands the list to CatalogMonthAdapter. Switcher child 0 is loading, 1 is
 * content and 2 is failure, and tapping the failure view returns to loading and requests again. A
 * tap copies that cell's year and month into route, the same object later passed to the listener.
 */
package com.drarorel.reader.core.journal.terms.frgm;

import http.HttpCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.CatalogWarpBean;
import com.drarorel.reader.core.catalog.bean.TermBean;
import com.drarorel.reader.core.journal.terms.adpt.CatalogMonthAdapter;

import app.filter2.FilterDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import log.Logger2;

import app.util.AppUtils;

/**
 * <p>
 * 期刊目录筛选器 - 指定年份的期数
 */
public class JournalFilterMonthFragment extends FilterDialogFragment {

    /**
     * 目录月份视图
     */
    @BindView(R.id.fragment_journal_month_list)
    public GridView mMonthView;

    /**
     * 加载、内容、失败状态切换
     */
    @BindView(R.id.fragment_journal_month_switcher)
    public ViewAnimator mSwitcher;

    /**
     * 月份数据源
     */
    public ArrayList<TermBean> terms;

    /**
     * 网络请求路由
     */
    public JCU0100 route;

    /**
     * 当前选中的年和期
     */
    public JCU0100 base;

    /**
     * 当前期刊代码
     */
    public String journalCode;

    /**
     * 请求的年份
     */
    public String year;

    /**
     * 月份适配器
     */
    public CatalogMonthAdapter adapter;

    /**
     * 选中位置
     */
    public int selectedPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_month;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The arguments must carry a CatalogWarpBean under this key. base may be null, but route
        // is dereferenced right below.
        CatalogWarpBean data = getArguments().getParcelable("CatalogWarpBean");

        base = data.getBase();
        route = data.getRoute();

        //请求必要的字段
        journalCode = null == route.getCode() ? "" : route.getCode();
        // Null code or year become empty strings, so the request body always carries strings and
        // year.equals in the reply loop never runs on null.
        year = null == route.getYear() ? "" : route.getYear();

        this.terms = new ArrayList<>();//月份数据源
        // The adapter stays unattached until a successful reply fills terms.
        this.adapter = new CatalogMonthAdapter(getActivity());
        this.loadMonths();//加载月份数据
    }

    @OnItemClick(R.id.fragment_journal_month_list)
    public void onItemClick(int position) {
        // Without a listener the tap is ignored and route is left unchanged.
        if (null == listener) return;
        // route is changed in place, so the listener receives the same JCU0100 instance this
        // fragment keeps.
        route.setYear(adapter.terms.get(position).getYear());
        route.setMonth(adapter.terms.get(position).getMonth());
        listener.onFilterItemClick(route);
    }

    @OnClick(R.id.fragment_journal_month_failure)
    public void reload() {
        // Shows the loading child before the new request; the null check covers a call after the
        // views were unbound.
        if (null != mSwitcher) mSwitcher.setDisplayedChild(0);
        loadMonths();
    }

    /**
     * 加载指定年份有期数的月份/期数
     */
    public final void loadMonths() {
        // LinkedHashMap keeps code before year in the serialized JSON body.
        Map<String, String> body = new LinkedHashMap<>();
        body.put("code", journalCode);//期刊编码
        body.put("year", year);

        AppUtils.postJsonSimple("https://bcd.cnki.net/m002/api/cjfd/journalperiodlist", JSON.toJSONString(body), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                // Any transport failure shows the failure child, whose tap calls reload.
                if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object result) {
                try {
                    JSONObject root;
                    String json = (String) result;
                    Logger2.log(json);
                    root = new JSONObject(json);
                    int errorCode = root.getInt("errorcode");
                    // Only errorcode 1 counts as success. A reply that arrives after the fragment
                    // is detached is also handled as a failure, so its views are not filled.
                    if (1 != errorCode || !isAdded()) {
                        if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
                        return;
                    }

                    JSONArray rows = root.getJSONArray("rows");
                    for (int index = 0, length = rows.length(); index < length; ++index) {
                        String month = rows.getString(index);
                        // Blank rows are skipped, so list positions count only real issues.
                        if (AppUtils.isBlank(month)) continue;
                        terms.add(new TermBean(year, month));

                        //选中状态
                        if (null == base) continue;
                        // selectedPosition records the list row of the entry whose year and
                        // month match base.
                        if (!year.equals(base.getYear()) || !base.getMonth().equals(month))
                            continue;
                        // Example: rows "01", blank, "02" with base 2020/02 and year 2020 give
                        // terms [01, 02] and selectedPosition 1, because the blank row never
                        // entered the list.
                        selectedPosition = terms.size() - 1;
                    }

                    // The adapter compares each cell with base itself, so highlighting still works
                    // when no row matched and selectedPosition keeps its initial 0.
                    adapter.selectedTerm = base;//显示传进来默认第几期
                    adapter.terms = terms;
                    mMonthView.setAdapter(adapter);//填充视图
                    // Moves the grid to the selected issue so it is in view.
                    mMonthView.setSelection(selectedPosition);//选中当前期
                    if (null != mSwitcher) mSwitcher.setDisplayedChild(1);
                } catch (JSONException e) {
                    // Malformed JSON or a missing errorcode or rows key lands here and shows the
                    // failure child.
                    if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
                }
            }
        });
    }

}
