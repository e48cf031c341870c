package task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ViewAnimator;

import com.drarorel.reader.core.book.turn.DownConsoleActivity;
import com.drarorel.reader.core.catalog.main.activity.NewpaperAboutActivity;
import com.drarorel.reader.core.dictionary.turn.home.main.DicHomeActivity;
import com.drarorel.reader.core.journal.detail.main.JournalDetailHomeActivity;
import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;
import com.drarorel.reader.core.reader.main.CustomReaderFontActivity;
import com.drarorel.reader.core.rsscenter.main.ValviVexActivity;
import com.drarorel.reader.core.vip.main.OpenVipActivity;
import com.drarorel.reader.core.vip.subs.OpenSuperVipFragment;

import app.filter.DownloadDialog;
import app.voucher.web.CardActivityChromeClient;
import dictionary.web.SpecialWebChromeClient;

/**
 * A task that a screen posts to run a little later on the main thread. kind picks the branch, and
 * each branch casts target to the one type its callers pass.
 */
public final class DelayedRunnable implements Runnable {

    public final Object target;

    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Not subscribed: the follow switcher shows its "follow" child.
                ViewAnimator switcher = ((NewpaperAboutActivity) target).mFollowSwitcher;
                if (switcher != null) {
                    switcher.setDisplayedChild(1);
                }
                break;
            }
            case 1:
                // The page has loaded: the progress bar goes away.
                ((SpecialWebChromeClient) target).activity.mProgressView.setVisibility(View.GONE);
                break;
            case 2: {
                // Starts a pull-to-refresh, which loads the home data from the network.
                DicHomeActivity activity = (DicHomeActivity) target;
                if (activity.mSwipe != null) {
                    activity.mSwipe.setRefreshing(true);
                }
                break;
            }
            case 4:
                ((JournalDetailHomeActivity) target).updateStateView();
                break;
            case 5: {
                // The bookshelf menu's download progress entry opens the download manager.
                Context context = ((BooksFragment) target).getActivity();
                if (context != null) {
                    context.startActivity(new Intent(context, DownConsoleActivity.class));
                }
                break;
            }
            case 6: {
                // Ends the pull-to-refresh animation.
                HomeFragment fragment = (HomeFragment) target;
                if (fragment.mSwipe != null) {
                    fragment.mSwipe.setRefreshing(false);
                }
                break;
            }
            case 8: {
                CustomReaderFontActivity activity = (CustomReaderFontActivity) target;
                if (activity.fontAdapter != null) {
                    activity.fontAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 9:
                ((DownloadDialog) target).dismissAllowingStateLoss();
                break;
            case 10:
                ((ValviVexActivity) target).search();
                break;
            case 12:
                ((OpenVipActivity) target).refreshCountdown();
                break;
            case 13: {
                // Back on this page, its product is shown again by the hosting screen.
                OpenSuperVipFragment fragment = (OpenSuperVipFragment) target;
                fragment.vipViewModel.setDetailData(fragment.adapter.footer);
                break;
            }
            case 14:
                ((CardActivityChromeClient) target).activity.mProgressView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
