/*
 * Completes the related-book chain by handling the response that loadFirstPage requests. It parses
 * the PDD0400 list into the fragment's pageOneList and calls showRelatedBooks. A request failure
 * or any exception still calls showRelatedBooks, so the fragment shows whatever lists it already
 * has. Every UI step is skipped when the listener is null or the fragment is not added.
 */
package app.zalsanix;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.bean.PDD.PDD0400;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;

import java.util.List;

import http.HttpCallback;

import log.Logger2;

import okhttp3.Headers;

public class BookRelatedSecondPageCallback extends HttpCallback {
    public final RelatedListRequester presenter;

    public BookRelatedSecondPageCallback(RelatedListRequester presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        // Without a listener nothing is shown; the result is simply dropped.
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
                // isAdded guards against touching a fragment that has been detached while the
                // request was in flight.
                if (listener.fragment.isAdded()) {
                    listener.fragment.pageOneList = recommendations;
                    ZalsaNixDetailFragment.showRelatedBooks(listener.fragment);
                }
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
