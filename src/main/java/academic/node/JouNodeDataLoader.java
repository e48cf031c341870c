/*
 * Gathers four secondary results into one map keyed Arts, Book, Dict and VipT, and renders them
 * together. loadAll sends the requests, and each request's callback reports back through accept.
 * When a request's input is missing, loadAll calls accept itself with null so that key is still
 * filled. When the map reports full, accept appends the non-null sections to activity.items,
 * applies the VIP tips to the footer and refreshes the adapter. init must run before loadAll,
 * because accept writes into the map that init creates.
 */
package academic.node;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NOD.NOD0100;
import com.drarorel.reader.bean.NOD.NOD0200;
import com.drarorel.reader.bean.NOD.NOD0300;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;

import app.article.ArticleRepository;
import app.lru.LruMap;
import app.lru.PairConsumer;
import log.Logger2;

public class JouNodeDataLoader implements PairConsumer {

    public final JouNodeActivity activity;
    public LruMap<String, Object> results;
    public long startTime;

    public JouNodeDataLoader(JouNodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object key, Object value) {
        // Callers pass one of the four key names, so the cast to String holds.
        String name = (String) key;
        results.put(name, value);
        // The render block runs only once isFull returns true, with the capacity of 4 set in init.
        // Null values are put into the map like any other value.
        if (results.isFull()) {
            // Logs the milliseconds elapsed since loadAll began.
            Logger2.debug("耗时 = " + (System.currentTimeMillis() - startTime));

            NOD0100 arts = (NOD0100) results.get("Arts");
            NOD0200 dict = (NOD0200) results.get("Dict");
            NOD0300 book = (NOD0300) results.get("Book");
            JSONObject vipT = (JSONObject) results.get("VipT");

            // Sections are appended in the fixed order Arts, Book, Dict, whatever order the
            // responses arrived in. Null sections are skipped.
            if (arts != null) activity.items.add(arts);
            if (book != null) activity.items.add(book);
            if (dict != null) activity.items.add(dict);
            if (vipT != null) {
                // The tips are stored on the article first, then bound into the footer's hold,
                // text, icon and open views.
                activity.article.setVipTips(vipT);
                activity.showVipTips(activity, vipT, activity.footerView.findViewById(R.id.jou_node_vip_hold), activity.footerView.findViewById(R.id.jou_node_vip_text), activity.footerView.findViewById(R.id.jou_node_vip_icon), activity.footerView.findViewById(R.id.jou_node_vip_open));
            }

            activity.adapter.notifyDataSetChanged();
        }
    }


    /**
     * Capacity 4 gives one slot per key. Calling init again discards any earlier results.
     */
    public void init() {
        this.results = new LruMap<>(4);
    }


    public void loadAll() {
        startTime = System.currentTimeMillis();

        // 数据请求(相关文献)
        if (activity.nodeInfo != null && !TextUtils.isEmpty(activity.nodeInfo.getCode())) {
            String code = activity.nodeInfo.getCode();
            activity.loadReferences(code, new JouNodeArtsCallback(activity, this, "Arts"));
        } else {
            // With no node code the Arts slot is filled with null at once, so the map can still
            // become full.
            accept("Arts", null);
        }
        // 数据请求(相关图书)
        if (activity.article != null && !TextUtils.isEmpty(activity.article.getTitle())) {
            String title = activity.article.getTitle();
            activity.loadBooks(title, new JouNodeBookCallback(activity, this, "Book"));
        } else {
            accept("Book", null);
        }
        // 数据请求(相关词条)
        if (activity.article != null && !TextUtils.isEmpty(activity.article.getCategory())) {
            String category = activity.article.getCategory();
            String specialty = activity.article.getTitle();
            // Only a non-blank category is required here. The title is passed as the specialty and
            // may be empty.
            ArticleRepository.getRelatedArticles(category, specialty, new JouNodeDictCallback(activity, this, "Dict"));
        } else {
            accept("Dict", null);
        }
        // 数据请求(是否VIP)
        activity.loadVipTips("CJFD", new JouNodeVipCallback(activity, this, "VipT"));
    }
}
