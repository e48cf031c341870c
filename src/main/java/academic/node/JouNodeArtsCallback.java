/*
 * Turns the outcome of a reference list request into one key/value report to a PairConsumer. The
 * result is reported under the fixed key, either as an NOD0100 wrapping the returned items or as
 * null.
 */
package academic.node;

import app.article.ArticleRepository;
import app.lru.PairConsumer;

import com.drarorel.reader.bean.NOD.NOD0100;
import com.drarorel.reader.bean.NOD.NOD0101;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;

import java.util.List;

public class JouNodeArtsCallback implements ArticleRepository.ReferenceCallback {
    public final PairConsumer callback;
    public final String key;

    public JouNodeArtsCallback(JouNodeActivity activity, PairConsumer callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onError() {
        callback.accept(key, null);
    }

    @Override
    public void onSuccess(List<NOD0101> items) {
        // An empty list is reported as null, like error and empty, so the consumer only has to
        // test for null. onLoading reports nothing.
        if (items.size() > 0) {
            callback.accept(key, new NOD0100(items));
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
