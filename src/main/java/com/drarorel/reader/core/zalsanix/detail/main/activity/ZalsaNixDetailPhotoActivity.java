/*
 * Shows one image from the "URL" extra in a zoomable PhotoView loaded through Glide, and closes
 * the screen when the image is tapped.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

import engine.ScaleType;

import image.ImageOptions;

import app.ui.base2.StatusBarActivity;

public class ZalsaNixDetailPhotoActivity extends StatusBarActivity {
    @BindView(R.id.journal_catalog_photo_icon)
    public PhotoView mPhotoView;

    public String url;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_journal_catalog_photo;
    }

    @Override
    public void init() {
        url = getIntent().getStringExtra("URL");
        // photo
        mPhotoView.setMaximumScale(2.0f);
        mPhotoView.setMinimumScale(0.8f);
        // The starting scale equals the minimum set just above, so the image opens fully zoomed
        // out. The true flag animates the change.
        mPhotoView.setScale(0.8f, true);
        // The default_cover placeholder stays visible until Glide has loaded the image.
        Glide.with(this).load(url).apply(new ImageOptions().scaleType(ScaleType.DEFAULT).placeholder(R.mipmap.default_cover)).into(mPhotoView);
    }

    /**
     * The whole image acts as the back button.
     */
    @OnClick(R.id.journal_catalog_photo_icon)
    public void onBackAction() {
        onBackPressed();
    }
}
