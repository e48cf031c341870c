/*
 * Handles the HTTP reply for the type-classify fragment's request. If the parsed reply's success
 * flag is true, its "rows" object and the list given at construction go to
 * DictionaryTypeClassifyFragment.applySubjectData. A failed request, a false flag or any exception
 * while parsing switches the fragment's switcher view to child 2.
 */
package app.dictionary3;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.dictionary.turn.classify.subs.DictionaryTypeClassifyFragment;

import util.StringUtil;

import http.HttpCallback;

import image.ImageLoader;

import log.Logger2;

import java.util.List;

import okhttp3.Headers;

public class TypeClassifyCallback extends HttpCallback {
    public final DictionaryTypeClassifyFragment fragment;
    /**
     * Passed through unchanged to applySubjectData together with the parsed rows.
     */
    public final List items;

    public TypeClassifyCallback(DictionaryTypeClassifyFragment dictionaryTypeClassifyFragment, List list) {
        fragment = dictionaryTypeClassifyFragment;
        items = list;
    }

    @Override
    public void onFailure(Exception exception) {
        Logger2.log(ImageLoader.appendMessage(exception, StringUtil.newBuilder("")));
        // The switcher may be null, so each switch to child 2 is guarded.
        if (fragment.mSwitcherView != null) {
            fragment.mSwitcherView.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object obj) {
        String json = (String) obj;
        try {
            Logger2.log("" + json);
            JSONObject result = JSON.parseObject(json);
            // getBoolean yields a Boolean; a missing flag is null and throws on unboxing, and the
            // catch below treats that like any other bad reply.
            if (result.getBoolean("success")) {
                JSONObject rows = result.getJSONObject("rows");
                // Data is applied only while the fragment has a context; otherwise nothing on
                // screen changes, not even the switcher.
                if (fragment.getContext() != null) {
                    DictionaryTypeClassifyFragment.applySubjectData(fragment, items, rows);
                }
            } else if (fragment.mSwitcherView != null) {
                fragment.mSwitcherView.setDisplayedChild(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (fragment.mSwitcherView != null) {
                fragment.mSwitcherView.setDisplayedChild(2);
            }
        }
    }
}
