package com.drarorel.reader.core.catalog.main.activity;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.github.chrisbanes.photoview.PhotoView;

import h.app.core.ui.base.activity.BaseActivity;
import h.c.a.l.o.k_2;
import h.c.a.p.e_2;

public class JournalCatalogPhotoActivity extends BaseActivity {
	@BindView(R.id.journal_catalog_photo_icon)
	public PhotoView mPhotoView;

	public String code;

	@Override
	public int getLayoutId() {
		return R.layout.activity_journal_catalog_photo;
	}

	@Override
	public void initContent() {
		// The "Code" extra may be absent. In that case an empty string is passed instead of a
		// cover URL.
		code = getIntent().getStringExtra("Code");

		// The cover opens at the minimum scale of 0.8, animated, and can be zoomed up to 2.
		mPhotoView.setMaximumScale(2f);
		mPhotoView.setMinimumScale(0.8f);
		mPhotoView.setScale(0.8f, true);
		h.c.a.b.h(this)
				.r(code == null ? "" : "http://cover.example/CJFD/big/" + code + ".jpg")
				.a(new e_2().e(k_2.a_4).k(R.mipmap.default_cover))
				.A(mPhotoView);
	}
}
