/*
 * Turns the outcome of a reference request into one keyed report to a PairConsumer. Loading
 * reports nothing. A non-empty success passes an NOD0100 wrapping the list under the stored type
 * key. Error, empty and zero-item success each pass null under that key.
 */
package academic.node;

import app.article.ArticleRepository;
import app.lru.PairConsumer;

import com.drarorel.reader.bean.NOD.NOD0100;
import com.drarorel.reader.bean.NOD.NOD0101;
import com.drarorel.reader.core.nodes.main.activity.NewNodeActivity;

import java.util.List;

public class NewNodeArtsCallback implements ArticleRepository.ReferenceCallback {
    public final PairConsumer callback;
    public final String type;

    public NewNodeArtsCallback(NewNodeActivity activity, PairConsumer callback, String type) {

        this.callback = callback;

        this.type = type;

    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onError() {

        callback.accept(type, null);

    }

    @Override
    public void onSuccess(List<NOD0101> list) {

        // A success with zero items is reported like onEmpty, so the consumer still receives its
        // key.
        if (list.size() > 0) callback.accept(type, new NOD0100(list));

        else callback.accept(type, null);

    }

    @Override
    public void onEmpty() {

        callback.accept(type, null);

    }
}
