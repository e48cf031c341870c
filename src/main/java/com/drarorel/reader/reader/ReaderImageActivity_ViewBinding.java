/*
 * Binding helper that connects ReaderImageActivity's mPhotoView field to the view tree and
 * releases it again; it holds the activity only until unbind.
 */
package com.drarorel.reader.reader;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

/**
 * Looks up the PhotoView by id at construction. unbind() unbinds; a second call throws
 * IllegalStateException.
 */
public class ReaderImageActivity_ViewBinding implements Unbinder {
    public ReaderImageActivity activity;

    public ReaderImageActivity_ViewBinding(ReaderImageActivity activity, View view) {
        this.activity = activity;
        // findRequiredView fails if the id is absent, and castView fails if the view is not a
        // PhotoView, so a layout without this view fails at construction.
        activity.mPhotoView = Utils.castView(Utils.findRequiredView(view, R.id.reader_photo_view, "field 'mPhotoView'"), R.id.reader_photo_view, "field 'mPhotoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        ReaderImageActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is cleared before the field, so a repeated unbind hits the guard.
        this.activity = null;
        activity.mPhotoView = null;
    }
}
