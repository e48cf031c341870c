/*
 * Runnable that performs one small UI step on a target object, picked by an integer action code
 * fixed at construction. The target's type depends on the code and is cast in each branch, so a
 * mismatched pair throws ClassCastException. Most branches touch one view field and return. Code 2
 * instead loops, sending playback progress to the player's handler until playback stops.
 */
package app.audio.callbacks;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import com.drarorel.reader.core.audio.main.AudioBookDetailActivity;
import com.drarorel.reader.core.audio.main.CourseDetailsActivity;
import com.drarorel.reader.core.audio.main.IJKAudioPlayer;
import com.drarorel.reader.core.catalog.main.activity.NewpaperAboutActivity;
import com.drarorel.reader.core.dictionary.turn.home.main.DicHomeActivity;
import com.drarorel.reader.core.journal.detail.main.JournalDetailActivity;
import com.drarorel.reader.core.journal.home.frgm.JournalBlockHomeFragment;
import com.drarorel.reader.core.message.main.activity.MsgCenterActivity;
import com.drarorel.reader.core.zalsanix.home.page.ZalsaNixHomeFragment;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import events.EventDispatcher;
import dictionary.web.SpecialListWebChromeClient;
import log.Logger2;
import app.corpus.ui.CorpusDetailListener;

public final class UiTask implements Runnable {

    public final int action;

    /**
     * Held as Object because each action code casts it to a different class.
     */
    public final Object target;

    public UiTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // Runs the UI step chosen by action on the target object
    @Override
    public final void run() {
        // Codes 0 to 13 each expect one target type; no caller passes 8 or 12, whose owners
        // exist nowhere, and the fast-scroll library runs its own auto-hide step.
        switch (this.action) {
            case 0:
                AudioBookDetailActivity audioBookDetailActivity = (AudioBookDetailActivity) this.target;
                // Rebuilds the price view from the activity's own book field.
                audioBookDetailActivity.updatePriceView(audioBookDetailActivity.book);
                return;
            case 1:
                CourseDetailsActivity courseDetailsActivity = (CourseDetailsActivity) this.target;
                // Rebuilds the prices from the activity's own courseInfo field.
                courseDetailsActivity.updatePrices(courseDetailsActivity.courseInfo);
                return;
            case 2:
                IJKAudioPlayer player = (IJKAudioPlayer) this.target;
                // Reports playback progress and duration once a second while updates are on
                while (player.mediaPlayer != null && player.playing) {
                    // Each pass sleeps, so the thread running this task stays busy until
                    // mediaPlayer becomes null or playing is cleared.
                    Message message = player.handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    // The media player reports milliseconds, and integer division sends whole
                    // seconds; for example, 65,400 ms becomes 65 and a duration of 999 ms becomes
                    // 0.
                    bundle.putInt("EVT_PLAY_PROGRESS", (int) (player.mediaPlayer.getCurrentPosition() / 1000L));
                    bundle.putInt("EVT_PLAY_DURATION", (int) (player.mediaPlayer.getDuration() / 1000L));
                    // getCurrentPosition and getDuration are called again here, so the log shows
                    // milliseconds and may differ slightly from the values sent.
                    Logger2.debug("EVT_PLAY_PROGRESS = " + player.mediaPlayer.getCurrentPosition() + "    EVT_PLAY_DURATION = "
                            + player.mediaPlayer.getDuration());
                    message.setData(bundle);
                    player.handler.sendMessage(message);
                    // An interrupt is only printed, and the loop goes on to its next check.
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 3:
                // Shows child 0 of the follow switcher, and leaves it alone when the switcher is
                // null.
                ViewAnimator viewAnimator = ((NewpaperAboutActivity) this.target).mFollowSwitcher;
                if (viewAnimator != null) {
                    viewAnimator.setDisplayedChild(0);
                    return;
                }
                return;
            case 4:
                ((CorpusDetailListener) this.target).activity.mCollectIcon.clearAnimation();
                return;
            case 5:
                ProgressBar progressBar = ((SpecialListWebChromeClient) this.target).activity.mProgressView;
                if (progressBar != null) {
                    // GONE, so the bar stops taking layout space as well as hiding.
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 6:
                SwipeToLoadLayout dicHomeSwipe = ((DicHomeActivity) this.target).mSwipe;
                if (dicHomeSwipe != null) {
                    // Ends the pull-to-refresh indicator on the dictionary home screen.
                    dicHomeSwipe.setRefreshing(false);
                    return;
                }
                return;
            case 7:
                JournalDetailActivity journalDetailActivity = (JournalDetailActivity) this.target;
                journalDetailActivity.updateFocusState();
                return;
            case 9:
                SwipeToLoadLayout journalHomeSwipe = ((JournalBlockHomeFragment) this.target).mSwipe;
                if (journalHomeSwipe != null) {
                    // Unlike codes 6 and 11, this turns the refresh indicator on rather than
                    // ending it.
                    journalHomeSwipe.setRefreshing(true);
                    return;
                }
                return;
            case 10:
                MsgCenterActivity msgCenterActivity = (MsgCenterActivity) this.target;
                SwipeToLoadLayout msgCenterSwipe = msgCenterActivity.mSwipeToLoadLayout;
                if (msgCenterSwipe != null) {
                    // Turns the message center's refresh indicator on, skipping a null layout.
                    msgCenterSwipe.setRefreshing(true);
                    return;
                }
                return;
            case 11:
                SwipeToLoadLayout zalsaNixHomeSwipe = ((ZalsaNixHomeFragment) this.target).mSwipe;
                if (zalsaNixHomeSwipe != null) {
                    // Ends the refresh indicator, as code 6 does for the dictionary screen.
                    zalsaNixHomeSwipe.setRefreshing(false);
                    return;
                }
                return;
            case 13:
                ((EventDispatcher.MessageListener) this.target).onMessage("onCancel");
                return;
            // Any code without a case returns here without touching the target.
            default:
                return;
        }
    }
}
