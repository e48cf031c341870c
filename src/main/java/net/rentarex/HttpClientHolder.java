package net.rentarex;

import okhttp3.OkHttpClient;

/**
 * The static block runs once, when this class is first initialized.
 */
public class HttpClientHolder {

    // Creates an OkHttpClient when the class is loaded.
    static {
        new OkHttpClient();
    }
}
