/*
 * Shows the current user's unfinished downloads of categories 1006 and 1007 in a list, with
 * delete-all, pause and resume controls. onViewCreated runs the same query as queryDownloading and
 * wraps the cursor in a DownloadCursorAdapter. It then switches mHold between its empty child and
 * its list child, and starts loader 1 with AudioLoaderCallbacks. Clicks arrive through the
 * ButterKnife binding. Pause and resume each query rows in one status, gather their ids, hand them
 * to DownloadUtils and then flip mAnim between its two children. Delete only opens a confirmation
 * dialog.
 */
package com.drarorel.reader.core.audio.turn.exec.subs;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.lanvarix.down.Downloads;

import androidx.loader.app.LoaderManager;

import audio.download.DownloadCursorAdapter;

import app.fragment.ButterKnifeFragment;

import app.session.UserPrefs;

import app.callback2.UiCallback;

import app.download.DownloadUtils;

import log.Logger2;

import audioloader.AudioLoaderCallbacks;

import app.audio.AudioExecDialog;

import java.util.ArrayList;
import java.util.Objects;

public class AudioProcessFragment extends ButterKnifeFragment {
    /** The child of mHold shown while nothing is downloading. */
    public static final int stateIdle = 0;

    /**
     * Assigned in onViewCreated over the rows not in status 200, with 1 as the third constructor
     * argument; it is null before then.
     */
    public DownloadCursorAdapter adapter;

    /**
     * Child 1 holds the list, and child stateIdle is shown when the query finds no rows.
     */
    @BindView(R.id.audio_process_hold)
    public ViewAnimator mHold;

    /**
     * Child 1 is shown after a pause click and child 0 after a resume click, whether or not the
     * status query found or changed anything.
     */
    @BindView(R.id.audio_process_anim)
    public ViewAnimator mAnim;

    @BindView(R.id.audio_process_delete)
    public AppCompatTextView mDelete;

    @BindView(R.id.audio_process_data)
    public RecyclerView mMonitor;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_process;
    }

    // Downloads of categories 1006 and 1007 owned by the current user, excluding status 200.
    public final Cursor queryDownloading() {
        String who = UserPrefs.getLoginName();
        // Values follow the placeholder order of the selection string: user name, category 1007,
        // category 1006, then the excluded status.
        String[] selection = new String[]{
                who, String.valueOf(1007),
                String.valueOf(1006),
                String.valueOf(200)
        };
        Context context = getContext();
        // Throws NullPointerException when the fragment is not attached, before any query is made.
        Objects.requireNonNull(context);
        return context.getContentResolver().query(Downloads.CONTENT_URI, null, "username=? AND (category=? OR category=?) AND status!=?", selection, null);
    }

    // Downloads of categories 1006 and 1007 owned by the current user with the given status.
    public final Cursor queryByStatus(int status) {
        String who = UserPrefs.getLoginName();
        // Uses the same user and category filter as queryDownloading, but the last placeholder
        // matches one status exactly instead of excluding it.
        String[] selection = new String[]{
                who, String.valueOf(1007),
                String.valueOf(1006),
                String.valueOf(status),
        };
        Context context = getContext();
        Objects.requireNonNull(context);
        return context.getContentResolver().query(Downloads.CONTENT_URI, null, "username=? AND (category=? OR category=?) AND status=?", selection, null);
    }

    @OnClick({R.id.audio_process_delete, R.id.audio_process_pause, R.id.audio_process_resume})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audio_process_delete:
                // Only opens the confirmation dialog and deletes nothing itself; the dialog gets a
                // UiCallback built from this fragment and 6.
                AudioExecDialog.create("确认删除所有正在下载的节目吗？", new UiCallback(this, 6)).show(getParentFragmentManager());
                break;
            case R.id.audio_process_pause:
                // try-with-resources closes the cursor on every path and skips close when the
                // query returns null. Example: rows with _ID 4, 7 and 9 in status 192 become the
                // array {4, 7, 9} passed to pauseByIds; with no rows, no call is made.
                try (Cursor cursor = queryByStatus(192)) {
                    ArrayList<Long> list = new ArrayList<>();
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                            list.add(id);
                        }
                    }
                    if (list.size() > 0) {
                        long[] ids = new long[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            ids[i] = list.get(i);
                        }
                        DownloadUtils.pauseByIds(ids);
                    }
                } catch (Exception e) {
                    // Any failure, such as a missing _ID column, is only logged by its message, so
                    // the click does not crash and mAnim still switches below.
                    Logger2.log(e.getMessage());
                }
                mAnim.setDisplayedChild(1);
                break;
            case R.id.audio_process_resume:
                // Mirrors the pause branch: ids of rows in status 193 go to resumeByIds, and mAnim
                // returns to child 0.
                try (Cursor cursor = queryByStatus(193)) {
                    ArrayList<Long> list = new ArrayList<>();
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                            list.add(id);
                        }
                    }
                    if (list.size() > 0) {
                        long[] ids = new long[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            ids[i] = list.get(i);
                        }
                        DownloadUtils.resumeByIds(ids);
                    }
                } catch (Exception e) {
                    Logger2.log(e.getMessage());
                }
                mAnim.setDisplayedChild(0);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMonitor.setLayoutManager(new LinearLayoutManager(getContext()));
        mMonitor.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip re-measuring itself.
        mMonitor.setHasFixedSize(true);

        String who = UserPrefs.getLoginName();
        // Repeats queryDownloading's selection, so a change to the filter has to be made in both
        // places.
        String[] selection = new String[]{
                who, String.valueOf(1007),
                String.valueOf(1006),
                String.valueOf(200),
        };

        Context context = getContext();
        Objects.requireNonNull(context);
        Cursor cursor = context.getContentResolver().query(Downloads.CONTENT_URI, null
                , "username=? AND (category=? OR category=?) AND status!=?", selection, null);
        adapter = new DownloadCursorAdapter(getContext(), cursor, 1);
        mMonitor.setAdapter(adapter);
        // Example: three unfinished downloads give a count of 3, so child 1 (the list) is shown;
        // zero rows show child 0, stateIdle.
        mHold.setDisplayedChild(cursor.getCount() > 0 ? 1 : 0);

        // initLoader reuses an existing loader with id 1 for this fragment instead of creating a
        // new one, for example after a configuration change.
        LoaderManager.getInstance(this).initLoader(1, null, new AudioLoaderCallbacks(this));
    }
}
