/*
 * Keeps the membership fragment and, on each pull, calls VipCorFragment.reloadPage with it, but
 * only while the fragment has a web view.
 */
package navigator.listener;

import com.drarorel.reader.core.navigator.subs.impl.VipCorFragment;
import com.lanvarix.swipe.library.OnRefreshListener;

/**
 * Pull-to-refresh on the membership tab loads its page again.
 */
public final class VipCorCallback implements OnRefreshListener {

    public final VipCorFragment fragment;

    public VipCorCallback(VipCorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.mWebView != null) VipCorFragment.reloadPage(fragment);
    }
}
