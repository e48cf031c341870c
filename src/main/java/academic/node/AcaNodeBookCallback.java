/*
 * Adapts book-list load results to a PairConsumer under one tag. A non-empty list is wrapped in
 * NOD0300, and error, empty or zero-size results report null, so the consumer gets one report per
 * outcome. onLoading reports nothing.
 */
package academic.node;

import app.article.ArticleRepository;
import app.lru.PairConsumer;

import com.drarorel.reader.bean.NOD.NOD0300;
import com.drarorel.reader.bean.NOD.NOD0301;
import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;

import java.util.List;

public class AcaNodeBookCallback implements ArticleRepository.BookListCallback {

    public AcaNodeBookCallback(AcaNodeActivity activity, PairConsumer callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {
        callback.accept(tag, null);
    }

    @Override
    public void onSuccess(List<NOD0301> data) {
        // A successful but zero-length list is reported like onEmpty, so the consumer never
        // receives an empty wrapper.
        if (data.size() > 0) {
            callback.accept(tag, new NOD0300(data));
        } else {
            callback.accept(tag, null);
        }
    }

    @Override
    public void onEmpty() {
        callback.accept(tag, null);
    }

    public final String tag;
    public final PairConsumer callback;
}
