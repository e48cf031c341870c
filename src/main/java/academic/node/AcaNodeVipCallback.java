/*
 * Forwards a VIP tips load to a PairConsumer under one tag. onSuccess passes the JSON object
 * through unchanged and onError passes null, which the aggregator treats as no tips.
 */
package academic.node;

import com.alibaba.fastjson.JSONObject;

import app.article.ArticleRepository;
import app.lru.PairConsumer;

import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;

public class AcaNodeVipCallback implements ArticleRepository.TipsCallback {

    public AcaNodeVipCallback(AcaNodeActivity activity, PairConsumer callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onError() {
        callback.accept(tag, null);
    }

    @Override
    public void onSuccess(JSONObject data) {
        callback.accept(tag, data);
    }

    public final String tag;
    public final PairConsumer callback;

}
