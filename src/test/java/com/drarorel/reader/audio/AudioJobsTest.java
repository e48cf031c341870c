/*
 * Walks the audio screens from HomeActivity as a user would, then checks the rules behind them:
 * book and course lists, detail screens, the player and its float window, downloads, albums and
 * pay sheets. Shared helpers open screens and follow the activity each click starts (list,
 * bookDetail, clickRow, next). They lay screens out at a fixed size so their texts can be read.
 * runServices hands started-service intents to the player and download services, which Robolectric
 * only records and never runs by itself. The service controllers and the player service's state
 * are static, so @After clears them and @Before empties the store and media tables. Tests rely on
 * that clean start, for example a playback speed of 1.
 */
package com.drarorel.reader.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.drarorel.reader.testing.StartedScreens.signIn;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.audio.main.AudioBookDetailActivity;
import com.drarorel.reader.core.audio.main.AudioBookListActivity;
import com.drarorel.reader.core.audio.main.AudioPlayerActivity;
import com.drarorel.reader.core.audio.main.AudioWindowController;
import com.drarorel.reader.core.audio.main.CourseDetailsActivity;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.audio.subs.AudioBookListFragment;
import com.drarorel.reader.core.audio.turn.album.main.AudioAlbumActivity;
import com.drarorel.reader.core.audio.turn.down.main.DalteRioActivity;
import com.drarorel.reader.core.audio.turn.exec.main.AudioExecActivity;
import com.drarorel.reader.core.audio.turn.exec.subs.AudioSuccessFragment;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.testing.AppTest;
import com.lanvarix.down.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.album.AlbumDeleteDialog;
import app.database.StoreDb;
import app.launcher.ActivityLauncher;
import app.pay.PayFragment;
import app.storage.DatabaseHelper;
import audio.dialog.AudioListDialog;
import floatwindow.MainWindowProvider;
import pay.dialog.CourseOrderDialog;
import pay.dialog.PayAudioDialog;
import server.PayEndpoints;
import server.StandIn;

/**
 * The audio part's jobs, each reached from the home screen as the program reaches it, on the
 * stand-in's data; then the rules they rest on: paid tracks, the player's controls, load failures.
 */
public class AudioJobsTest extends AppTest {

    /**
     * Each is created on the first intent runServices hands it and reused for later ones, so one
     * service instance receives every command within a test. dropPlayer sets both back to null.
     */
    static ServiceController<IJKAudioPlayerService> player;
    static ServiceController<DownloadService> downloads;

    /**
     * The player service keeps its track, player and listeners in statics, which outlive a test
     * under Robolectric; each test's Application then sets up a new window controller.
     */
    @After
    public void dropPlayer() {
        // Playing is set to false on the old player before the reference is dropped. The speed
        // reset to 1f is the value playerStepsTheSpeedAndKnowsTheFirstAndLastTracks counts from.
        if (IJKAudioPlayerService.player != null) IJKAudioPlayerService.player.playing = false;
        player = null;
        downloads = null;
        IJKAudioPlayerService.currentVoice = null;
        IJKAudioPlayerService.player = null;
        IJKAudioPlayerService.listenerHolder = null;
        IJKAudioPlayerService.playbackSpeed = 1f;
        IJKAudioPlayerService.playerListeners.clear();
        IJKAudioPlayerService.voiceListeners.clear();
        IJKAudioPlayerService.timerListeners.clear();
        AudioWindowController.instance = null;
        // Keeps a purchase marked by markPaid in one test from carrying into later tests.
        PayEndpoints.forgetOrders();
    }

    /**
     * The app's database helper is made once per run, so its tables outlive a test: the shelf
     * rows and play records start empty.
     */
    @Before
    public void emptyShelf() {
        // Uses the one shared helper instance. Deleting with a null where clause empties each
        // table, and the database is closed only after both deletes.
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
        db.delete("store", null, null);
        db.delete("media", null, null);
        db.close();
    }

