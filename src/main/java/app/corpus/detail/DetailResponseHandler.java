/*
 * Handles the corpus-detail HTTP reply. A failure or any parse error goes to the parser's
 * showError. On success it runs parseDetail, then parseSections, then publishes
 * CorrelationCollection as a COR0612 list to the listener. This order matters because
 * parseSections reads the isOriginal flag that parseDetail sets.
 */
package app.corpus.detail;

import http.HttpCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.COR.COR0612;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusDetailFragment;

import log.Logger2;

import java.util.List;

import okhttp3.Headers;

public class DetailResponseHandler extends HttpCallback {
    public final CorpusDetailParser owner;

    public DetailResponseHandler(CorpusDetailParser parser) {
        owner = parser;
    }

    @Override
    public void onFailure(Exception e) {
        owner.showError(e.toString());
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        // The body arrives as an Object and is cast to String, so any other type throws before the
        // try.
        String result = (String) object;
        try {
            Logger2.debug(result);

            JSONObject json = JSON.parseObject(result);
            CorpusDetailParser.parseDetail(owner, json);
            CorpusDetailParser.parseSections(owner, json);
            // Related items are parsed in their own try, so a missing CorrelationCollection
            // reports an error only after detail and sections are already published.
            try {
                List list = JSON.parseArray(json.getJSONArray("CorrelationCollection").toString(), COR0612.class);
                CorpusDetailParser.DetailListener listener = owner.listener;
                if (listener != null) {
                    ((CorpusDetailFragment.DetailFragmentListener) listener).publishCorrelations(list);
                }
            } catch (Exception e) {
                owner.showError(e.toString());
            }
        } catch (Exception e) {
            owner.showError(e.toString());
        }
    }
}
