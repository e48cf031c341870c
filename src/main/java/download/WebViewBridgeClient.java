/*
 * Web client that injects a bundled script after every finished page load and then drains the
 * bridge's pending list once before setting it to null. Both URL-loading overrides watch for the
 * queue-message URL, which the page uses as a signal. On that URL they pull the queued messages
 * through evaluateJavascript into a QueueMessageCallback bound to the bridge, and every other URL
 * goes to the parent client.
 */
package download;

import android.content.Context;
import android.os.Build;
import android.util.Pair;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.util.AppUtils;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

public class WebViewBridgeClient extends QMUIWebViewClient {
    public WebViewBridge bridge;

    public WebViewBridgeClient(boolean logging, boolean tls, WebViewBridge bridge) {
        super(logging, tls);
        this.bridge = bridge;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Stays null if the asset read throws, which ends the method before any script runs.
        String bridgeJstext = null;
        Context context = view.getContext();
        InputStream open = null;
        try {
            open = context.getAssets().open("");

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open));
            String line = bufferedReader.readLine();
            StringBuilder builder = new StringBuilder();
            while (line != null) {
                builder.append(line);
                // readLine strips line endings, so each line gets a newline added back to keep the
                // script's lines apart.
                builder.append("\n");
                line = bufferedReader.readLine();
            }
            bufferedReader.close();
            open.close();

            bridgeJstext = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            AppUtils.closeQuietly(open);
        }

        if (bridgeJstext == null) {
            return;
        }
        view.evaluateJavascript(bridgeJstext, null);
        // 初始化完成, 发送待发的数据
        if (bridge.pendingMessages != null) {
            for (Pair<String, ValueCallback<String>> pair : bridge.pendingMessages) {
                bridge.webView.evaluateJavascript("", null);
            }
            // Nulling the list means the flush runs only for the first page that loads the script;
            // later loads skip it.
            bridge.pendingMessages = null;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("qmui://__QUEUE_MESSAGE__")) {
            // Pull the queued messages from the page's bridge
            this.bridge.webView.evaluateJavascript("QMUIBridge._fetchQueueFromNative()", new QueueMessageCallback(this.bridge));
            // Returning true keeps the WebView from navigating to the signal URL.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Below API 24 this overload skips the check and defers to the parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (request.getUrl().toString().startsWith("qmui://__QUEUE_MESSAGE__")) {
                // Pull the queued messages from the page's bridge
                bridge.webView.evaluateJavascript("QMUIBridge._fetchQueueFromNative()", new QueueMessageCallback(this.bridge));
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
