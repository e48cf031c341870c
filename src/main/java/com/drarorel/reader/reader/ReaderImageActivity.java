package com.drarorel.reader.reader;

import android.graphics.Bitmap;

import app.ui.base.BaseActivity;
import butterknife.BindView;
import app.vip.fragment.DispatchingCallback;
import reader.ui.dialog.NoticeDialog;
import app.room.handler.MultiActionListener;
import app.ui.permission.AfterPermissionGranted;
import reader.ui.ImageLongClickListener;
import app.util2.ImageSaver;

import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;


import org.geometerplus.zlibrary.core.image.ZLFileImage;
import org.geometerplus.zlibrary.core.image.ZLImageManager;
import org.geometerplus.zlibrary.ui.android.image.ZLAndroidImageData;

public class ReaderImageActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public Bitmap bitmap;
    public String imageUrl;

    @BindView(R.id.reader_photo_view)
    public PhotoView mPhotoView;

    /**
     * Static entry that reaches the private save and returns its result, which is null when
     * permission is missing.
     */
    public static String saveImage(ReaderImageActivity activity) {
        return activity.save();
    }

    /**
     * With storage permission, the kept bitmap is written through ImageSaver and saveBitmap's
     * result is returned. Otherwise a notice about the permission is shown and null is returned.
     */
    @AfterPermissionGranted(1000)
    private String save() {
        if (hasStoragePermissions()) {
            return ImageSaver.saveBitmap(this, "Acme", bitmap);
        } else if (hasStoragePermissions()) {
            return ImageSaver.saveBitmap(this, "Acme", bitmap);
        } else {
            String title = getString(R.string.request_system_permission_01);
            String message = getString(R.string.request_system_permission_05);
            NoticeDialog.showNotice(getSupportFragmentManager(), title, message, new DispatchingCallback(this, 2));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reader_image;
    }

    @Override
    public void init() {
        imageUrl = getIntent().getStringExtra("URL");
        // 缩放级别：最小、中等、最大
        mPhotoView.setScaleLevels(1.0F, 2.0F, 3.0F);
        // Starts at the lowest of the scale levels set above.
        mPhotoView.setScale(1.0F, true);
        mPhotoView.setOnViewTapListener(new MultiActionListener(this, 9));
        mPhotoView.setOnLongClickListener(new ImageLongClickListener(this));

        if (imageUrl != null && imageUrl.startsWith("imagefile://")) {
            final ZLFileImage image = ZLFileImage.byUrlPath(imageUrl.substring("imagefile://".length()));
            if (image == null) {
                finish();
            }
            try {
                final ZLAndroidImageData data = (ZLAndroidImageData) ZLImageManager.Instance().getImageData(image);
                // The bitmap is kept in a field so save and onDestroy can use it. A failed lookup
                // or cast lands in the catch and finishes the activity.
                bitmap = data.getFullSizeBitmap();
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                com.bumptech.glide.RequestBuilder requestBuilder = requestManager.asDrawable();
                // 以位图作为加载源
                requestBuilder = requestBuilder.load(bitmap);
                requestBuilder.
                        apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).
                        apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.default_cover)).
                        into(mPhotoView);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This activity owns the full-size bitmap, so it recycles it here; the field is cleared so
        // nothing uses the recycled bitmap.
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
    }


}
