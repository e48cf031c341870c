package com.drarorel.reader.core.account.main.activity;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.github.chrisbanes.photoview.PhotoView;

import image.ScaleType;

import app.ui.list.CommonUtils;

import java.io.File;

import request.ImageOptions;

import avatar.AvatarCache;

import inject.ActivityInjector;

import loader.ImageLoader;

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
        ActivityInjector.inject(this);
        mPhotoView.setMaximumScale(2.0f);
        mPhotoView.setMinimumScale(0.6f);
        mPhotoView.a_5.k(0.6f, true);
        //获取登录帐号
        String userName = UserPrefs.getLoginName();
        //获取本地头像
        String cachePath = AvatarCache.getCachedPath(this, userName);
        if (!AppUtils.isBlank(cachePath) && CommonUtils.fileExists(cachePath)) {
            File avatarLocal = new File(cachePath);
            RequestManager requestManager = Glide.with(this);
            RequestBuilder requestBuilder = requestManager.l();
            requestBuilder.F = avatarLocal;
            requestBuilder.H = true;
            ((RequestBuilder) requestBuilder.q(true)).a(new ImageOptions().setScaleType(ScaleType.DEFAULT)).A(mPhotoView);
            return;
        }
        if (TextUtils.isEmpty(UserPrefs.getUserAvatar())) {
            mPhotoView.setImageResource(R.drawable.icon_default_06);
            return;
        }
        RequestManager requestManager = Glide.with(this);
        String fileUri = UserPrefs.getUserAvatar();
        ((RequestBuilder) CommonUtils.loadResourceRequest(R.drawable.icon_default_06,
                ImageLoader.loadImageRequest(fileUri, "avatar", "", "m014/file/images/", fileUri, requestManager)).e(ScaleType.DEFAULT))
                .A(mPhotoView);
    }

    @OnClick
    public void onBackAction() {
        finish();
    }
}
