/*
 * Reports a related-dictionary request to the shared PairConsumer under its key. A non-empty list
 * becomes a NOD0200, and empty, zero-size or failed results are reported as null. onLoading
 * reports nothing.
 */
package academic.node;

import app.article.ArticleRepository.CrfdListCallback;
import app.lru.PairConsumer;
import com.drarorel.reader.bean.NOD.NOD0200;
import com.drarorel.reader.bean.NOD.NOD0201;
import com.drarorel.reader.core.nodes.main.activity.ConNodeActivity;

import java.util.List;

public class DictCallback implements CrfdListCallback {

    /**
     * Kept so onSuccess can read the current detail's category when the response arrives.
     */
    public final ConNodeActivity activity;
    public final PairConsumer callback;
    public final String key;

    public DictCallback(ConNodeActivity activity, PairConsumer callback, String key) {
        this.activity = activity;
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
    public void onSuccess(List<NOD0201> result) {
        if (result.size() > 0) {
            // The section is labelled with the same category that loadAll required to be non-empty
            // before making this request.
            callback.accept(key, new NOD0200(activity.detail.getCategory(), result));
        } else {
            callback.accept(key, null);
        }
    }

    @Override
    public void onError() {
        callback.accept(key, null);
    }

}
