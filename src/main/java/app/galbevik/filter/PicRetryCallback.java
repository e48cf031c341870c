package app.galbevik.filter;

import com.drarorel.reader.core.dictionary.turn.search.subs.DsrPicFragment;

import app.listener.ScrollCallback;

// 图片列表加载回调
public final class PicRetryCallback implements ScrollCallback {

    public final DsrPicFragment f;

    public PicRetryCallback(DsrPicFragment f) {
        this.f = f;
    }

    @Override
    public final void onScroll() {
        // Requests whatever page the fragment currently holds; advancing it is up to the fragment.
        f.loadData(this.f.page);
    }

}
