/*
 * Handles messages that the article page's JavaScript sends to the native side. The exact string
 * readXML opens the XML preview screen for the activity's current article code, and sends a
 * signed-out user to login instead. Any other message is parsed as a JSON array of strings and
 * opens the native image browser. parseMessage returns null on every path, so the page gets no
 * reply.
 */
package app.room.handler;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.core.room.main.RoomArticleNodeActivity;
import com.drarorel.reader.core.room.main.RoomArticleXmlNodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import download.WebViewBridge;
import app.ui.list.CommonUtils;
import app.launcher.ActivityLauncher;
import app.session.UserPrefs;

public class ArticleNodeJsBridge extends WebViewBridge {

    public final RoomArticleNodeActivity activity;

    public ArticleNodeJsBridge(RoomArticleNodeActivity activity, WebView webView) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public JSONObject parseMessage(String messageJson) {
        // The literal is compared first, so equals on a null message returns false instead of
        // throwing.
        if ("readXML".equals(messageJson)) {
            // 登录
            if (!UserPrefs.isLoggedIn()) {
                ActivityLauncher.launchLogin(activity);
                // Returns before the preview, so the XML screen opens only for a signed-in user.
                return null;
            }

            // 预览文章
            String code = activity.articleCode;
            if (activity != null) {
                Intent intent = new Intent(activity, RoomArticleXmlNodeActivity.class);
                // The article code is passed to the preview screen under the extra key CODE.
                intent.putExtra("CODE", code);
                activity.startActivity(intent);
            }
        } else {
            // 图片预览
            List<String> imageList = JSON.parseArray(messageJson, String.class);
            if (imageList != null && imageList.size() > 1) {
                // Every element except the last becomes the image list: for [a, b, c, x] the
                // browser gets [a, b, c]. The size check above guarantees at least one image
                // remains.
                ArrayList<String> parameters = new ArrayList<>(imageList.subList(0, imageList.size() - 1));
                // The position string is read from the same array through CommonUtils.getFromEnd
                // with offset 1.
                String position = (String) CommonUtils.getFromEnd(imageList, 1);
                Context context = activity.webView.getContext();
                ActivityLauncher.launchImageBrowser(context, position, parameters);
            }
        }
        return null;
    }
}
