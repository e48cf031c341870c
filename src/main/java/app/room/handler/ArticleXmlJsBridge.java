/*
 * Receives messages from the XML article page's JavaScript. Each message is treated as a JSON
 * array of strings, and the native image browser opens on it. Unlike the node-page bridge, it has
 * no readXML command and no login check. It always returns null, so the page gets no reply.
 */
package app.room.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.core.room.main.RoomArticleXmlNodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import download.WebViewBridge;
import app.ui.list.CommonUtils;
import app.launcher.ActivityLauncher;

public class ArticleXmlJsBridge extends WebViewBridge {

    public final RoomArticleXmlNodeActivity activity;

    public ArticleXmlJsBridge(RoomArticleXmlNodeActivity activity, WebView webView) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public JSONObject parseMessage(String messageJson) {
        // 图片预览
        List<String> imageList = JSON.parseArray(messageJson, String.class);
        // At least two elements are needed so that at least one image remains once the last is
        // dropped. A null parse result, or a list of one or zero elements, does nothing.
        if (imageList != null && imageList.size() > 1) {
            ArrayList<String> parameters = new ArrayList<>(imageList.subList(0, imageList.size() - 1));
            // The position comes from CommonUtils.getFromEnd with offset 1, while the list passed
            // on leaves out the last element.
            String position = (String) CommonUtils.getFromEnd(imageList, 1);
            Context context = activity.webView.getContext();
            ActivityLauncher.launchImageBrowser(context, position, parameters);
        }
        return null;
    }
}
