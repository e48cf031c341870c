/*
 * Updates the bookmark list of a DictionaryBookMarkFragment once removal of one entry succeeds. It
 * drops the entry at the stored index, switches the fragment's view animator to child 3 when the
 * list becomes empty, and refreshes the adapter. onFailure does nothing, so the list stays as it
 * was.
 */
package app.dictionary2;

import android.widget.ViewAnimator;

import app.callback.ActionCallback;
import com.drarorel.reader.core.dictionary.turn.catalog.subs.DictionaryBookMarkFragment;

public class DeleteCallback implements ActionCallback {

    public final int position;
    public final DictionaryBookMarkFragment fragment;

    public DeleteCallback(DictionaryBookMarkFragment fragment, int removed) {
        this.fragment = fragment;
        this.position = removed;
    }

    @Override
    public void onSuccess() {
        // The index is fixed when the callback is built, so the list must not shift before
        // onSuccess runs.
        fragment.items.remove(position);
        if (fragment.items.size() == 0) {
            ViewAnimator mSwitcherView = fragment.mSwitcherView;
            if (null != mSwitcherView)
                mSwitcherView.setDisplayedChild(3);
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure() {

    }
}
