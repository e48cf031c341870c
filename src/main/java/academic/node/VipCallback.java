/*
 * Forwards the VIP tips response to the shared PairConsumer under its key. It passes the JSON
 * object through on success and null on error, so a failed request still counts as an answer.
 */
package academic.node;

import app.article.ArticleRepository.TipsCallback;
import app.lru.PairConsumer;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.nodes.main.activity.ConNodeActivity;

public class VipCallback implements TipsCallback {

    public final PairConsumer callback;
    public final String key;

    public VipCallback(ConNodeActivity activity, PairConsumer callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onError() {
        callback.accept(key, null);
    }

    @Override
    public void onSuccess(JSONObject json) {
        callback.accept(key, json);
    }

}
