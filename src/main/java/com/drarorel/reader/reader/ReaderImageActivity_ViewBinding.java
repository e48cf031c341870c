package com.drarorel.reader.reader;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Looks up the PhotoView by id at construction. a() unbinds; a second call throws
 * IllegalStateException.
 */
public class ReaderImageActivity_ViewBinding implements Unbinder {
    public ReaderImageActivity activity;

    public ReaderImageActivity_ViewBinding(ReaderImageActivity activity, View view) {
        this.activity = activity;
        activity.mPhotoView = s2.c_2.a(s2.c_2.b(view, R.id.reader_photo_view, "field 'mPhotoView'"), R.id.reader_photo_view, "field 'mPhotoView'", PhotoView.class);
    }

    @Override
    public void a() {
        ReaderImageActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.mPhotoView = null;
    }
}
