// Stand-in for FBReaderJ's book: a file on the device with the format plugin that reads it. A book
// keeps one id per path for the whole process, so bookmarks survive reopening it.
package org.geometerplus.fbreader.book;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.geometerplus.fbreader.formats.BookReadingException;
import org.geometerplus.fbreader.formats.FormatPlugin;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;

public class Book extends AbstractBook {
    private static final Map<String, Long> ourIds = new HashMap<>();

    private final ZLFile myFile;
    private final FormatPlugin myPlugin;
    private final long myId;
    private String myTitle;
    private boolean myIsOk;

    public Book(ZLFile file, FormatPlugin plugin) {
        myFile = file;
        myPlugin = plugin;
        synchronized (ourIds) {
            Long id = ourIds.get(file.getPath());
            if (id == null) {
                id = (long) ourIds.size() + 1;
                ourIds.put(file.getPath(), id);
            }
            myId = id;
        }
        String name = file.getShortName();
        int dot = name.lastIndexOf('.');
        myTitle = dot > 0 ? name.substring(0, dot) : name;
    }

    public long getId() {
        return myId;
    }

    @Override
    public String getPath() {
        return myFile.getPath();
    }

    public ZLFile getFile() {
        return myFile;
    }

    public FormatPlugin getPlugin() {
        return myPlugin;
    }

    @Override
    public String getTitle() {
        return myTitle;
    }

    public void setTitle(String title) {
        if (title != null && !title.trim().isEmpty()) {
            myTitle = title.trim();
        }
    }

    /**
     * Checks that the book can be read: the file must exist and its plugin must read its
     * metadata. bookIsOk tells the outcome.
     */
    public void checkDrm(Context context) {
        myIsOk = false;
        if (!myFile.exists()) {
            return;
        }
        try {
            myPlugin.readMetainfo(this);
            myIsOk = true;
        } catch (BookReadingException e) {
            myIsOk = false;
        }
    }

    public boolean bookIsOk() {
        return myIsOk;
    }

    @Override
    public String toString() {
        return "Book[" + myId + " " + getPath() + " " + myTitle + "]";
    }
}
