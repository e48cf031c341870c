/*
 * Handles the HTTP reply that carries an article's XML content and logs both outcomes. A code of
 * 200 stores the data string as the activity's content and shows the article. Any other code shows
 * the server's msg as an error toast and then the load-error view. A failed request or a parse
 * error also leads to the load-error view.
 */
package app.room.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.room.main.RoomArticleXmlNodeActivity;

import okhttp3.Headers;

import common.ImageUtils;
import util.StringUtil;
import http.HttpCallback;
import log.Logger2;

public class XmlLoadCallback extends HttpCallback {

    public final RoomArticleXmlNodeActivity activity;

    public XmlLoadCallback(RoomArticleXmlNodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug(ImageUtils.concat("onFailure -> ", e));
        RoomArticleXmlNodeActivity.showLoadError(activity);
    }

    @Override
    public void onSuccess(int code, Headers headers, Object response) {
        String value = (String) response;
        Logger2.debug(StringUtil.concat("onSuccess -> ", value));

        try {
            JSONObject json = JSON.parseObject(value);

            int status = json.getIntValue("code");
            String msg = json.getString("msg");

            // Success here is 200, not the 0 used by the category replies, and data is kept as a
            // raw string rather than parsed further.
            if (status == 200) {
                // Assigned before showArticle, which receives only the activity, so the new text
                // is already in place when the article is shown.
                activity.content = json.getString("data");
                RoomArticleXmlNodeActivity.showArticle(activity);
            } else {
                // The toast shows the server's msg as given, so an empty or missing msg gives an
                // empty toast text.
                com.lanvarix.utils.library.ToastUtils.showErrorToast(activity, msg);
                RoomArticleXmlNodeActivity.showLoadError(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            RoomArticleXmlNodeActivity.showLoadError(activity);
        }
    }
}
