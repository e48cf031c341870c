/*
 * Shows a journal cover full screen in a zoomable PhotoView. init reads the journal code from the
 * "Code" intent extra, limits zoom to between 0.8 and 2 times, and starts at the 0.8 minimum with
 * an animated change. It then loads the cover for that code, with full disk caching and a default
 * cover placeholder.
 */
package com.drarorel.reader.core.catalog.main.activity;

import butterknife.BindView;

import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

import app.ui.base.BaseActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class JournalCatalogPhotoActivity extends BaseActivity {
	@BindView(R.id.journal_catalog_photo_icon)
	public PhotoView mPhotoView;

	public String code;

	@Override
	public int getLayoutId() {
		return R.layout.activity_journal_catalog_photo;
	}

	@Override
	public void init() {
		// init dereferences mPhotoView, so it relies on the binding having already run. A null
		// code makes the load target an empty string instead of a cover address.
		code = getIntent().getStringExtra("Code");

		mPhotoView.setMaximumScale(2f);
		mPhotoView.setMinimumScale(0.8f);
		mPhotoView.setScale(0.8f, true);
		com.bumptech.glide.Glide.with(this)
				.load(code == null ? "" : "http://cover.example/CJFD/big/" + code + ".jpg")
				.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.default_cover))
				.into(mPhotoView);
	}
}
