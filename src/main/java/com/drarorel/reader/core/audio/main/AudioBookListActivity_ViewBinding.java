/*
 * Connects an AudioBookListActivity to its layout. It binds the title text view into the activity
 * and routes clicks on the finish and genre views to its OnClick. unbind reverses this, and may
 * run only once.
 */
package com.drarorel.reader.core.audio.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class AudioBookListActivity_ViewBinding implements Unbinder {
    public AudioBookListActivity target;
    /**
     * Held only so that unbind can remove their listeners. These views are not assigned to any
     * target field.
     */
    public View finishView, genreView;

    public AudioBookListActivity_ViewBinding(final AudioBookListActivity target, View source) {
        this.target = target;
        // If the id is missing, findRequiredView throws, and the quoted description appears in the
        // message.
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_list_name, "field 'mTitleView'"), R.id.audio_book_list_name, "field 'mTitleView'", TextView.class);
        finishView = Utils.findRequiredView(source, R.id.audio_book_list_finish, "method 'OnClick'");
        finishView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
        genreView = Utils.findRequiredView(source, R.id.audio_book_list_genre, "method 'OnClick'");
        genreView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
    }
    @Override
    public void unbind() {
        AudioBookListActivity target = this.target;
        // Guards against a second unbind, because target is set to null just below and the view
        // fields would already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        genreView.setOnClickListener(null);
        genreView = null;
    }
}
