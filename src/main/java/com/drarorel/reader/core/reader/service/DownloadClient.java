package com.drarorel.reader.core.reader.service;

import okhttp3.OkHttpClient;

/**
 * Holds the OkHttpClient shared through instance. DownService creates it on first use.
 */
public class DownloadClient {

    public static DownloadClient instance;
    public final OkHttpClient httpClient;

    public DownloadClient() {
        httpClient = new OkHttpClient();
    }

    // Marker type for the handler that is told when a download ends
    public interface DownloadFinishListener {
    }
}
