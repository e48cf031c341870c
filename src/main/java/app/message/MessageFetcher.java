/*
 * Requests the first page of up to 30 push messages and parses the reply as a JSON array. Each
 * element is fed through AppUtils.dispatchParser into the shared UriParserProxy singleton, which
 * collects the parsed MSG0000 list. That list is written to the database through
 * MessageDao.syncMessages and then passed to the caller. The callback may be null, and every
 * notification checks for that.
 */
package app.message;

import app.database.MessageDao;
import http.HttpCallback;
import log.Logger2;
import app.util.AppUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.bean.MSG.MSG0000;
import com.drarorel.reader.router.UriParserProxy;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class MessageFetcher {
    public static void fetchMessages(MessageCallback callback) {
        // A LinkedHashMap keeps the query parameters in insertion order. Only page 1, with 30
        // rows, is ever requested.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("", "0");
        params.put("page", "1");
        params.put("rows", "30");
        AppUtils.getApiWithParamsOnly(
                "https://api.reader.example/m026/push/bcd/message.html",
                params,
                new HttpCallback() {
                    @Override
                    public void onSuccess(int statusCode, Headers headers, Object content) {
                        String response = (String) content;
                        try {
                            Logger2.debug(response);
                            JSONArray messages = JSON.parseArray(response);
                            // A null or empty array is reported as null messages, not an empty
                            // list. In that case the proxy keeps its previous data and nothing is
                            // synced.
                            if (messages == null || messages.size() <= 0) {
                                if (callback != null) callback.onMessages(null);
                                return;
                            }
                            // The proxy is a shared singleton, so it is cleared before parsing.
                            // Without this, messages from an earlier fetch would mix with this
                            // one.
                            UriParserProxy.getInstance().clear();
                            for (int i = 0; i < messages.size(); i++) {
                                AppUtils.dispatchParser(messages.getJSONObject(i), UriParserProxy.getInstance(), null);
                            }
                            // The sync runs before the callback, so the database already holds the
                            // list the caller receives.
                            MessageDao.getInstance().syncMessages(UriParserProxy.getInstance().getData());
                            if (callback != null) callback.onMessages(UriParserProxy.getInstance().getData());
                        } catch (Exception e) {
                            if (callback != null) callback.onError(e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (callback != null) callback.onError(e.toString());
                    }
                }
        );
    }

    /**
     * Receives the result of fetchMessages: either the parsed list (null when the server sent
     * none) or an error description.
     */
    public interface MessageCallback {
        void onMessages(List<MSG0000> messages);
        void onError(String error);
    }
}
