package download;

import android.webkit.ValueCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Takes the messages that the page's bridge queued (the answer of
 * QMUIBridge._fetchQueueFromNative(): a JSON array of {callbackId, data}) and hands each one's data
 * to the bridge; a reply goes back to the page under the message's callbackId.
 */
public class QueueMessageCallback implements ValueCallback<String> {
    public final WebViewBridge bridge;

    public QueueMessageCallback(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onReceiveValue(String value) {
        if (value == null || "null".equals(value)) {
            return;
        }
        try {
            // evaluateJavascript hands over the result JSON-encoded, so a string comes quoted.
            String text = value.startsWith("\"") ? new JSONArray("[" + value + "]").getString(0) : value;
            JSONArray messages = new JSONArray(text);
            for (int i = 0; i < messages.length(); i++) {
                Object message = messages.get(i);
                String data;
                String callbackId = null;
                if (message instanceof JSONObject) {
                    data = ((JSONObject) message).optString("data");
                    callbackId = ((JSONObject) message).optString("callbackId", null);
                } else {
                    data = String.valueOf(message);
                }
                JSONObject reply = bridge.parseMessage(data);
                if (reply != null && callbackId != null) {
                    JSONObject response = new JSONObject();
                    response.put("callbackId", callbackId);
                    response.put("data", reply);
                    bridge.webView.evaluateJavascript("QMUIBridge._handleResponseFromNative(" + response + ")", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
