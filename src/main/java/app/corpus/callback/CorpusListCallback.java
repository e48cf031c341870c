/*
 * Handles one page of the paged corpus list. It parses COU0100 items and passes them to
 * mRecycleView.setSuccess. The fragment's currentPage serves as the shared page cursor that the
 * next request reads. The switcher shows content, and any network failure or parse error calls
 * showErrorState.
 */
package app.corpus.callback;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.bean.COU.COU0100;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusFragment;

import java.util.List;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;

public class CorpusListCallback extends HttpCallback {

    public final CorpusFragment corpusFragment;

    public CorpusListCallback(CorpusFragment fragment) {
        corpusFragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug(e.toString());
        CorpusFragment.showErrorState(corpusFragment);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String result = (String) response;
        try {
            Logger2.debug("" + result);
            List<COU0100> list = JSON.parseArray(result, COU0100.class);
            if (list != null && list.size() > 0) {
                // Only the first page flips the switcher; later pages append to a list that is
                // already showing.
                if (corpusFragment.currentPage == 1 && corpusFragment.mSwitcherView != null) {
                    corpusFragment.mSwitcherView.setDisplayedChild(1);
                }
                if (corpusFragment.mRecycleView != null) {
                    corpusFragment.mRecycleView.setSuccess(list);
                    // a short page means there is nothing more to load
                    if (list.size() < 10) {
                        corpusFragment.mRecycleView.setNoMore();
                    } else {
                        // currentPage advances only while mRecycleView exists, so a page that
                        // arrives after the view is gone does not move the cursor.
                        corpusFragment.currentPage++;
                    }
                }
            } else {
                // A null or empty result ends paging; on page 1 the switcher still shows the
                // content child rather than an error.
                if (corpusFragment.mRecycleView != null) {
                    corpusFragment.mRecycleView.setNoMore();
                }
                if (corpusFragment.mSwitcherView != null) {
                    corpusFragment.mSwitcherView.setDisplayedChild(1);
                }
            }
        } catch (Exception e) {
            Logger2.debug(e.toString());
            CorpusFragment.showErrorState(corpusFragment);
        }
    }
}
