/*
 * Carries one deferred navigation step for a home screen, chosen by kind when the task is built
 * and performed when run() is called. Kind 0 switches the journal home activity to a new channel,
 * either swapping in a block fragment or handing the code to the activity; every other kind passes
 * a Uri to the annotated router.
 */
package reader.ui.callback;

import androidx.fragment.app.FragmentTransaction;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0004;
import com.drarorel.reader.core.journal.home.frgm.JournalBlockHomeFragment;
import com.drarorel.reader.core.journal.home.main.JournalHomeActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.router.UriRouterProxy;

public final class NavigationRunnable implements Runnable {
    /**
     * Cast in run() to JournalHomeActivity for kind 0 and to HomeActivity otherwise, so another
     * StatusBarActivity subclass fails there with ClassCastException.
     */
    public final Object target;
    public final Object argument;
    public final int kind;

    public NavigationRunnable(StatusBarActivity activity, Object argument, int kind) {
        this.kind = kind;
        target = activity;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                JournalHomeActivity activity = (JournalHomeActivity) target;
                COR0004 channel = (COR0004) argument;
                String code = channel.getCode();
                // Choosing the channel already shown does nothing, so its fragment isn't rebuilt;
                // the new code is stored before either branch runs.
                if (!activity.journalCode.equals(code)) {
                    activity.journalCode = code;
                    if (AppUtils.isBlockChannel(code)) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        JournalBlockHomeFragment fragment = new JournalBlockHomeFragment();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.journal_channel_subs_holder, fragment);
                        // Commits even after the activity has saved its state instead of throwing
                        // IllegalStateException, at the cost of the swap being lost on restore.
                        transaction.commitAllowingStateLoss();
                    } else {
                        activity.showChannelSubsFragment(code);
                    }
                }
                break;
            }
            default:
                AppUtils.routeAnnotated((HomeActivity) target, (Uri) argument, UriRouterProxy.getInstance(), null);
                break;
        }
    }
}
