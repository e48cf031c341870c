/*
 * Loads the current user's download rows in two categories, leaving out one status, through a
 * CursorLoader for AudioProcessFragment. Each result cursor is swapped into the fragment's adapter
 * and also chooses which child of mHold is shown.
 */
package audioloader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.drarorel.reader.core.audio.turn.exec.subs.AudioProcessFragment;
import com.lanvarix.down.Downloads;

import java.util.Objects;

import app.session.UserPrefs;

public class AudioLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    public final AudioProcessFragment fragment;

    public AudioLoaderCallbacks(AudioProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String username = UserPrefs.getLoginName();
        // These values bind to the four ? placeholders in order, so keep this array in step with
        // the selection string.
        String[] selectionArgs = {username, String.valueOf(1007), String.valueOf(1006), String.valueOf(200)};
        String selection = "username=? AND (category=? OR category=?) AND status!=?";
        Context context = fragment.getContext();
        // Throws if the fragment is detached when the loader is created.
        Objects.requireNonNull(context);
        return new CursorLoader(context, Downloads.CONTENT_URI, null, selection, selectionArgs, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        this.fragment.adapter.swapCursor(data);
        // Child 1 shows when rows exist, and child 0 shows when the cursor is empty.
        this.fragment.mHold.setDisplayedChild(data.getCount() > 0 ? 1 : 0);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's hold on the cursor that the loader is about to close.
        this.fragment.adapter.swapCursor(null);
    }
}
