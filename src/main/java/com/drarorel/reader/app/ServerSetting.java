package com.drarorel.reader.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The setting that points the app at a stand-in for its servers: the system property
 * "reader.server", e.g. "http://127.0.0.1:8080". When it is set, every request goes to that
 * address with the same path and query. Requests through the shared OkHttpClient carry the
 * original host in the X-Original-Host header; URL strings handed to other loaders (Glide, the
 * update download, web pages) get it as a leading "/_host/HOST" path segment. Without the
 * property nothing changes.
 */
public final class ServerSetting {

    public static final String PROPERTY = "reader.server";
    public static final String HOST_HEADER = "X-Original-Host";

    private ServerSetting() {
    }

    /**
     * The stand-in's base URL, or null when the setting is off.
     */
    public static HttpUrl server() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.trim().isEmpty() ? null : HttpUrl.parse(value.trim());
    }

    /**
     * Rewrites an http or https URL to the stand-in when the setting is on. Anything else (null,
     * file paths, javascript:, a URL already pointing at the stand-in) is returned as given.
     */
    public static String url(String url) {
        HttpUrl base = server();
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (base == null || parsed == null || isServer(base, parsed)) {
            return url;
        }
        return parsed.newBuilder()
                .scheme(base.scheme()).host(base.host()).port(base.port())
                .encodedPath("/_host/" + parsed.host() + parsed.encodedPath())
                .build().toString();
    }

    /**
     * Adds the redirecting interceptor to the app's client and makes Glide load its http images
     * from the stand-in. Does nothing when the setting is off.
     */
    public static void install(Context context, OkHttpClient.Builder builder) {
        final HttpUrl base = server();
        if (base == null) {
            return;
        }
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl original = request.url();
            if (isServer(base, original)) {
                return chain.proceed(request);
            }
            HttpUrl target = original.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            return chain.proceed(request.newBuilder().url(target).header(HOST_HEADER, original.host()).build());
        });
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new GlideUrlFactory());
    }

    private static boolean isServer(HttpUrl base, HttpUrl url) {
        return base.host().equals(url.host()) && base.port() == url.port();
    }

    /**
     * Glide's http loader, fed with the rewritten address.
     */
    private static final class GlideUrlFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
            final HttpGlideUrlLoader http = new HttpGlideUrlLoader();
            return new ModelLoader<GlideUrl, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
                    LazyHeaders.Builder headers = new LazyHeaders.Builder();
                    for (Map.Entry<String, String> header : model.getHeaders().entrySet()) {
                        headers.setHeader(header.getKey(), header.getValue());
                    }
                    return http.buildLoadData(new GlideUrl(url(model.toStringUrl()), headers.build()), width, height, options);
                }

                @Override
                public boolean handles(GlideUrl model) {
                    return true;
                }
            };
        }

        @Override
        public void teardown() {
        }
    }
}
