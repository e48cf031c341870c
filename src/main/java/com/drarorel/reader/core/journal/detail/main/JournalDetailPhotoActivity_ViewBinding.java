/*
 * Binds the photo screen's single view by id: the constructor finds it, casts it into mPhotoView
 * and attaches a debouncing click listener that calls onBackAction. unbind clears the field, the
 * listener and the held view, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.drarorel.reader.core.journal.detail.main;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JournalDetailPhotoActivity_ViewBinding implements Unbinder {
    public JournalDetailPhotoActivity target;
    /**
     * Held only so unbind can remove the click listener.
     */
    public View photoIconView;

    public JournalDetailPhotoActivity_ViewBinding(final JournalDetailPhotoActivity target, View source) {
        this.target = target;
        // findRequiredView fails with this description if the layout lacks the id, naming both the
        // field and the method that depend on it.
        View view = Utils.findRequiredView(source, R.id.journal_catalog_photo_icon,
                "field 'mPhotoView' and method 'onBackAction'");
        target.mPhotoView = Utils
                .castView(view, R.id.journal_catalog_photo_icon, "field 'mPhotoView'", PhotoView.class);
        photoIconView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one tap gives a single back
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackAction();
            }
        });
    }

    @Override
    public void unbind() {
        JournalDetailPhotoActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mPhotoView = null;
            photoIconView.setOnClickListener(null);
            photoIconView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
