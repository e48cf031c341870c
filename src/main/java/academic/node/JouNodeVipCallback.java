/*
 * Turns the outcome of a tips request into one key/value report to a PairConsumer. Errors become
 * null.
 */
package academic.node;

import app.article.ArticleRepository;
import app.lru.PairConsumer;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;

public class JouNodeVipCallback implements ArticleRepository.TipsCallback {
    public final PairConsumer callback;
    public final String key;

    public JouNodeVipCallback(JouNodeActivity activity, PairConsumer callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onError() {
        callback.accept(key, null);
    }

    @Override
    public void onSuccess(JSONObject result) {
        // The JSON result is passed through unchanged. A null result therefore reads the same as
        // an error.
        callback.accept(key, result);
    }
}
