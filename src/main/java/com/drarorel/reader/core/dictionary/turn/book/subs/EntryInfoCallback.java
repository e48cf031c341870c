/*
 * Handles the entry-info reply for DictionaryEntryFragment, writing straight into its public
 * fields. Code 0 parses rows into a DDB0200, stores it as the fragment's entry and
 * adapter.bookInfo, adds a DEU0200 item to entries, reports the node and book to the listener and
 * starts the related-entries request. Code 1 instead reports a DDB0000 node tagged "Entry" for the
 * previous entry id, with buy set, and shows child 3. Any other code, a parse error or a network
 * failure shows child 2.
 */
package com.drarorel.reader.core.dictionary.turn.book.subs;

import http.HttpCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.DDB.DDB0000;
import com.drarorel.reader.bean.DDB.DDB0200;
import com.drarorel.reader.bean.DEU.DEU0200;

import log.Logger2;

import okhttp3.Headers;

public class EntryInfoCallback extends HttpCallback {

    public final DictionaryEntryFragment fragment;

    public EntryInfoCallback(final DictionaryEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String object = (String) response;
        try {
            Logger2.log(object);
            JSONObject json = JSON.parseObject(object);
            int result = json.getIntValue("code");
            if (result == 0) {
                String info = json.getJSONObject("rows").toJSONString();
                DDB0200 entry = JSON.parseObject(info, DDB0200.class);
                fragment.entry = entry;
                // Added before loadRelevant runs, so this item stays first in entries, ahead of
                // the related rows.
                fragment.entries.add(new DEU0200());
                fragment.adapter.bookInfo = entry;
                // Listener and bean calls run inside the try, so an exception from any of them,
                // including a null listener after detach, shows child 2.
                fragment.listener.onNodeSelected(entry.getNode());
                fragment.listener.onBookSelected(entry.toDDB0100());
                //加载关联词条
                DictionaryEntryFragment.loadRelevant(fragment, entry);
            } else if (result == 1) {
                DDB0000 node = new DDB0000();
                node.setCurTag("Entry");
                // Both ids come from the same calculation, so they match; for example, an id
                // ending 0000012 gives one ending 0000011.
                node.setPrevID(DictionaryEntryFragment.previousEntryId(fragment));
                node.setCurrID(DictionaryEntryFragment.previousEntryId(fragment));
                node.setBuy(true);
                fragment.listener.onNodeSelected(node);
                if (fragment.mAnimator != null) {
                    fragment.mAnimator.setDisplayedChild(3);
                }
            } else {
                if (fragment.mAnimator != null) {
                    fragment.mAnimator.setDisplayedChild(2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (fragment.mAnimator != null) {
                fragment.mAnimator.setDisplayedChild(2);
            }
        }
    }

    @Override
    public void onFailure(Exception throwable) {
        if (fragment.mAnimator != null) {
            fragment.mAnimator.setDisplayedChild(2);
        }
    }
}
