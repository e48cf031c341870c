/*
 * HTTP callback that turns the response's "rows" object into an AuthorBean, binds it to the author
 * screen, and then asks the activity to request the analysis data. A request failure, a null
 * "rows" object or any parsing exception switches the view switcher to child 2.
 */
package scholar.author;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.AuthorBean;
import com.drarorel.reader.core.scholar.main.AuthorDetailActivity;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;

public class AuthorDetailCallback extends HttpCallback {
  public final AuthorDetailActivity activity;

  public AuthorDetailCallback(AuthorDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception e) {
    Logger2.debug(e.toString());
    if (activity.mSwitcher != null) activity.mSwitcher.setDisplayedChild(2);
  }

  @Override
  public void onSuccess(int code, Headers headers, Object response) {
    String content = (String) response;
    try {
      Logger2.debug(content);
      JSONObject object = JSON.parseObject(content).getJSONObject("rows");
      if (object != null) {
        // The object is serialized back to text and parsed again to map it onto AuthorBean.
        AuthorBean bean = JSON.parseObject(object.toString(), AuthorBean.class);
        activity.bindAuthor(bean);
        // The analysis request runs only after the author is bound, so it starts only when the
        // detail response parsed.
        AuthorDetailActivity.requestAnalyze(activity);
      } else {
        if (activity.mSwitcher != null) activity.mSwitcher.setDisplayedChild(2);
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (activity.mSwitcher != null) activity.mSwitcher.setDisplayedChild(2);
    }
  }
}
