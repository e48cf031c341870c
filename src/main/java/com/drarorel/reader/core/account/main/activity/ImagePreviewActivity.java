/*
 * Shows the logged-in user's avatar full screen, with pinch zoom, and closes on tap. A locally
 * cached avatar file for the login name is used first. Next comes the default drawable when no
 * avatar is recorded, and otherwise a remote load through ImageLoader.
 */
package com.drarorel.reader.core.account.main.activity;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import io.getstream.photoview.PhotoView;

import engine.ScaleType;

import app.ui.list.CommonUtils;

import java.io.File;

import image.ImageOptions;

import avatar.AvatarCache;

import inject.ActivityInjector;

import image.ImageLoader;

import app.session.UserPrefs;

import app.util.AppUtils;

import app.ui.base.BaseActivity;

public class ImagePreviewActivity extends BaseActivity {
    @BindView(R.id.preview_image)
    public PhotoView mPhotoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void init() {
        // mPhotoView is used right below, so it has to be bound by this call.
        ActivityInjector.inject(this);
        // Zoom is limited to 0.6–2.0, and the image opens animated to the smallest scale.
        mPhotoView.setMaximumScale(2.0f);
        mPhotoView.setMinimumScale(0.6f);
        mPhotoView.setScale(0.6f, true);
        //获取登录帐号
        String userName = UserPrefs.getLoginName();
        //获取本地头像
        String cachePath = AvatarCache.getAvatarPath(this, userName);
        // Blank paths and paths with no file fall through to the remote or default image.
        if (!AppUtils.isBlank(cachePath) && CommonUtils.fileExists(cachePath)) {
            File avatarLocal = new File(cachePath);
            RequestManager requestManager = Glide.with(this);
            RequestBuilder requestBuilder = requestManager.asDrawable();
            requestBuilder = requestBuilder.load(avatarLocal);
            ((RequestBuilder) requestBuilder.skipMemoryCache(true)).apply(new ImageOptions().scaleType(ScaleType.DEFAULT)).into(mPhotoView);
            return;
        }
        if (TextUtils.isEmpty(UserPrefs.getUserAvatar())) {
            mPhotoView.setImageResource(R.drawable.icon_default_06);
            return;
        }
        RequestManager requestManager = Glide.with(this);
        String fileUri = UserPrefs.getUserAvatar();
        ((RequestBuilder) CommonUtils.loadResourceRequest(R.drawable.icon_default_06,
                ImageLoader.load(fileUri, "avatar", "", "m014/file/images/", fileUri, requestManager)).downsample(ScaleType.DEFAULT))
                .into(mPhotoView);
    }

    /**
     * The whole image is the close target, so any tap ends the preview.
     */
    @OnClick(R.id.preview_image)
    public void onBackAction() {
        finish();
    }
}
