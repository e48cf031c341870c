/*
 * Turns the outcome of a related entry list request into one key/value report to a PairConsumer. A
 * non-empty list is wrapped in an NOD0200 together with the article's category. Every other
 * outcome is reported as null under the same key.
 */
package academic.node;

import app.article.ArticleRepository;
import app.lru.PairConsumer;

import com.drarorel.reader.bean.NOD.NOD0200;
import com.drarorel.reader.bean.NOD.NOD0201;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;

import java.util.List;

public class JouNodeDictCallback implements ArticleRepository.CrfdListCallback {
    public final JouNodeActivity activity;
    public final PairConsumer callback;
    public final String key;

    public JouNodeDictCallback(JouNodeActivity activity, PairConsumer callback, String key) {
        this.activity = activity;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onError() {
        callback.accept(key, null);
    }

    @Override
    public void onSuccess(List<NOD0201> items) {
        if (items.size() > 0) {
            // The category is read from activity.article when the response arrives, not when the
            // request was made. An empty list is reported as null.
            callback.accept(key, new NOD0200(activity.article.getCategory(), items));
        } else {
            callback.accept(key, null);
        }
    }

    @Override
    public void onEmpty() {
        callback.accept(key, null);
    }

    @Override
    public void onLoading() {

    }
}
