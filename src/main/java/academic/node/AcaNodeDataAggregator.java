/*
 * Collects four independent loads, reported through accept under the tags Arts, Book, Dict and
 * VipT, and renders them together once results reports full. initResults must run before fetchAll,
 * because accept writes into results and fetchAll calls accept synchronously for any section whose
 * input is missing. Rendering appends the sections to activity.items, applies VIP tips to the
 * footer and refreshes the adapter.
 */
package academic.node;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NOD.NOD0100;
import com.drarorel.reader.bean.NOD.NOD0200;
import com.drarorel.reader.bean.NOD.NOD0300;
import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;

import app.article.ArticleRepository;
import app.lru.LruMap;
import app.lru.PairConsumer;
import log.Logger2;

public class AcaNodeDataAggregator implements PairConsumer {

    public AcaNodeDataAggregator(AcaNodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object key, Object value) {
        // Keys must be Strings or the cast throws. A null value marks a section that failed, was
        // empty or had no input.
        String flag = (String) key;
        results.put(flag, value);

        // Render once every requested section has reported back
        if (results.isFull()) {
            Logger2.log("耗时 = " + (System.currentTimeMillis() - startTime));

            // Each cast must match what the callbacks put under that tag; a section that reported
            // null is skipped below.
            NOD0100 arts = (NOD0100) results.get("Arts");
            NOD0200 dict = (NOD0200) results.get("Dict");
            NOD0300 book = (NOD0300) results.get("Book");
            JSONObject vipT = (JSONObject) results.get("VipT");

            // Items are appended in Arts, Book, Dict order, which differs from the fetch order,
            // and the list is not cleared first.
            if (arts != null) activity.items.add(arts);
            if (book != null) activity.items.add(book);
            if (dict != null) activity.items.add(dict);

            if (vipT != null) {
                activity.detail.setVipTips(vipT);
                activity.showVipTips(activity, vipT, activity.footerView.findViewById(R.id.aca_node_vip_hold), activity.footerView.findViewById(R.id.aca_node_vip_text), activity.footerView.findViewById(R.id.aca_node_vip_icon), activity.footerView.findViewById(R.id.aca_node_vip_open));
            }

            activity.adapter.notifyDataSetChanged();
        }
    }


    public void initResults() {
        // Sized for the four tags that fetchAll reports under.
        results = new LruMap<>(4);
    }

    public void fetchAll() {
        // Start point of the elapsed time logged when rendering.
        startTime = System.currentTimeMillis();

        // With no node code there is nothing to load, so the section is reported null at once and
        // still counts toward completion.
        if (activity.nodeInfo != null && !TextUtils.isEmpty(activity.nodeInfo.getCode())) {
            activity.loadReferences(activity.nodeInfo.getCode(), new AcaNodeArtsCallback(activity, this, "Arts"));
        } else {
            accept("Arts", null);
        }

        if (activity.detail != null && !TextUtils.isEmpty(activity.detail.getTitle())) {
            activity.loadBooks(activity.detail.getTitle(), new AcaNodeBookCallback(activity, this, "Book"));
        } else {
            accept("Book", null);
        }


        if (activity.detail != null && !TextUtils.isEmpty(activity.detail.getCategory())) {
            ArticleRepository.getRelatedArticles(activity.detail.getCategory(), activity.detail.getTitle(), new AcaNodeDictCallback(activity, this, "Dict"));
        } else {
            accept("Dict", null);
        }

        // 加载论文VIP提示信息
        activity.loadVipTips("CDMD", new AcaNodeVipCallback(activity, this, "VipT"));
    }

    public long startTime;
    public final AcaNodeActivity activity;
    public LruMap<String, Object> results;
}
