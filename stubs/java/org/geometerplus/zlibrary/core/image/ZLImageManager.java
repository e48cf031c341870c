// Stand-in for FBReaderJ's image manager: the process-wide decoder of images, installed by the
// platform layer (ZLAndroidImageManager).
package org.geometerplus.zlibrary.core.image;

public abstract class ZLImageManager {
    private static ZLImageManager ourInstance;

    protected ZLImageManager() {
        ourInstance = this;
    }

    public static ZLImageManager Instance() {
        return ourInstance;
    }

    public abstract ZLImageData getImageData(ZLImage image);
}
