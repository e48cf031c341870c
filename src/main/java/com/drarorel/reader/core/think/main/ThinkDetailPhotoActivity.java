/*
 * Shows one image, given by the "URL" extra, in a zoomable view. The zoom limits are set before
 * loading starts. Glide loads the image into the view with the default cover as a placeholder and
 * uses the automatic disk cache strategy.
 */
package com.drarorel.reader.core.think.main;

import android.content.Intent;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

import app.ui.base.BaseActivity;

public class ThinkDetailPhotoActivity extends BaseActivity {

    @BindView(R.id.photo_photoView) public PhotoView mPhotoView;
    public String imageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_catalog_photo;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("URL");
        mPhotoView.setMaximumScale(2.0f);
        mPhotoView.setMinimumScale(0.8f);
        // Opens at the lower limit. With limits of 0.8 and 2.0, the image starts zoomed out and
        // can be enlarged to 2.5 times that opening size. The change is animated.
        mPhotoView.setScale(0.8f, true);
        Glide.with(this)
                .load(imageUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.default_cover))
                .into(mPhotoView);
    }
}
