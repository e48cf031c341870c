/*
 * Forwards scroll events to the image list, asking it to load the page its page field currently
 * holds.
 */
package app.galbevik.filter;

import com.drarorel.reader.core.dictionary.turn.search.subs.DsrPicFragment;

import app.listener.ScrollCallback;

// 图片列表加载回调
public final class PicRetryCallback implements ScrollCallback {

    public final DsrPicFragment fragment;

    public PicRetryCallback(DsrPicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll() {
        fragment.loadData(this.fragment.page);
    }

}
