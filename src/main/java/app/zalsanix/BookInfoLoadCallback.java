/*
 * Parses the book info response and hands it to the detail listener, then starts the related-list
 * request through loadSecondPage. A request failure, a parse error or any exception in those calls
 * switches the detail view to its error child. Nothing happens when the requester's listener is
 * null.
 */
package app.zalsanix;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixBookInfoBean;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;

import http.HttpCallback;

import log.Logger2;

import okhttp3.Headers;

public class BookInfoLoadCallback extends HttpCallback {
    /**
     * Its listener is read when the response arrives, so clearing it beforehand drops the result.
     */
    public final RelatedListRequester presenter;

    public BookInfoLoadCallback(RelatedListRequester presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        // The listener must be a ZalsaNixDetailFragment.RelatedListener for the cast below. Child 2
        // of the switcher is the view shown when the request fails.
        if (null != presenter.listener) {
            ViewAnimator switcherView = ((ZalsaNixDetailFragment.RelatedListener) presenter.listener).fragment.mSwitcherView;
            // The switcher may be null, for example before the fragment's view exists, so it is
            // checked before use.
            if (switcherView != null) {
                switcherView.setDisplayedChild(2);
            }
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String responseBody = (String) response;
        try {
            Logger2.log(responseBody);
            ZalsaNixBookInfoBean bookInfo = JSON.parseObject(responseBody, ZalsaNixBookInfoBean.class);
            // With no listener the parsed info is discarded and no related-list request starts.
            if (null != presenter.listener) {
                ((ZalsaNixDetailFragment.RelatedListener) presenter.listener).onBookInfoLoaded(bookInfo);
                // Runs after the listener has received the book info; its request's callback
                // continues the chain.
                RelatedListRequester.loadSecondPage(presenter, bookInfo);
            }
        } catch (Exception e) {
            Logger2.log(e.toString());
            if (null != presenter.listener) {
                ViewAnimator switcherView = ((ZalsaNixDetailFragment.RelatedListener) presenter.listener).fragment.mSwitcherView;
                if (switcherView != null) {
                    switcherView.setDisplayedChild(2);
                }
            }
        }
    }
}
