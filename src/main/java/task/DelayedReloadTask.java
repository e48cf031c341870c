package task;

import android.content.Context;
import android.view.View;
import android.widget.ViewAnimator;

import com.drarorel.reader.core.catalog.main.activity.JournalAboutActivity;
import com.drarorel.reader.core.catalog.subs.fragment.NewsPaperCatalogFragment;
import com.drarorel.reader.core.dictionary.main.DictionaryEntryReadActivity;
import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;
import com.drarorel.reader.core.purchase.subs.fragment.PurchaseEntryPackFragment;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchHolderFragment;
import com.drarorel.reader.core.vip.subs.OpenNormVipJouFragment;

import app.filter.DownloadDialog;
import app.launcher.ActivityLauncher;
import app.util2.DensityUtils;

/**
 * A task that a screen posts to refresh or reload a little later on the main thread. kind picks
 * the branch, and each branch casts target to the one type its callers pass.
 */
public final class DelayedReloadTask implements Runnable {

    public final Object target;

    public final int kind;

    public DelayedReloadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Subscribed: the follow switcher shows its "followed" child.
                ViewAnimator switcher = ((JournalAboutActivity) target).mFollowSwitcher;
                if (switcher != null) {
                    switcher.setDisplayedChild(0);
                }
                break;
            }
            case 1:
                ((NewsPaperCatalogFragment) target).updateStateView();
                break;
            case 2:
                ((DictionaryEntryReadActivity) target).mProgressBar.setVisibility(View.GONE);
                break;
            case 5: {
                // The bookshelf menu's purchases entry opens the purchase list on its first tab.
                Context context = ((BooksFragment) target).getActivity();
                if (context != null) {
                    ActivityLauncher.launchPurchase(context, 0);
                }
                break;
            }
            case 6: {
                // Starts a pull-to-refresh, which reloads the home data.
                HomeFragment fragment = (HomeFragment) target;
                if (fragment.mSwipe != null) {
                    fragment.mSwipe.setRefreshing(true);
                }
                break;
            }
            case 8: {
                // Offline: the refresh ends without loading.
                PurchaseEntryPackFragment fragment = (PurchaseEntryPackFragment) target;
                if (fragment.mSwipeToLoadLayout != null) {
                    fragment.mSwipeToLoadLayout.setRefreshing(false);
                }
                break;
            }
            case 9:
                ((DownloadDialog) target).dismissAllowingStateLoss();
                break;
            case 10: {
                // Opens the keyboard on the search box.
                GeneralSearchHolderFragment fragment = (GeneralSearchHolderFragment) target;
                if (fragment.mTexBoxView != null) {
                    DensityUtils.showKeyboard(fragment.mTexBoxView);
                }
                break;
            }
            case 11: {
                // Back on this page, its product is shown again by the hosting screen.
                OpenNormVipJouFragment fragment = (OpenNormVipJouFragment) target;
                fragment.viewModel.setDetailData(fragment.adapter.footer);
                break;
            }
            default:
                break;
        }
    }
}
