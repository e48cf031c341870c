/*
 * Binds ImagePreviewActivity's view field and its tap handler, and releases both later. The
 * constructor looks up the required image view, assigns it to mPhotoView and wires a debounced
 * click to onBackAction. unbind reverses this.
 */
package com.drarorel.reader.core.account.main.activity;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
    public ImagePreviewActivity target;
    /**
     * The view is kept so unbind can remove its click listener.
     */
    public View view2181;

    public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.preview_image, "field 'mPhotoView' and method 'onBackAction'");
        target.mPhotoView = Utils.findRequiredViewAsType(view, R.id.preview_image, "field 'mPhotoView'", PhotoView.class);
        view2181 = view;
        // DebouncingOnClickListener drops a second click arriving right after the first, so
        // onBackAction is not run twice from one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackAction();
            }
        });
    }

    @Override
    public void unbind() {
        ImagePreviewActivity target = this.target;
        // unbind may run only once; a second call throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPhotoView = null;
        view2181.setOnClickListener(null);
        view2181 = null;
    }
}
