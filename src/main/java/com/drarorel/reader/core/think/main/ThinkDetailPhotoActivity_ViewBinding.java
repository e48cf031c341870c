/*
 * Attaches the PhotoView in the photo activity's layout to its mPhotoView field, and makes a tap
 * on that same view call the activity's onBackPressed through a debounced listener. unbind
 * reverses both steps and can run only once.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThinkDetailPhotoActivity_ViewBinding implements Unbinder {
    public ThinkDetailPhotoActivity target;
    public View photoIconView;

    public ThinkDetailPhotoActivity_ViewBinding(ThinkDetailPhotoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.journal_catalog_photo_icon, "field 'mPhotoView' and method 'onBackAction'");
        target.mPhotoView = Utils.castView(view, R.id.journal_catalog_photo_icon, "field 'mPhotoView'", PhotoView.class);
        // Kept so unbind can remove the click listener this view is about to receive.
        photoIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        ThinkDetailPhotoActivity target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mPhotoView = null;
            this.photoIconView.setOnClickListener(null);
            this.photoIconView = null;
        }
    }
}
