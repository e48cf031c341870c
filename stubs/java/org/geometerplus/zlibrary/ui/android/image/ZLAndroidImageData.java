// Stand-in for FBReaderJ's Android image data: decodes the image file into a Bitmap.
package org.geometerplus.zlibrary.ui.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.geometerplus.zlibrary.core.image.ZLImageData;

public class ZLAndroidImageData extends ZLImageData {
    private final String myPath;

    public ZLAndroidImageData(String path) {
        myPath = path;
    }

    /** A new bitmap of the whole image, or null when it cannot be decoded. */
    public Bitmap getFullSizeBitmap() {
        return BitmapFactory.decodeFile(myPath);
    }
}
