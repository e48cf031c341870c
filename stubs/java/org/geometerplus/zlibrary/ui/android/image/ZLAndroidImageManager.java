// Stand-in for FBReaderJ's Android image manager: gives file images their decodable data.
package org.geometerplus.zlibrary.ui.android.image;

import org.geometerplus.zlibrary.core.image.ZLFileImage;
import org.geometerplus.zlibrary.core.image.ZLImage;
import org.geometerplus.zlibrary.core.image.ZLImageData;
import org.geometerplus.zlibrary.core.image.ZLImageManager;

/**
 * Only file images get data in this stub; FBReaderJ's manager also decodes other image kinds, such
 * as stream images, instead of returning null.
 */
public final class ZLAndroidImageManager extends ZLImageManager {
    @Override
    public ZLImageData getImageData(ZLImage image) {
        if (image instanceof ZLFileImage) {
            return new ZLAndroidImageData(((ZLFileImage) image).File.getPath());
        }
        return null;
    }
}
