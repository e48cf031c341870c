/*
 * Binds ZalsaNixDetailPhotoActivity's PhotoView and makes it the close control. A single lookup
 * serves both the field and the click handler, so the field and photoIconView point to the same
 * view. unbind() releases both and throws if called twice.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixDetailPhotoActivity_ViewBinding implements Unbinder {
    public ZalsaNixDetailPhotoActivity target;

    public View photoIconView;

    public ZalsaNixDetailPhotoActivity_ViewBinding(final ZalsaNixDetailPhotoActivity target, View source) {
        this.target = target;
        // The description names both the field and the method because this one lookup serves both.
        // It appears only in the error message if the id is missing.
        View view = Utils.findRequiredView(source, R.id.journal_catalog_photo_icon, "field 'mPhotoView' and method 'onBackAction'");
        target.mPhotoView = Utils.castView(view, R.id.journal_catalog_photo_icon, "field 'mPhotoView'", PhotoView.class);
        // This is the same object as target.mPhotoView, kept here so unbind() can still reach it
        // after the activity's field is nulled.
        photoIconView = view;
        photoIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackAction();
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixDetailPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This order is harmless: the listener is removed through photoIconView, not through the
        // field just cleared.
        target.mPhotoView = null;
        this.photoIconView.setOnClickListener(null);
        this.photoIconView = null;
    }
}
