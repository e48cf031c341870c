/*
 * Binds the cover activity's PhotoView and makes a tap on it go back through onBackPressed, so
 * touching the image closes the screen. The view is kept in iconView only so that unbind can
 * remove its listener. unbind nulls target first, so calling it a second time throws
 * IllegalStateException.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JournalCatalogPhotoActivity_ViewBinding implements Unbinder {
	public JournalCatalogPhotoActivity target;

	public View iconView;

	public JournalCatalogPhotoActivity_ViewBinding(final JournalCatalogPhotoActivity target, View source) {
		this.target = target;

		View view = Utils.findRequiredView(source, R.id.journal_catalog_photo_icon, "field 'mPhotoView' and method 'onBackAction'");
		// The same view is both the photo field and the back target, so it is found once and then
		// cast.
		target.mPhotoView = Utils.castView(view, R.id.journal_catalog_photo_icon, "field 'mPhotoView'", PhotoView.class);
		iconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBackPressed();
			}
		});
	}

	@Override
	public void unbind() {
		JournalCatalogPhotoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPhotoView = null;

		iconView.setOnClickListener(null);
		iconView = null;
	}
}
