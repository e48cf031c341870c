/*
 * Reports a related-book request to the shared PairConsumer under its key. A non-empty list is
 * wrapped in NOD0300, and empty, failed or zero-size results are reported as null, so the
 * collector still gets an answer. onLoading reports nothing.
 */
package academic.node;

import app.article.ArticleRepository.BookListCallback;
import app.lru.PairConsumer;
import com.drarorel.reader.bean.NOD.NOD0300;
import com.drarorel.reader.bean.NOD.NOD0301;
import com.drarorel.reader.core.nodes.main.activity.ConNodeActivity;

import java.util.List;

public class BookCallback implements BookListCallback {

    public final PairConsumer callback;
    public final String key;

    public BookCallback(ConNodeActivity activity, PairConsumer callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onEmpty() {
        callback.accept(key, null);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(List<NOD0301> result) {
        // A zero-size list counts the same as onEmpty, so the collector only ever stores a NOD0300
        // that holds items.
        if (result.size() > 0) {
            callback.accept(key, new NOD0300(result));
        } else {
            callback.accept(key, null);
        }
    }

    @Override
    public void onError() {
        callback.accept(key, null);
    }

}
