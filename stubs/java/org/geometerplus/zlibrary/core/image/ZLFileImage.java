// Stand-in for FBReaderJ's file image: an image stored in a file on the device. Its URL form is
// "imagefile://" + path.
package org.geometerplus.zlibrary.core.image;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;

public class ZLFileImage implements ZLImage {
    public static final String SCHEME = "imagefile";

    public final ZLFile File;

    public ZLFileImage(ZLFile file) {
        File = file;
    }

    /** The image at the path part of an "imagefile://" URL, or null when no such file exists. */
    public static ZLFileImage byUrlPath(String urlPath) {
        ZLFile file = ZLFile.createFileByPath(urlPath);
        return file != null && file.exists() ? new ZLFileImage(file) : null;
    }

    @Override
    public String getURI() {
        return SCHEME + "://" + File.getPath();
    }
}
