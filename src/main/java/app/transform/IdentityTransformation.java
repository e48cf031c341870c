/*
 * Image transformation that returns the given resource unchanged for any requested size and writes
 * nothing into the disk cache digest; IDENTITY is one shared instance, wildcard-typed so it can
 * stand for any resource type.
 */
package app.transform;

import android.content.Context;

import app.image.transform.Transformation2;

import resource.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation2<T> {
    public static final Transformation2<?> IDENTITY = new IdentityTransformation<>();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {}
}
