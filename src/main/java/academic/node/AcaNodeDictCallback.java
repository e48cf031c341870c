/*
 * Adapts related dictionary results to a PairConsumer under one tag. A non-empty list becomes an
 * NOD0200 paired with the category of activity.detail, and error, empty or zero-size results
 * report null. onLoading reports nothing.
 */
package academic.node;

import app.article.ArticleRepository;
import app.lru.PairConsumer;

import com.drarorel.reader.bean.NOD.NOD0200;
import com.drarorel.reader.bean.NOD.NOD0201;
import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;

import java.util.List;

public class AcaNodeDictCallback implements ArticleRepository.CrfdListCallback {

    public AcaNodeDictCallback(AcaNodeActivity activity, PairConsumer callback, String tag) {
        this.activity = activity;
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
    public void onSuccess(List<NOD0201> data) {
        if (data.size() > 0) {
            // The category is read when the result arrives, not when the request was made.
            callback.accept(tag, new NOD0200(activity.detail.getCategory(), data));
        } else {
            callback.accept(tag, null);
        }
    }

    @Override
    public void onEmpty() {
        callback.accept(tag, null);
    }

    public final String tag;
    public final AcaNodeActivity activity;
    public final PairConsumer callback;
}
