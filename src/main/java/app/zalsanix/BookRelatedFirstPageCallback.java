/*
 * Receives the related list that loadSecondPage requests. The list is parsed as PDD0400 items and
 * stored as the fragment's pageTwoList. The callback then calls loadFirstPage with the kept book
 * info, whose response later shows both lists. On a request failure or an exception, it shows the
 * related books right away with whatever lists the fragment holds.
 */
package app.zalsanix;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.bean.PDD.PDD0400;
import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixBookInfoBean;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;

import java.util.List;

import http.HttpCallback;

import log.Logger2;

import okhttp3.Headers;

public class BookRelatedFirstPageCallback extends HttpCallback {
    /**
     * Kept only so the follow-up page request can be built from the same sku, class code and
     * TiCai.
     */
    public final ZalsaNixBookInfoBean bookInfo;
    public final RelatedListRequester presenter;

    public BookRelatedFirstPageCallback(RelatedListRequester presenter, ZalsaNixBookInfoBean bookInfo) {
        this.presenter = presenter;
        this.bookInfo = bookInfo;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        // On failure the next page is never requested; display proceeds with existing data.
        if (null != presenter.listener) {
            ZalsaNixDetailFragment.RelatedListener listener = (ZalsaNixDetailFragment.RelatedListener) presenter.listener;
            if (listener.fragment.isAdded()) {
                ZalsaNixDetailFragment.showRelatedBooks(listener.fragment);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String responseBody = (String) response;
        try {
            Logger2.log(responseBody);
            if (null != presenter.listener) {
                List<PDD0400> recommendations;
                recommendations = JSON.parseArray(responseBody, PDD0400.class);
                ZalsaNixDetailFragment.RelatedListener listener = (ZalsaNixDetailFragment.RelatedListener) presenter.listener;
                // The list is stored only while the fragment is added, but the next request below
                // is still sent.
                if (listener.fragment.isAdded()) {
                    listener.fragment.pageTwoList = recommendations;
                }
                RelatedListRequester.loadFirstPage(presenter, bookInfo);
            }
        } catch (Exception e) {
            Logger2.log(e.toString());
            if (null != presenter.listener) {
                ZalsaNixDetailFragment.RelatedListener listener = (ZalsaNixDetailFragment.RelatedListener) presenter.listener;
                if (listener.fragment.isAdded()) {
                    ZalsaNixDetailFragment.showRelatedBooks(listener.fragment);
                }
            }
        }
    }
}
