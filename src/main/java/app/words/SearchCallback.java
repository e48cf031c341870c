/*
 * Handles the related-reference request that WordsDialog sends after its entry search. The reply
 * reaches the dialog's showContent as a WSC0500 list. It is passed as null when it does not parse,
 * lacks code 200 or has no data array.
 */
package app.words;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.WSC.WSC0500;

import java.util.List;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class  SearchCallback extends HttpCallback {

    public final WordsDialog owner;

    public SearchCallback(WordsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        // On failure the animator switches to child 2 when it exists, and showContent is not
        // called.
        if (owner.animator != null)
            owner.animator.setDisplayedChild(2);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        String result = (String) object;
        Logger2.log(result);
        JSONObject json;
        try {
            json = JSON.parseObject(result);
        } catch (Exception e) {
            json = null;
        }
        if (json != null && json.getIntValue("code") == 200 && json.getJSONArray("data") != null) {
            // The array is serialized again so fastjson can bind each element to WSC0500.
            List<WSC0500> references = JSON.parseArray(json.getJSONArray("data").toJSONString(), WSC0500.class);
            owner.showContent(references);
        } else {
            owner.showContent(null);
        }
    }
}
