/*
 * Handles the reply to the period-list request started by a year row. It parses the JSON body and
 * marks each period owned or not from the record map. It then drops the period currently being
 * paid for, stores the rest on the year item and opens it. Finally it refreshes the whole prepaid
 * list so the year row rebinds with its grid.
 */
package app.pay.list;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.PPB.PPB0300;
import com.drarorel.reader.bean.PPB.PPB0301;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import java.util.List;
import java.util.Map;

import http.HttpCallback;
import okhttp3.Headers;
import pay.adapter.PrepaidAdapter;

public class OpenPeriodsCallback extends HttpCallback {

    public final YearHolder yearHolder;
    public final PrepaidAdapter adapter;
    public final PPB0300 yearItem;

    public OpenPeriodsCallback(YearHolder yearHolder, PrepaidAdapter adapter, PPB0300 yearItem) {
        this.yearHolder = yearHolder;
        this.adapter = adapter;
        this.yearItem = yearItem;
    }

    @Override
    public void onSuccess(int code, Headers header, Object object) {
        String data = (String) object;
        try {
            JSONObject json = JSON.parseObject(data);
            // record maps period keys to ownership flags, and rows holds the periods themselves.
            JSON record = (JSON) json.getJSONObject("record");
            JSONArray array = json.getJSONArray("rows");

            PayParams pay = adapter.pay;
            String payCode = pay.code;
            String year = pay.year;
            String term = pay.term;
            // Same key shape as each period below: ABC, 2021 and 05 give ABC202105, and a null
            // part is joined as the text null.
            String search = payCode + year + term;

            // If the record is missing, or the rows are missing or empty, only a toast is shown
            // and the year item keeps no data, so the next header tap requests again.
            if (record != null && array != null && array.size() > 0) {
                String recordJson = record.toJSONString();
                String periodJson = array.toJSONString();

                Map<String, Boolean> recordMap = JSON.parseObject(recordJson, Map.class);

                List<PPB0301> periods = JSON.parseArray(periodJson, PPB0301.class);

                // Walking from the end lets the current entry be removed without shifting the
                // entries still to visit.
                for (int i = periods.size() - 1; i >= 0; i--) {
                    PPB0301 period = periods.get(i);
                    String periodCode = period.getCode();
                    String periodYear = period.getYear();
                    String periodTerm = period.getPeriod();
                    String periodKey = periodCode + periodYear + periodTerm;
                    // Keys absent from the record count as not owned.
                    period.setRight(recordMap.containsKey(periodKey) ? recordMap.get(periodKey) : false);
                    // The period currently being paid for is not offered again
                    if (search.equals(periodKey)) periods.remove(period);
                }

                yearItem.setData(periods);
                yearItem.setOpen(true);
                adapter.notifyDataSetChanged();
            } else
                com.lanvarix.utils.library.ToastUtils.showErrorToast(yearHolder.periodAdapter.context, "当前年份没有期刊");
        } catch (Exception ex) {
            // Parse or cast failures are only logged, and the year item stays closed with no data.
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
