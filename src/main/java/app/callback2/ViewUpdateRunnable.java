/*
 * A deferred UI step that can be posted to a view. type selects the host class to cast target to
 * and the single action run for it, such as hiding a progress bar, switching a follow indicator,
 * ending or starting a swipe refresh, opening shelf search, running a search or pushing loaded
 * data into a VIP view model. Types 3, 4 and 11, and any value not listed, fall into the
 * OpenPlusVipFragment default branch.
 */
package app.callback2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drarorel.reader.core.catalog.main.activity.JournalAboutActivity;
import com.drarorel.reader.core.journal.home.frgm.JournalBlockHomeFragment;
import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.drarorel.reader.core.navigator.subs.impl.FocusFragment;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixSearchActivity;
import com.drarorel.reader.core.zalsanix.home.page.ZalsaNixHomeFragment;
import com.drarorel.reader.core.tramp.BookShelfSearchActivity;
import com.drarorel.reader.core.vip.subs.OpenNormVipBosFragment;
import com.drarorel.reader.core.vip.subs.OpenNormVipFragment;
import com.drarorel.reader.core.vip.subs.OpenPlusVipFragment;

import app.corpus.ui.CorpusDetailListener;
import app.util.AppUtils;

/**
 * Shared runnable; {@code type} selects which target is updated.
 */
@SuppressWarnings("ALL")
public final class ViewUpdateRunnable implements Runnable {
    /**
     * The branch selector for run(); 7 and 10 both cast to FocusFragment and do the same thing.
     */
    public final int type;
    public final Object target;

    public ViewUpdateRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Cases 0, 1, 5 and 9 do nothing when their view field is null.
                if (((ProgressWebChromeClient) target).activity.mProgressView != null) {
                    ((ProgressWebChromeClient) target).activity.mProgressView.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (((JournalAboutActivity) target).mFollowSwitcher != null) {
                    ((JournalAboutActivity) target).mFollowSwitcher.setDisplayedChild(1);
                }
                break;
            case 2:
                ((CorpusDetailListener) target).activity.mCollectIcon.clearAnimation();
                break;
            case 5:
                if (((JournalBlockHomeFragment) target).mSwipe != null) {
                    ((JournalBlockHomeFragment) target).mSwipe.setRefreshing(false);
                }
                break;
            case 6:
                BooksFragment fragment = (BooksFragment) target;
                // getActivity() returns null once the fragment is detached, so the shelf search
                // screen opens only while the fragment is attached.
                Context context = fragment.getActivity();
                if (context != null) {
                    Intent intent = new Intent(context, BookShelfSearchActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 7:
                FocusFragment focusFragment = (FocusFragment) target;
                focusFragment.setRefreshState(false);
                break;
            case 8:
                ZalsaNixSearchActivity activity = (ZalsaNixSearchActivity) target;
                activity.search();
                break;
            case 9:
                ZalsaNixHomeFragment zalsaNixHomeFragment = (ZalsaNixHomeFragment) target;
                // The spinner is started only when online and mSwipe exists; offline it is left as
                // it was.
                boolean isNetworkConnected = AppUtils.isNetworkConnected(zalsaNixHomeFragment.getContext());
                if (isNetworkConnected && zalsaNixHomeFragment.mSwipe != null) {
                    zalsaNixHomeFragment.mSwipe.setRefreshing(true);
                }
                break;
            case 10:
                FocusFragment journalFragment = (FocusFragment) target;
                journalFragment.setRefreshState(false);
                break;
            case 12:
                // The adapter's footer serves as both result and detail data, while isUpdated
                // decides visibility.
                OpenNormVipBosFragment vipBosFragment = (OpenNormVipBosFragment) target;
                vipBosFragment.mViewModel.setVisible(vipBosFragment.isUpdated);
                vipBosFragment.mViewModel.setResult(vipBosFragment.adapter.footer);
                vipBosFragment.mViewModel.setDetailData(vipBosFragment.adapter.footer);
                break;
            case 13:
                OpenNormVipFragment vipFragment = (OpenNormVipFragment) target;
                // This branch sets the result before visibility, the reverse of the order in case
                // 12 and the default branch.
                vipFragment.vipViewModel.setResult(vipFragment.vipRequest);
                vipFragment.vipViewModel.setVisible(vipFragment.isInitialized);
                break;
            default:
                OpenPlusVipFragment vipPlusFragment = (OpenPlusVipFragment) target;
                vipPlusFragment.viewModel.setVisible(vipPlusFragment.loaded);
                vipPlusFragment.viewModel.setResult(vipPlusFragment.adapter.footer);
                break;
        }
    }

}
