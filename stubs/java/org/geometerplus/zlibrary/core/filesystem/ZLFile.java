// Stand-in for FBReaderJ's file abstraction: here a plain file on the device (no archive entries).
package org.geometerplus.zlibrary.core.filesystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ZLFile {
    private final File myFile;

    protected ZLFile(File file) {
        myFile = file;
    }

    /** The file at path, or null for a null or empty path. */
    public static ZLFile createFileByPath(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        return new ZLFile(new File(path));
    }

    public String getPath() {
        return myFile.getPath();
    }

    /** The name without its directory. */
    public String getShortName() {
        return myFile.getName();
    }

    /** The text after the last dot of the short name, lower-cased; empty when there is none. */
    public String getExtension() {
        String name = getShortName();
        int index = name.lastIndexOf('.');
        return index > 0 ? name.substring(index + 1).toLowerCase() : "";
    }

    /** The file on disk that holds this one; a plain file holds itself. */
    public ZLFile getPhysicalFile() {
        return this;
    }

    public File javaFile() {
        return myFile;
    }

    public boolean exists() {
        return myFile.isFile();
    }

    public long size() {
        return myFile.length();
    }

    public InputStream getInputStream() throws IOException {
        return new FileInputStream(myFile);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ZLFile && ((ZLFile) o).getPath().equals(getPath());
    }

    @Override
    public int hashCode() {
        return getPath().hashCode();
    }

    @Override
    public String toString() {
        return "ZLFile[" + getPath() + "]";
    }
}
