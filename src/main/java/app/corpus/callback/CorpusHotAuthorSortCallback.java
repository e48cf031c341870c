/*
 * Handles the response for the hot-author category list. It parses a JSON array of COR0008, pads
 * it with one extra entry at each end, hands it to the fragment's setupList and switches the
 * fragment's switcher. Child 1 is shown after a non-empty list. Child 2 is shown on network
 * failure, on a null or empty list, or on a parse exception. The null checks on the switcher let
 * the callback run safely after the fragment's view is gone.
 */
package app.corpus.callback;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.bean.COR.COR0008;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusHotAuthorSortFragment;

import java.util.List;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;
import common.ImageUtils;

public class CorpusHotAuthorSortCallback extends HttpCallback {

    public final CorpusHotAuthorSortFragment hotAuthorSortFragment;

    public CorpusHotAuthorSortCallback(CorpusHotAuthorSortFragment fragment) {
        hotAuthorSortFragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug(ImageUtils.concat("", e));
        if (hotAuthorSortFragment.mSwitcher != null) {
            hotAuthorSortFragment.mSwitcher.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String result = (String) response;
        try {
            Logger2.debug("" + result);
            List<COR0008> list = JSON.parseArray(result, COR0008.class);
            if (list != null && list.size() > 0) {
                // Padding happens only when the server returned items: a leading entry with id 0
                // and a trailing one with id 100. For example, 3 parsed items become 5 passed to
                // setupList.
                list.add(0, new COR0008(0, "全部大成编客"));
                list.add(new COR0008(100, ""));
                CorpusHotAuthorSortFragment.setupList(hotAuthorSortFragment, list);
                if (hotAuthorSortFragment.mSwitcher != null) {
                    hotAuthorSortFragment.mSwitcher.setDisplayedChild(1);
                }
            } else {
                if (hotAuthorSortFragment.mSwitcher != null) {
                    hotAuthorSortFragment.mSwitcher.setDisplayedChild(2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (hotAuthorSortFragment.mSwitcher != null) {
                hotAuthorSortFragment.mSwitcher.setDisplayedChild(2);
            }
        }
    }

}
