/*
 * Shows a journal's big cover in a zoomable PhotoView: init reads the code from the "Code" extra,
 * sets the zoom range and loads the cover URL built from that code, and tapping the image closes
 * the screen through onBackAction.
 */
package com.drarorel.reader.core.journal.detail.main;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

import engine.ScaleType;

import app.ui.base2.StatusBarActivity;
import image.ImageOptions;

import common.ImageUtils;

public class JournalDetailPhotoActivity extends StatusBarActivity {

    @BindView(R.id.journal_catalog_photo_icon)
    public PhotoView mPhotoView;
    public String code;

    @OnClick(R.id.journal_catalog_photo_icon)
    public void onBackAction() {
        onBackPressed();
    }

    @Override
    public void init() {
        code = getIntent().getStringExtra("Code");
        // Zoom is limited to 0.8–2.0 and starts at the 0.8 minimum, with the change animated.
        mPhotoView.setMaximumScale(2.0F);
        mPhotoView.setMinimumScale(0.8F);
        mPhotoView.setScale(0.8F, true);
        // A missing extra loads an empty string instead of a built URL.
        Glide.with(this).load(
                code == null ? "" : ImageUtils
                        .buildImageUrl("http://covers.journals.example/CJFD/big/",
                                code, ".jpg"))
                .apply(new ImageOptions()
                        .scaleType(ScaleType.CENTER_CROP)
                        .placeholder(R.mipmap.default_cover))
                .into(mPhotoView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_journal_catalog_photo;
    }
}