    /** Hands the intents started for the services to them, as the system would. */
    static void runServices() {
        Intent intent;
        // Drains the queue of started-service intents one at a time. A command can start further
        // services, and the loop picks those up because it asks for the next intent again after
        // idle().
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Routing is by component class name: any intent not for DownloadService goes to the
            // player service.
            if (intent.getComponent().getClassName().equals(DownloadService.class.getName())) {
                if (downloads == null) downloads = Robolectric.buildService(DownloadService.class, intent).create();
                // startCommand is always called with flags 0 and start id 1.
                downloads.withIntent(intent).startCommand(0, 1);
            } else {
                if (player == null) player = Robolectric.buildService(IJKAudioPlayerService.class, intent).create();
                player.withIntent(intent).startCommand(0, 1);
            }
            idle();
        }
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at exactly 720 by 1280 pixels, so lists and pagers
        // lay out their children before texts are collected.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    static boolean shows(Activity activity, String text) {
        // Lays the screen out again on each call, so a waitFor that polls this sees rows added
        // since the last poll. Matching is by substring, not equality.
        layout(activity);
        for (String shown : texts(activity)) {
            if (shown.contains(text)) return true;
        }
        return false;
    }

    /** Clicks the row of the list that shows the text and opens what it starts (null: nothing). */
    static Activity clickRow(Activity activity, RecyclerView list, String text) {
        // First waits until the text shows anywhere on the screen. The row is then looked for only
        // among the list's attached children, so a row not laid out is not found, and the call
        // fails with an AssertionError listing the screen's texts.
        waitFor(() -> shows(activity, text));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> texts = new ArrayList<>();
            collect(row, texts);
            if (texts.stream().anyMatch(t -> t.contains(text))) {
                row.performClick();
                idle();
                // Returns the activity the click started, or null when none was started, as for a
                // paid track that opens a pay sheet in
                // paidTracksOfAnUnboughtBookAskForPurchaseAndNeverPlay.
                return startNext(activity);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(activity));
    }

    static <T> T next(Activity from, Class<T> type) {
        Activity next = startNext(from);
        // The failure message names what was started instead, or null if nothing was.
        assertTrue(String.valueOf(next), type.isInstance(next));
        return type.cast(next);
    }

    /** Home, then its audio-book (or course) entry: the list screen. */
    static AudioBookListActivity list(int entry) {
        HomeActivity home = start(HomeActivity.class);
        // The entry view may only exist once the home screen's content has loaded, so each poll
        // lays the screen out and looks it up before it is clicked.
        waitFor(() -> {
            layout(home);
            return home.findViewById(entry) != null;
        });
        home.findViewById(entry).performClick();
        return next(home, AudioBookListActivity.class);
    }

    static RecyclerView rows(AudioBookListActivity list) {
        // The list is the recycler-view field of the fragment held in
        // R.id.audio_book_list_content.
        return ((AudioBookListFragment) list.getSupportFragmentManager().findFragmentById(R.id.audio_book_list_content)).mRecycleView;
    }

    static AudioBookDetailActivity bookDetail(String name) {
        AudioBookListActivity list = list(R.id.him_0200_audio);
        Activity detail = clickRow(list, rows(list), name);
        assertTrue(String.valueOf(detail), detail instanceof AudioBookDetailActivity);
        AudioBookDetailActivity book = (AudioBookDetailActivity) detail;
        // The programs fragment and its view appear after the activity, and callers read its
        // recycler view and download button, so the method returns only once both exist.
        waitFor(() -> book.programFragment != null && book.programFragment.getView() != null);
        return book;
    }

    static PayFragment paySheet(FragmentActivity activity) {
        // Returns the first PayFragment among the attached fragments, or null. Tests treat a
        // non-null result as the pay sheet being shown.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PayFragment) return (PayFragment) fragment;
        }
        return null;
    }

    /** A phone with a mounted card of 1 GB free. */
    static void roomyPhone() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the same figure for block count, free blocks and available blocks at the
        // storage path with a trailing separator.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getPath() + File.separator, 262144, 262144, 262144);
    }

    /** The book's download screen with every track downloaded (the user signed in). */
    static DalteRioActivity downloadAll(AudioBookDetailActivity detail, int tracks) {
        // Storage is set up before the download screen is opened.
        roomyPhone();
        waitFor(() -> detail.programFragment != null && detail.programFragment.getView() != null);
        detail.programFragment.getView().findViewById(R.id.audio_book_program_download).performClick();
        DalteRioActivity down = next(detail, DalteRioActivity.class);
        // Waits until the screen holds every track and the control text appears. Then
        // audio_down_ctrl is clicked to select all, and audio_down_down starts the downloads.
        waitFor(() -> down.voices.size() == tracks && shows(down, "全选"));
        down.findViewById(R.id.audio_down_ctrl).performClick();
        idle();
        down.findViewById(R.id.audio_down_down).performClick();
        // Each poll hands pending intents to the download service. The wait ends when exactly that
        // many rows show the downloaded text: with tracks set to 2, two rows must match, no more
        // and no fewer.
        waitFor(() -> {
            runServices();
            return texts(down).stream().filter("已下载"::equals).count() == tracks;
        });
        return down;
    }

    /** From the download screen: the download manager, then the album of the book. */
    static AudioAlbumActivity album(DalteRioActivity down, String name) {
        down.findViewById(R.id.audio_down_mans).performClick();
        AudioExecActivity manager = next(down, AudioExecActivity.class);
        // The count text waited for expects a single album. The manager's first fragment is then
        // taken as the list of downloaded albums.
        waitFor(() -> shows(manager, "共1张专辑"));
        AudioSuccessFragment albums = (AudioSuccessFragment) manager.getSupportFragmentManager().getFragments().get(0);
        Activity album = clickRow(manager, albums.mMonitor, name);
        assertTrue(String.valueOf(album), album instanceof AudioAlbumActivity);
        return (AudioAlbumActivity) album;
    }

    @Test
    public void audioBookListOpensABooksDetailWithItsPrograms() {
        AudioBookListActivity list = list(R.id.him_0200_audio);
        waitFor(() -> shows(list, "古典文学选读"));
        assertTrue(shows(list, "声学基础讲义"));
        Activity next = clickRow(list, rows(list), "声学基础讲义");
        assertTrue(String.valueOf(next), next instanceof AudioBookDetailActivity);
        AudioBookDetailActivity detail = (AudioBookDetailActivity) next;
        waitFor(() -> shows(detail, "第三讲 声场"));
        List<String> texts = texts(detail);
        assertTrue(texts.toString(), texts.contains("周明远[著]") && texts.contains("林晓[播]"));
        assertTrue(texts.toString(), texts.contains("节目(3集)") && texts.contains("19.90元"));
        // Child 0 of the buy switcher is expected for this priced book with nobody signed in. The
        // free book in a later test shows child 1.
        assertEquals(0, detail.mBuySwitcherView.getDisplayedChild());
    }

    @Test
    public void playerPlaysPausesAndSeeksWithTheFloatWindow() {
        // Overlay drawing is allowed so the float window can be shown.
        ShadowSettings.setCanDrawOverlays(true);
        AudioBookDetailActivity detail = bookDetail("声学基础讲义");
        AudioPlayerActivity screen = (AudioPlayerActivity) clickRow(detail, detail.programFragment.mRecycleView, "第一讲 振动");
        waitFor(() -> shows(screen, "第一讲 振动"));
        // Tapping the track only queues a start of the player service. runServices delivers it,
        // and the player then reports playing while the state animator shows child 1.
        runServices();
        assertTrue(IJKAudioPlayerService.isPlaying());
        assertEquals(1, screen.mStateAnim.getDisplayedChild());
        assertEquals("https://media.example/audio/AB001/V001.mp3", IJKAudioPlayerService.currentVoice.getPlayUrl());

        // The progress reports give the seek bar the track's length; a drag to 2:00 seeks there.
        waitFor(() -> screen.mAudioSeekBar.getMax() == 600);
        screen.mAudioSeekBar.setProgress(120);
        // setProgress alone does not seek, so the listener's onStopTrackingTouch is called by hand
        // as a finished drag would. The service intent it sends is delivered by runServices.
        // Progress counts seconds: 120 becomes a player position of 120 * 1000 = 120000 ms and the
        // time text 02:00, which makes the max of 600 ten minutes.
        shadowOf(screen.mAudioSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(screen.mAudioSeekBar);
        runServices();
        assertEquals(120000L, IJKAudioPlayerService.player.mediaPlayer.getCurrentPosition());
        waitFor(() -> shows(screen, "02:00"));

        // Pausing shows child 0 of the state animator. The float-window checks below expect the
        // same values, 0 for paused and 1 for playing.
        screen.findViewById(R.id.audio_player_action_pause).performClick();
        runServices();
        assertFalse(IJKAudioPlayerService.isPlaying());
        assertEquals(0, screen.mStateAnim.getDisplayedChild());

        // The float window that ReaderApplication set up sits on the detail screen (the player's
        // own screen has none); its play and pause drive the same player.
        View window = MainWindowProvider.getInstance().getView();
        // This is an identity check: the window view must be attached directly to the detail
        // screen's content frame.
        assertTrue(window.getParent() == detail.findViewById(android.R.id.content));
        ViewAnimator state = window.findViewById(R.id.audio_window_anim);
        window.findViewById(R.id.audio_window_play).performClick();
        runServices();
        assertTrue(IJKAudioPlayerService.isPlaying());
        assertEquals(1, state.getDisplayedChild());
        window.findViewById(R.id.audio_window_pause).performClick();
        runServices();
        assertFalse(IJKAudioPlayerService.isPlaying());
        assertEquals(0, state.getDisplayedChild());
        // A tap on the window opens the player of the current track.
        window.performClick();
        next(detail, AudioPlayerActivity.class);
    }

    @Test
    public void courseDetailsShowTheLessonsAndPlayAFreeOne() {
        AudioBookListActivity list = list(R.id.him_0200_course);
        Activity next = clickRow(list, rows(list), "科研写作入门");
        assertTrue(String.valueOf(next), next instanceof CourseDetailsActivity);
        CourseDetailsActivity course = (CourseDetailsActivity) next;
        waitFor(() -> shows(course, "第3课 投稿"));
        List<String> texts = texts(course);
        assertTrue(texts.toString(), texts.contains("2300次播放") && texts.contains("节目(3集)"));
        assertTrue(texts.toString(), texts.contains("¥ 39.00  购买后立即畅听"));

        // The first lesson plays without signing in, and getCurrentVoiceCode confirms which lesson
        // was loaded.
        AudioPlayerActivity screen = (AudioPlayerActivity) clickRow(course, course.programFragment.mRecycleView, "第1课 选题");
        waitFor(() -> shows(screen, "第1课 选题"));
        runServices();
        assertTrue(IJKAudioPlayerService.isPlaying());
        assertEquals("L001", IJKAudioPlayerService.getCurrentVoiceCode());
    }

    @Test
    public void downloadedTracksShowInTheDownloadListAndPlayFromTheFile() {
        signIn();
        AudioBookDetailActivity detail = bookDetail("古典文学选读");
        // A free book, in its free window, offers to listen (no buy bar).
        waitFor(() -> texts(detail).contains("立即收听"));
        assertEquals(1, detail.mBuySwitcherView.getDisplayedChild());
        // Two tracks are expected, so downloadAll waits until exactly two rows show the downloaded
        // text.
        DalteRioActivity down = downloadAll(detail, 2);
        AudioAlbumActivity album = album(down, "古典文学选读");
        waitFor(() -> shows(album, "共2集"));
        assertTrue(texts(album).toString(), shows(album, "诗经两首") && shows(album, "楚辞一篇"));

        // Played from the book's programs, a downloaded track plays from its file.
        Activity screen = clickRow(detail, detail.programFragment.mRecycleView, "诗经两首");
        waitFor(() -> shows(screen, "诗经两首"));
        runServices();
        assertTrue(IJKAudioPlayerService.isPlaying());
        String file = IJKAudioPlayerService.currentVoice.getPlayUrl();
        // The play URL is now a local path. It must end with the track's file name, and the file
        // on disk must hold 2048 bytes.
        assertTrue(file, file.endsWith("/V011.mp3") && new File(file).length() == 2048);
    }

    @Test
    public void albumDeletesTheChosenTracks() {
        signIn();
        AudioBookDetailActivity detail = bookDetail("古典文学选读");
        AudioAlbumActivity album = album(downloadAll(detail, 2), "古典文学选读");
        waitFor(() -> shows(album, "共2集"));

        // audio_album_action_exec enters choosing mode, where the row click below chooses a track.
        // audio_album_action_sure then opens the delete dialog.
        album.findViewById(R.id.audio_album_action_exec).performClick();
        idle();
        clickRow(album, album.mMonitor, "楚辞一篇");
        album.findViewById(R.id.audio_album_action_sure).performClick();
        idle();
        View dialog = null;
        // The delete dialog is found among the album's fragments, and its own view holds the
        // confirm button.
        for (Fragment fragment : album.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlbumDeleteDialog) dialog = fragment.getView();
        }
        dialog.findViewById(R.id.cube_album_delete_exec).performClick();
        idle();
        assertFalse(shows(album, "楚辞一篇"));
        // After the undo action leaves choosing mode, the count reads one track. The store keeps
        // the row for V011, while the row for V012, the chosen track, is gone.
        album.findViewById(R.id.audio_album_action_undo).performClick();
        idle();
        assertTrue(shows(album, "共1集"));
        assertNull(StoreDb.findPlayItem("AB002", "V012"));
        assertTrue(StoreDb.findPlayItem("AB002", "V011") != null);
    }

    @Test
    public void paidTracksOfAnUnboughtBookAskForPurchaseAndNeverPlay() {
        AudioBookDetailActivity detail = bookDetail("声学基础讲义");
        // Signed out, a paid track sends the user to sign in.
        Activity next = clickRow(detail, detail.programFragment.mRecycleView, "第二讲 波动");
        // Only the class name is checked: it must contain Login.
        assertTrue(String.valueOf(next), next != null && next.getClass().getSimpleName().contains("Login"));
        signIn();
        // Once signed in, the same click starts no activity, and a pay sheet is attached to the
        // detail screen instead.
        assertNull(clickRow(detail, detail.programFragment.mRecycleView, "第二讲 波动"));
        assertTrue(paySheet(detail) != null);

        // Reached from the free track's "next", the paid track loads but stays silent, and the
        // player asks for the purchase.
        AudioPlayerActivity screen = (AudioPlayerActivity) clickRow(detail, detail.programFragment.mRecycleView, "第一讲 振动");
        waitFor(() -> shows(screen, "第一讲 振动"));
        runServices();
        assertTrue(IJKAudioPlayerService.isPlaying());
        screen.findViewById(R.id.audio_player_action_next).performClick();
        waitFor(() -> shows(screen, "第二讲 波动"));
        runServices();
        assertFalse(IJKAudioPlayerService.isPlaying());
        // The paid track is loaded with an empty play URL and playback stays stopped. The player
        // screen attaches its own pay sheet.
        assertEquals("", IJKAudioPlayerService.currentVoice.getPlayUrl());
        assertTrue(paySheet(screen) != null);

        // Nor does the download screen queue paid tracks before the purchase.
        roomyPhone();
        detail.programFragment.getView().findViewById(R.id.audio_book_program_download).performClick();
        DalteRioActivity down = next(detail, DalteRioActivity.class);
        waitFor(() -> down.voices.size() == 3);
        down.findViewById(R.id.audio_down_ctrl).performClick();
        idle();
        down.findViewById(R.id.audio_down_down).performClick();
        idle();
        assertTrue(paySheet(down) != null);
        // After select all and download, the pay sheet appears and the adapter's set of purchased
        // codes is still empty.
        assertTrue(down.adapter.purchasedCodes.isEmpty());
    }

    @Test
    public void aBoughtTrackPlaysOnceItsOrderIsPaid() {
        signIn();
        AudioBookDetailActivity detail = bookDetail("声学基础讲义");
        assertNull(clickRow(detail, detail.programFragment.mRecycleView, "第二讲 波动"));
        // The pay sheet asks the book's own price, from the account's balance.
        PayAudioDialog[] sheet = new PayAudioDialog[1];
        // The one-element array lets the lambda store the dialog it finds, since a lambda cannot
        // assign a local. The wait also needs the sheet's Dialog to exist so its window texts can
        // be read.
        waitFor(() -> (sheet[0] = fragment(detail, PayAudioDialog.class)) != null && sheet[0].getDialog() != null);
        List<String> asked = new ArrayList<>();
        collect(sheet[0].getDialog().getWindow().getDecorView(), asked);
        // The sheet writes the price as 19.9 while the detail screen wrote 19.90, so each text is
        // matched exactly as its screen prints it.
        assertTrue(asked.toString(), asked.contains("19.9元") && asked.contains("适用余额：25.5元"));

        // Paid (a test's own call: the stand-in answers unpaid otherwise), the track plays.
        PayEndpoints.markPaid(sheet[0].orderResult.getTransactionCode());
        // A fresh detail screen is opened, so the book is loaded again after its order was marked
        // paid.
        AudioBookDetailActivity bought = bookDetail("声学基础讲义");
        AudioPlayerActivity screen = (AudioPlayerActivity) clickRow(bought, bought.programFragment.mRecycleView, "第二讲 波动");
        waitFor(() -> shows(screen, "第二讲 波动"));
        runServices();
        assertTrue(IJKAudioPlayerService.isPlaying());
        // The URL now names V002, where the unbought case had an empty string.
        assertEquals("https://media.example/audio/AB001/V002.mp3", IJKAudioPlayerService.currentVoice.getPlayUrl());
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type, or null. Callers poll this inside
        // waitFor, since dialogs attach after the click that opens them.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void playerStepsTheSpeedAndKnowsTheFirstAndLastTracks() {
        AudioBookDetailActivity detail = bookDetail("声学基础讲义");
        AudioPlayerActivity screen = (AudioPlayerActivity) clickRow(detail, detail.programFragment.mRecycleView, "第一讲 振动");
        waitFor(() -> shows(screen, "第一讲 振动"));
        runServices();
        // The first track has no previous one, and a next one.
        assertEquals(1, screen.mLastAnim.getDisplayedChild());
        assertEquals(0, screen.mNextAnim.getDisplayedChild());

        // Starting from 1.0, the value dropPlayer sets, each tap moves to the next value: 1.25,
        // then 1.5, then 2.0, then 0.75, then back to 1.0, so five taps close the cycle.
        // runServices runs before each check in case the tap sent a service intent.
        float[] steps = {1.25f, 1.5f, 2.0f, 0.75f, 1.0f};
        for (float speed : steps) {
            screen.findViewById(R.id.audio_player_rate).performClick();
            idle();
            runServices();
            assertEquals(speed, IJKAudioPlayerService.playbackSpeed, 0f);
        }

        // The last track (reached by "next" twice) has a previous one and no next one.
        screen.findViewById(R.id.audio_player_action_next).performClick();
        waitFor(() -> shows(screen, "第二讲 波动"));
        idle();
        screen.findViewById(R.id.audio_player_action_next).performClick();
        waitFor(() -> shows(screen, "第三讲 声场"));
        // On the third track, the previous animator shows child 0 and the next animator child 1,
        // the reverse of the first track.
        assertEquals(0, screen.mLastAnim.getDisplayedChild());
        assertEquals(1, screen.mNextAnim.getDisplayedChild());
    }

    @Test
    public void aDetailThatFailsToLoadOffersARetry() {
        HomeActivity home = start(HomeActivity.class);
        ActivityLauncher.launchAudioBookDetail(home, "AB999");
        AudioBookDetailActivity detail = next(home, AudioBookDetailActivity.class);
        // The code AB999 leads to the failure view, which is child 2 of the switcher.
        waitFor(() -> detail.mSwitcherView.getDisplayedChild() == 2);
        assertTrue(shows(detail, "加载失败，点击重试"));
        // The request count is taken before the retry, so the wait can require exactly one more
        // detail request. Child 0, checked right after the click, is the state shown while loading
        // again.
        int asked = countDetailRequests();
        detail.findViewById(R.id.audio_book_detail_failure).performClick();
        assertEquals(0, detail.mSwitcherView.getDisplayedChild());
        waitFor(() -> detail.mSwitcherView.getDisplayedChild() == 2 && countDetailRequests() == asked + 1);

        ActivityLauncher.launchCourseDetails(home, "CS999");
        CourseDetailsActivity course = next(home, CourseDetailsActivity.class);
        waitFor(() -> course.mSwitcherView.getDisplayedChild() == 2);
        assertTrue(shows(course, "加载失败，点击重试"));
    }

    /**
     * A course payment reported while the course screen has no course loaded leaves the screen
     * as it is.
     */
    @Test
    public void aCoursePaymentForACourseThatDidNotLoadKeepsTheScreen() {
        HomeActivity home = start(HomeActivity.class);
        ActivityLauncher.launchCourseDetails(home, "CS999");
        CourseDetailsActivity course = next(home, CourseDetailsActivity.class);
        waitFor(() -> course.mSwitcherView.getDisplayedChild() == 2);
        // The broadcast carries the action and CODE extra the course screen receives, sent while
        // that screen holds no loaded course. The screen must keep its failure text and must not
        // finish.
        LocalBroadcastManager.getInstance(course).sendBroadcast(new Intent("com.drarorel.reader.course.pay.success").putExtra("CODE", "CS999"));
        idle();
        assertTrue(shows(course, "加载失败，点击重试"));
        assertFalse(course.isFinishing());
    }

    static int countDetailRequests() {
        int n = 0;
        // Counts recorded requests whose text contains the book-detail path. It is used only to
        // compare counts taken before and after an action.
        for (String request : StandIn.requests()) {
            if (request.contains("/m011/voice/voicebookinfo.action")) n++;
        }
        return n;
    }

    /**
     * A book's introduction, the server's HTML, loads under a secure address, where no insecure
     * script may run beside the page's image bridge.
     */
    @Test
    public void aBooksIntroductionLoadsAsASecurePage() {
        AudioBookDetailActivity detail = bookDetail("声学基础讲义");
        // Page 0 of the pager holds the introduction. Without smooth scrolling, each poll lays the
        // screen out until the WebView exists.
        detail.mViewPager.setCurrentItem(0, false);
        waitFor(() -> {
            layout(detail);
            return detail.findViewById(R.id.adi_0100_info) != null;
        });
        WebView page = detail.findViewById(R.id.adi_0100_info);
        // The shadow keeps the last loadDataWithBaseURL call. Its base URL must start with https,
        // and the mixed-content mode must not be always-allow.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().baseUrl.startsWith("https://"));
        assertNotEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, page.getSettings().getMixedContentMode());
    }

    /** A course paid from its player's pay sheet shows as bought on the course screen. */
    @Test
    public void aCoursePaidInThePlayerShowsAsBoughtOnItsScreen() {
        signIn();
        AudioBookListActivity list = list(R.id.him_0200_course);
        CourseDetailsActivity course = (CourseDetailsActivity) clickRow(list, rows(list), "科研写作入门");
        waitFor(() -> shows(course, "第3课 投稿"));
        // Before payment the buy switcher is not at child 2, the bought state the end of the test
        // waits for.
        assertTrue(course.mBuySwitcherView.getDisplayedChild() != 2);
        AudioPlayerActivity screen = (AudioPlayerActivity) clickRow(course, course.programFragment.mRecycleView, "第1课 选题");
        waitFor(() -> shows(screen, "第1课 选题"));
        runServices();
        // The next lesson is paid: the player's sheet orders the course, which the balance can't cover.
        screen.findViewById(R.id.audio_player_action_next).performClick();
        waitFor(() -> shows(screen, "第2课 结构"));
        runServices();
        CourseOrderDialog[] order = new CourseOrderDialog[1];
        waitFor(() -> (order[0] = fragment(screen, CourseOrderDialog.class)) != null && order[0].getDialog() != null);
        // Paid (a test's own call: the stand-in answers unpaid otherwise), the user closes the
        // sheet and taps play: the new sheet's order finds the course bought.
        PayEndpoints.markPaid(order[0].order.getTransactionCode());
        // The first order sheet is closed, and play is pressed to make the player ask again. That
        // new order finds the course paid, and the course screen behind it must then switch to
        // child 2.
        order[0].getDialog().findViewById(R.id.cube_rec_course_undo).performClick();
        idle();
        screen.findViewById(R.id.audio_player_action_play).performClick();
        waitFor(() -> course.mBuySwitcherView.getDisplayedChild() == 2);
    }

    /** A stop that comes before any track was loaded releases the player and records no play. */
    @Test
    public void aStopBeforeAnyTrackReleasesThePlayer() {
        Intent stop = new Intent(RuntimeEnvironment.getApplication(), IJKAudioPlayerService.class);
        stop.putExtra("ACTION", 202);
        // The service is built and given this single command directly, before any track was set.
        player = Robolectric.buildService(IJKAudioPlayerService.class, stop).create();
        player.withIntent(stop).startCommand(0, 1);
        idle();
        // The service's player object exists but holds no media player, and the media table,
        // emptied by emptyShelf, still has no rows.
        assertNull(IJKAudioPlayerService.player.mediaPlayer);
        assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseHelper.Holder.INSTANCE.getReadableDatabase(), "media"));
    }

    /** The player's episode list, once closed, no longer follows the player's events. */
    @Test
    public void aClosedEpisodeListStopsFollowingThePlayer() {
        AudioBookDetailActivity detail = bookDetail("声学基础讲义");
        AudioPlayerActivity screen = (AudioPlayerActivity) clickRow(detail, detail.programFragment.mRecycleView, "第一讲 振动");
        waitFor(() -> shows(screen, "第一讲 振动"));
        runServices();
        screen.findViewById(R.id.audio_player_more).performClick();
        idle();
        AudioListDialog list = fragment(screen, AudioListDialog.class);
        // Opening the episode list registers the dialog itself as a player listener. Tapping the
        // fade area must both close the dialog and remove it from playerListeners, a static list
        // that otherwise keeps its entries until dropPlayer clears it.
        assertTrue(IJKAudioPlayerService.playerListeners.contains(list));
        list.getView().findViewById(R.id.audio_list_view_fade).performClick();
        idle();
        assertNull(fragment(screen, AudioListDialog.class));
        assertFalse(IJKAudioPlayerService.playerListeners.contains(list));
    }
}
