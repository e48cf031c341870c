/*
 * Forwards scroll events to the entry list, asking it to load whatever page its page field
 * currently holds.
 */
package app.galbevik.filter;

import com.drarorel.reader.core.dictionary.turn.search.subs.DsrEntFragment;

import app.listener.ScrollCallback;

// 词条列表加载回调
public final class EntRetryCallback implements ScrollCallback {

    public final DsrEntFragment fragment;

    public EntRetryCallback(DsrEntFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll() {
        fragment.loadData(this.fragment.page);
    }

}
