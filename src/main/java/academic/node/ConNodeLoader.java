/*
 * Gathers four secondary sections of a conference node page: references, books, dictionary entries
 * and VIP tips. It applies them only once all have answered. loadAll starts each request with a
 * callback that reports back through accept under a fixed key, or calls accept with null when the
 * input is missing. accept stores each answer and, once results reports full, updates the
 * activity. initResults must run before loadAll, because accept can run synchronously from inside
 * it.
 */
package academic.node;

import android.text.TextUtils;

import app.article.ArticleRepository;
import log.Logger2;
import app.lru.LruMap;
import app.lru.PairConsumer;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NOD.NOD0100;
import com.drarorel.reader.bean.NOD.NOD0200;
import com.drarorel.reader.bean.NOD.NOD0300;
import com.drarorel.reader.core.nodes.main.activity.ConNodeActivity;

/***
 * 会议节点详情页面数据加载器
 */
public class ConNodeLoader implements PairConsumer {

    public final ConNodeActivity activity;

    public ConNodeLoader(ConNodeActivity hostActivity) {
        this.activity = hostActivity;
    }

    public LruMap<String, Object> results;

    public void initResults() {
        // Capacity 4 matches the four keys Arts, Book, Dict and VipT, one for each step of
        // loadAll.
        results = new LruMap<>(4);
    }

    public void loadAll() {
        final long time = System.currentTimeMillis();
        // Kept so accept can log how long the whole gather took once the last answer arrives.
        this.startTime = time;

        // 1-引文
        if (activity.nodeInfo != null && !TextUtils.isEmpty(activity.nodeInfo.getCode())) {
            activity.loadReferences(activity.nodeInfo.getCode(), new ArtsCallback(activity, this, "Arts"));
        } else {
            // Reporting null at once still fills the Arts slot, so the page can assemble when
            // there is no code to look up.
            accept("Arts", null);
        }

        // 2-相关图书
        if (activity.detail != null && !TextUtils.isEmpty(activity.detail.getTitle())) {
            activity.loadBooks(activity.detail.getTitle(), new BookCallback(activity, this, "Book"));
        } else {
            accept("Book", null);
        }

        // 3-相关字典词条
        if (activity.detail != null && !TextUtils.isEmpty(activity.detail.getCategory())) {
            ArticleRepository.getRelatedArticles(activity.detail.getCategory(), activity.detail.getTitle(), new DictCallback(activity, this, "Dict"));
        } else {
            // 直接回调
            accept("Dict", null);
        }

        // 4-VIP 标识
        activity.loadVipTips("CPFD",
                new VipCallback(activity, this, "VipT"));
    }

    public long startTime;

    @Override
    public void accept(Object tag, Object value) {
        final String key = (String) tag;
        // A repeated key replaces the earlier value rather than taking a new slot.
        results.put(key, value);

        if (results.isFull()) {
            // 结果收集完毕
            Logger2.log("耗时 = " + (System.currentTimeMillis() - startTime));
            NOD0100 arts = (NOD0100) results.get("Arts");
            NOD0200 dict = (NOD0200) results.get("Dict");
            NOD0300 book = (NOD0300) results.get("Book");
            JSONObject tips = (JSONObject) results.get("VipT");

            // Sections are added in the fixed order references, books, dictionary, whichever
            // response arrived last.
            if (arts != null) {
                activity.items.add(arts);
            }
            if (book != null) {
                activity.items.add(book);
            }
            if (dict != null) {
                activity.items.add(dict);
            }
            // Null tips leave the footer's VIP views as they are.
            if (tips != null) {
                activity.detail.setVipTips(tips);
                activity.showVipTips(activity, tips, activity.footerView.findViewById(R.id.con_node_vip_hold),
                        activity.footerView.findViewById(R.id.con_node_vip_text),
                        activity.footerView.findViewById(R.id.con_node_vip_icon),
                        activity.footerView.findViewById(R.id.con_node_vip_open));
            }

            activity.adapter.notifyDataSetChanged();
        }
    }
}
