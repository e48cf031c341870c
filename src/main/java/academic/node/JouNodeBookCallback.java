/*
 * Turns the outcome of a book list request into one key/value report to a PairConsumer. The result
 * is reported under the fixed key, either as an NOD0300 wrapping the items or as null.
 */
package academic.node;

import app.article.ArticleRepository;
import app.lru.PairConsumer;

import com.drarorel.reader.bean.NOD.NOD0300;
import com.drarorel.reader.bean.NOD.NOD0301;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;

import java.util.List;

public class JouNodeBookCallback implements ArticleRepository.BookListCallback {
    public final PairConsumer callback;
    public final String key;

    public JouNodeBookCallback(JouNodeActivity activity, PairConsumer callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onError() {
        callback.accept(key, null);
    }

    @Override
    public void onSuccess(List<NOD0301> items) {
        // An empty list becomes null, as error and empty do, so the consumer only tests for null.
        // Loading events are ignored.
        if (items.size() > 0) {
            callback.accept(key, new NOD0300(items));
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
