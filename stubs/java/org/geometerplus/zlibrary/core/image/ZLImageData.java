// Stand-in for FBReaderJ's decoded image data base class.
package org.geometerplus.zlibrary.core.image;

public abstract class ZLImageData {
}
