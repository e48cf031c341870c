/*
 * Lists the current user's downloads whose status matches either of two values. init queries the
 * downloads content provider once, shows the resulting cursor through a DownConsoleAdapter in the
 * RecyclerView, picks the ViewAnimator child from the row count, and starts loader 1 with
 * DownConsoleLoaderCallbacks. init reads mAnim and mMonitor, so the binding must have filled them
 * first.
 */
package com.drarorel.reader.core.book.turn;

import android.database.Cursor;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;

import app.ui.base2.StatusBarActivity;
import app.download.console.DownConsoleAdapter;
import app.download.console.DownConsoleLoaderCallbacks;
import inject.ActivityInjector;
import androidx.loader.app.LoaderManager;
import app.launcher.ActivityFinisher;
import app.session.UserPrefs;

public class DownConsoleActivity extends StatusBarActivity {

    public DownConsoleAdapter adapter;

    @BindView(R.id.down_console_anim)
    public ViewAnimator mAnim;

    @BindView(R.id.down_console_data)
    public RecyclerView mMonitor;

    @Override
    public void init() {
        ActivityInjector.inject(this);

        mMonitor.setLayoutManager(new LinearLayoutManager(this));
        mMonitor.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not alter its own size, letting it skip
        // re-measuring itself.
        mMonitor.setHasFixedSize(true);

        // The values fill the three ? placeholders in order: login name, then the two status
        // values joined by OR.
        String[] selectionArgs = new String[]{UserPrefs.getLoginName(), "192", "193"};
        Cursor cursor = getContentResolver().query(com.lanvarix.down.Downloads.CONTENT_URI, null, "username=? AND (status=? OR status=?)", selectionArgs, null);
        adapter = new DownConsoleAdapter(this, cursor, 1);

        mMonitor.setAdapter(adapter);
        // Child 1 is shown when the query returns at least one row, and zero rows selects child 0.
        mAnim.setDisplayedChild(cursor.getCount() > 0 ? 1 : 0);

        LoaderManager.getInstance(this).initLoader(1, null, new DownConsoleLoaderCallbacks(this));
    }

    @OnClick(R.id.down_console_top_bar_back)
    public void onClick() {
        // Closes the screen with ActivityFinisher's slide-out.
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_down_console;
    }
}
