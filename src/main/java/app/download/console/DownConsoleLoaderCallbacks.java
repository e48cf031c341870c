/*
 * Loader callbacks that feed the download console. onCreateLoader queries the downloads provider
 * for the logged-in user's rows with either of two status codes. Each finished load replaces the
 * adapter's cursor and switches the activity's animator between the empty child and the list
 * child.
 */
package app.download.console;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.session.UserPrefs;

import com.drarorel.reader.core.book.turn.DownConsoleActivity;
import com.lanvarix.down.Downloads;

public class DownConsoleLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    public final DownConsoleActivity activity;

    public DownConsoleLoaderCallbacks(DownConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Both statuses are limited to the logged-in user's downloads
        String selection = "username=? AND (status=? OR status=?)";
        // The args fill the three placeholders in order: the login name, then the two status codes
        // as strings, since selection args must be strings.
        String[] args = {UserPrefs.getLoginName(), String.valueOf(192), String.valueOf(193)};
        return new CursorLoader(activity, Downloads.CONTENT_URI, null, selection, args, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        activity.adapter.swapCursor(data);
        // Child 1 is shown when at least one row matches. A result with zero rows shows child 0.
        activity.mAnim.setDisplayedChild(data.getCount() > 0 ? 1 : 0);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Dropping the cursor on reset keeps the adapter from reading a cursor the loader is about
        // to close.
        activity.adapter.swapCursor(null);
    }

}
