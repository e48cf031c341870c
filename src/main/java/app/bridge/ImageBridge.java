/*
 * Exposes openImage to a WebView page's JavaScript; each call launches the image browser with the
 * clicked url and the image list given at construction.
 */
package app.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

import app.launcher.ActivityLauncher;

public class ImageBridge {
    public Context mContext;
    public ArrayList<String> mImageUrls;

    public ImageBridge(Context context, ArrayList<String> images) {
        mContext = context;
        mImageUrls = images;
    }

    @JavascriptInterface
    public void openImage(String url) {
        ActivityLauncher.launchImageBrowser(mContext, url, mImageUrls);
    }
}
