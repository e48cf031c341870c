/*
 * HTTP callback that reads a yearly series from the response and hands it to the author screen as
 * chart beans. It drives the activity's view switcher: child 1 after the chart is shown, and child
 * 2 on a request failure, a missing or empty "rows" array, or any exception while parsing.
 */
package scholar.author;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.chart.bean.LineChartBean;
import com.drarorel.reader.core.scholar.main.AuthorDetailActivity;

import java.util.ArrayList;

import okhttp3.Headers;

import http.HttpCallback;
import app.util.AppUtils;
import log.Logger2;

public class AuthorChartCallback extends HttpCallback {
  public final AuthorDetailActivity activity;

  public AuthorChartCallback(AuthorDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception e) {
    if (activity.mSwitcher != null) activity.mSwitcher.setDisplayedChild(2);
  }

  @Override
  public void onSuccess(int code, Headers headers, Object response) {
    String content = (String) response;
    Logger2.debug(content);
    // This key word selects the entry inside the first row, which is keyed by the uppercase MD5 of
    // the word.
    String word = AppUtils.firstVisualWord(activity.visualParam).getKeyWord();
    try {
      JSONArray array = JSON.parseObject(content).getJSONArray("rows");
      // A missing or empty "rows" array switches to the error view (child 2).
      if (array != null && array.size() > 0) {
        JSONObject object = array.getJSONObject(0)
                .getJSONObject(AppUtils.md5Upper(word));
        JSONArray list = object.getJSONObject("FWL").getJSONArray("YearResult");
        ArrayList<LineChartBean> beans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
          JSONArray pair = list.getJSONArray(i);
          // Each YearResult element is a two-item array of a label and a count, for example
          // ["label", 12].
          beans.add(new LineChartBean(pair.getString(0), pair.getInteger(1)));
        }
        Logger2.debug(beans.toString());
        activity.showChartAndTabs(beans);
        if (activity.mSwitcher != null) activity.mSwitcher.setDisplayedChild(1);
      } else {
        if (activity.mSwitcher != null) activity.mSwitcher.setDisplayedChild(2);
      }
    } catch (Exception e) {
      if (activity.mSwitcher != null) activity.mSwitcher.setDisplayedChild(2);
    }
  }
}
