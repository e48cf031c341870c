package navigator.listener;

import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Pull-to-refresh on the home screen works only while its header is fully open.
 */
public final class HomeOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final HomeFragment fragment;

    public HomeOffsetListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (fragment.mSwipe != null) fragment.mSwipe.setRefreshEnabled(verticalOffset == 0);
    }
}
