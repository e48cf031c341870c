// Stand-in for FBReaderJ's miscellaneous options: the last text search pattern.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.core.options.ZLStringOption;

public class MiscOptions {
    public final ZLStringOption textSearchPattern = new ZLStringOption("Options", "TextSearchPattern", "");
}
