/*
 * Wraps one opened document for the reader: a native document held as long handles into
 * ReaderExLib, or an EPUB book object closed through EpubBase, or a WordUtil helper. Page, text,
 * search and drawing calls pass the stored handles straight to ReaderExLib. A single shared
 * ReentrantLock guards many of these calls, and lock()/unlock() are public so callers can hold it
 * across several calls. close frees the native handles under that lock and then drops the book and
 * the word helper. Hashing and equality are both based on the file handle.
 */
package com.drarorel.android.cajreader;

import com.drarorel.android.cajreader.doc.WordUtil;
import com.drarorel.android.component.EpubBase;
import com.drarorel.android.component.GeneralUtil;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CAJObject implements Serializable {
    /**
     * Native document handle, where 0 means nothing is open. Most methods forward it to
     * ReaderExLib, close resets it to 0, and hashCode/equals are derived from it.
     */
    public long fileHandle = 0;
        /**
         * Native error object. close releases it, and getErrorCode consults it before the book.
         */
        public long errorHandle = 0;
        /**
         * Set by OpenXML and stays 0 until a successful call. GetPageSize1 and DrawPageSlice2 read
         * it.
         */
        public long autoXMLHandle = 0;
    private long getAutoXMLHandle() {
        return autoXMLHandle;
    }
    /**
     * Both names start as the constructor argument. pathName changes only for a net file that was
     * given a nonzero handle.
     */
    private String fileName;
    private String pathName;
    /**
     * Returns only the last path segment, e.g. "/sdcard/papers/a.caj" gives "a.caj".
     */
    public String getName() {
        return new File(this.fileName).getName();
    }

    public String getPathName() {
        return this.pathName;
    }

    private boolean netFile = false;
    public boolean isNetFile() {
        return this.netFile;
    }
    /**
     * Reentrant, so a thread that already holds it through lock() can still call FindAll or
     * GetTextInfo without blocking itself.
     */
    public Lock lock = new ReentrantLock();
    /**
     * Cached total size, where 0 means not read yet. getFileSize therefore asks the native library
     * again as long as the stored value is 0.
     */
    private int fileSize = 0;
    private Object book = null;
    private WordUtil wordUtil = null;
    private boolean sendCompleteMessage = false;
    private OpenListener openListener = null;

    /**
     * Book-backed instance with no native handles. isOpened and getErrorCode then depend on
     * EpubBase for this book.
     */
    public CAJObject(String fileName, Object book) {
        this.fileName = fileName;
        this.pathName = fileName;
        this.book = book;
    }

    public CAJObject(String fileName, WordUtil wordUtil) {
        this.fileName = fileName;
        this.pathName = fileName;
        this.wordUtil = wordUtil;
    }

    public CAJObject(String fileName, long fileHandle, long errorHandle) {
        this.fileHandle = fileHandle;
        this.errorHandle = errorHandle;
        this.fileName = fileName;
        this.pathName = fileName;
        if (fileName.startsWith("cnki://") || fileName.startsWith("CNKI://") || fileName.startsWith("http://") || fileName.startsWith("HTTP://")) {
            this.netFile = true;
            if (fileHandle != 0) {
                // A net file's displayed name is kept, while pathName is replaced by the path the
                // native library reports for the handle.
                this.pathName = getPathByHandle(fileHandle);
            }
        }
    }

    /**
     * Returns null for handle 0. Otherwise the returned bytes are decoded as UTF-8. Every Java
     * platform supports UTF-8, so the catch branch, which would leave null, is not expected to
     * run.
     */
    public static String getPathByHandle(long fileHandle) {
        if (fileHandle == 0) {
            return null;
        }
        byte[] pathBytes = ReaderExLib.GetDocInfoEx(fileHandle, 13);
        String path = null;
        try {
            path = new String(pathBytes, 0, pathBytes.length, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Not locked. The new handle is stored even when it is 0, but it is attached to the document
     * only when nonzero. The result tells whether opening succeeded.
     */
    public boolean OpenXML(String fileName) {
        autoXMLHandle = ReaderExLib.OpenXML(fileName);
        if (autoXMLHandle != 0) {
            ReaderExLib.SetAutoXML(getFileHandle(), autoXMLHandle);
        }
        return autoXMLHandle != 0;
    }

    public void close() {
        // The native handles are freed while the lock is held, so no locked call can run against a
        // handle that is being closed. Resetting them to 0 makes a second close skip these
        // releases.
        lock();
        if (this.fileHandle != 0) {
            ReaderExLib.CloseEx(this.fileHandle, 1);
            this.fileHandle = 0;
        }
        if (this.errorHandle != 0) {
            ReaderExLib.ReleaseErrorObject(this.errorHandle);
            this.errorHandle = 0;
        }
        unlock();
        // The book is closed only if the EpubBase singleton exists, but the reference is cleared
        // either way, so isEpub becomes false.
        if (this.book != null) {
            if (EpubBase.getInstance() != null) {
                EpubBase.getInstance().close(this.book);
            }
            this.book = null;
        }
        this.wordUtil = null;
    }

    public byte[] FindAll(String findKey, TextFindListener findListener) {
        lock();
        // try/finally releases the lock even when the native call throws. The other locked
        // wrappers below follow the same pattern.
        try {
            return ReaderExLib.FindAll(getFileHandle(), findKey, findListener);
        } finally {
            unlock();
        }
    }

    public byte[] GetCatalogXML() {
        lock();
        try {
            return ReaderExLib.GetCatalogXML(getFileHandle());
        } finally {
            unlock();
        }
    }

    /**
     * GetPageSize, GetPageCount, PreparePage, the PreparePageImage variants, GetPageSize1 and
     * IsFileComplete call the native library without taking the lock.
     */
    public int[] GetPageSize(int index) {
        return ReaderExLib.GetPageSize(getFileHandle(), index);
    }

    public int GetPageCount() {
        return ReaderExLib.GetPageCount(getFileHandle());
    }

    public PageTextObject GetTextInfo(int index) {
        lock();
        try {
            return ReaderExLib.GetTextInfo(getFileHandle(), index);
        } finally {
            unlock();
        }
    }

    public PixmapObject GetPageImage(int index, int width, int height) {
        lock();
        try {
            return ReaderExLib.GetPageImage(getFileHandle(), index, 0, width, height);
        } finally {
            unlock();
        }
    }

    public int PreparePage(int index, boolean useImg) {
        return ReaderExLib.PreparePage(getFileHandle(), index, useImg);
    }

    public PixmapObject GetPageImage2(int index, int width, int height) {
        lock();
        try {
            return ReaderExLib.GetPageImage2(getFileHandle(), index, width, height);
        } finally {
            unlock();
        }
    }

    public int PreparePageImage2(int index, int width, int height, boolean useImg) {
        return ReaderExLib.PreparePageImage2(getFileHandle(), index, width, height, useImg);
    }


    public SelectTextObject SelectTextEx(int pageIndex, int x, int y, int mode, int unit, int flags) {
        lock();
        try {
            return ReaderExLib.SelectTextEx(getFileHandle(), pageIndex, x, y, mode, unit, flags);
        } finally {
            unlock();
        }
    }

    public int[] GetPageSize1(int index) {
        return ReaderExLib.GetPageSize1(getAutoXMLHandle(), index);
    }

    public boolean IsFileComplete() {
        return ReaderExLib.IsFileComplete(getFileHandle());
    }

    public PixmapObject DrawPageSlice1(int pageIndex, int scrollX, int scrollY, int viewWidth, int viewHeight, int sliceX, int sliceY, int sliceWidth, int sliceHeight) {
        lock();
        try {
            // Forwards the arguments unchanged, with two zeros inserted between sliceWidth and
            // sliceHeight. DrawPageSlice2 does the same and also passes the XML handle.
            return ReaderExLib.DrawPageSlice1(getFileHandle(), pageIndex, scrollX, scrollY, viewWidth, viewHeight, sliceX, sliceY, sliceWidth, 0, 0, sliceHeight);
        } finally {
            unlock();
        }
    }

    public PixmapObject DrawPageSlice2(int pageIndex, int scrollX, int scrollY, int viewWidth, int viewHeight, int sliceX, int sliceY, int sliceWidth, int sliceHeight) {
        lock();
        try {
            return ReaderExLib.DrawPageSlice2(getFileHandle(), getAutoXMLHandle(), pageIndex, scrollX, scrollY, viewWidth, viewHeight, sliceX, sliceY, sliceWidth, 0, 0, sliceHeight);
        } finally {
            unlock();
        }
    }

    public int PreparePageImage(int index, int width, int height, boolean useImg) {
        return ReaderExLib.PreparePageImage(getFileHandle(), index, 0, width, height, useImg);
    }

    /**
     * Local files and documents without a handle count as complete. Only a net file with an open
     * handle asks the native library.
     */
    public boolean isDownloadComplete() {
        if (!isNetFile()) {
            return true;
        }
        if (getFileHandle() == 0) {
            return true;
        }
        return ReaderExLib.IsFileComplete(getFileHandle());
    }

    /**
     * Checked in order: the native error object, then the book's rights error code, and otherwise
     * 0.
     */
    public int getErrorCode() {
        if (this.errorHandle != 0) {
            return ReaderExLib.GetErrorCode(this.errorHandle);
        }
        if (this.book != null) {
            return EpubBase.getInstance().getRightsErrorCode(this.book);
        }
        return 0;
    }

    public Object getBook() {
        return this.book;
    }

    public WordUtil getWordUtil() {
        return this.wordUtil;
    }

    public OpenListener getOpenListener() {
        return this.openListener;
    }

    public String getFileName() {
        return this.fileName;
    }

    public boolean isDoc() {
        return wordUtil != null;
    }

    public boolean isEpub() {
        return book != null;
    }

    public long getFileHandle() {
        return this.fileHandle;
    }

    public boolean isAutoXMLOpened() {
        return this.autoXMLHandle != 0;
    }

    public long getErrorHandle() {
        return this.errorHandle;
    }

    /**
     * Open if any one source is usable: a nonzero native handle, a book that EpubBase accepts, or
     * an opened word helper.
     */
    public boolean isOpened() {
        if (this.fileHandle != 0) {
            return true;
        }
        if (book != null && EpubBase.getInstance().bookIsOk(book)) {
            return true;
        }
        if (wordUtil != null) {
            return wordUtil.isOpened();
        }
        return false;
    }

    /**
     * Reads the value once and then caches it. The int is taken from the returned bytes at offset
     * 0 by GeneralUtil.byte2int.
     */
    public int getFileSize() {
        if (getFileHandle() == 0) {
            return 0;
        }
        if (this.fileSize == 0) {
            lock();
            byte[] curSizeBytes = ReaderExLib.GetDocInfoEx(getFileHandle(), 10);
            if (curSizeBytes != null) {
                this.fileSize = GeneralUtil.byte2int(curSizeBytes, 0);
            }
            unlock();
        }
        return this.fileSize;
    }

    /**
     * Unlike getFileSize this is never cached, so each call queries the native library again.
     */
    public int getCurSize() {
        if (getFileHandle() == 0) {
            return 0;
        }
        lock();
        byte[] curSizeBytes = ReaderExLib.GetDocInfoEx(getFileHandle(), 11);
        int curSize   = 0;
        if (curSizeBytes != null) {
            curSize = GeneralUtil.byte2int(curSizeBytes, 0);
        }
        unlock();
        return curSize;
    }

    public void setOpenListener(OpenListener openListener) {
        this.openListener = openListener;
    }

    /**
     * Sets a one-way flag that nothing in this class clears.
     */
    public void setSendCompleteMessaeg() {
        this.sendCompleteMessage = true;
    }

    public boolean isSendComplleteMessage() {
        return this.sendCompleteMessage;
    }

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    /**
     * Truncates the handle to an int. Because close resets the handle to 0, closing changes both
     * the hash and equality. After that, every instance with handle 0 compares equal.
     */
    @Override
    public int hashCode() {
        return (int) getFileHandle();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return ((CAJObject) o).getFileHandle() == getFileHandle();
    }
}
