package com.drarorel.reader.core.account.main.activity;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.github.chrisbanes.photoview.PhotoView;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
    public ImagePreviewActivity target;
    public View view2181;

    public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
        this.target = target;
        View view;
        view = ViewFinder.findRequiredView(source, R.id.preview_image, "field 'mPhotoView' and method 'onBackAction'");
        target.mPhotoView = ViewFinder.findRequiredViewAsType(view, R.id.preview_image, "field 'mPhotoView'", PhotoView.class);
        view2181 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View p0) {
                target.onBackAction();
            }
        });
    }

    @Override
    public void unbind() {
        ImagePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPhotoView = null;
        view2181.setOnClickListener(null);
        view2181 = null;
    }
}
