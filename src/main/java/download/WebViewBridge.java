/*
 * Abstract base that pairs a WebView with a list of outgoing messages, each with an optional
 * result callback, and leaves JSON parsing of incoming messages to subclasses.
 */
package download;

import android.util.Pair;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class WebViewBridge {
    // 待发到 web 端的数据
    public List<Pair<String, ValueCallback<String>>> pendingMessages = new ArrayList<>();
    public WebView webView;

    public WebViewBridge(WebView webView) {
        this.webView = webView;
    }

    public abstract JSONObject parseMessage(String jsonMessage);
}
