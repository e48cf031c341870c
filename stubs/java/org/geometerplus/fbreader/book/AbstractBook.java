// Stand-in for FBReaderJ's book base class: what every book kind has, a path and a title.
package org.geometerplus.fbreader.book;

public abstract class AbstractBook {
    public abstract String getPath();

    public abstract String getTitle();
}
