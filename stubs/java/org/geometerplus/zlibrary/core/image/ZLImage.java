// Stand-in for FBReaderJ's image interface: something that names where its bytes come from.
package org.geometerplus.zlibrary.core.image;

public interface ZLImage {
    String getURI();
}
