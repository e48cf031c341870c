/*
 * Gathers three section results for the article screen and appends them to the activity's list in
 * one batch. loadAll records a start time and starts the Arts, Book and Dict requests. For any
 * request whose input is missing, it reports null under that key instead. Each result arrives
 * through accept, which stores it by key. Once the cache reports full, accept logs the elapsed
 * time, appends the non-null results and refreshes the adapter. initCache must run before loadAll.
 */
package academic.node;

import android.text.TextUtils;

import app.article.ArticleRepository;
import util.StringUtil;
import log.Logger2;
import app.lru.LruMap;
import app.lru.PairConsumer;

import com.drarorel.reader.bean.NOD.NOD0100;
import com.drarorel.reader.bean.NOD.NOD0200;
import com.drarorel.reader.bean.NOD.NOD0300;
import com.drarorel.reader.core.nodes.main.activity.NewNodeActivity;

public class NodeLoader implements PairConsumer {
    public final NewNodeActivity activity;
    public long startTime;
    /**
     * Keyed by section name and created by initCache with capacity three, one slot per section.
     */
    public LruMap<String, Object> resultCache;

    public NodeLoader(NewNodeActivity activity) {

        this.activity = activity;

    }

    @Override
    public void accept(Object key, Object value) {

        // The key is cast to String, so only the section names used in loadAll are expected here.
        resultCache.put((String) key, value);

        // Publish only after Arts, Dict and Book have all reported
        if (resultCache.isFull()) {

            Logger2.log(StringUtil.newBuilder("耗时 = ").append(System.currentTimeMillis() - startTime).toString());

            NOD0100 artsItem = (NOD0100) resultCache.get("Arts");
            NOD0200 dictItem = (NOD0200) resultCache.get("Dict");
            NOD0300 bookItem = (NOD0300) resultCache.get("Book");

            // The append order is always Arts, Book, Dict, whichever request finished first.
            if (artsItem != null) activity.items.add(artsItem);

            if (bookItem != null) activity.items.add(bookItem);

            if (dictItem != null) activity.items.add(dictItem);

            activity.adapter.notifyDataSetChanged();

        }
    }

    public void initCache() {

        // The capacity equals the number of sections loadAll reports.
        this.resultCache = new LruMap<>(3);

    }

    public void loadAll() {

        {

            // The start time is taken before any request, so the logged elapsed time covers all
            // three.
            startTime = System.currentTimeMillis();

        }

        {

            // When input is missing, null is reported at once, so this section still counts toward
            // the three reports needed for publishing.
            if (activity.nodeInfo != null && !TextUtils.isEmpty(activity.nodeInfo.getCode())) {

                activity.loadReferences(activity.nodeInfo.getCode(), new NewNodeArtsCallback(activity, this, "Arts"));

            } else accept("Arts", null);
        }

        {

            if (activity.article != null && !TextUtils.isEmpty(activity.article.getTitle())) {

                activity.loadBooks(activity.article.getTitle(), new NewNodeBookCallback(activity, this, "Book"));

            } else accept("Book", null);
        }

        {

            if (activity.article != null && !TextUtils.isEmpty(activity.article.getCategory())) {

                ArticleRepository.getRelatedArticles(activity.article.getCategory(), activity.article.getTitle(), new NewNodeDictCallback(activity, this, "Dict"));

            } else accept("Dict", null);

        }
    }
}
