// Stand-in for the CAJ reader's native document library. It reads PDF files only: pages and their
// sizes come from Android's PdfRenderer when the platform has it (else page sizes are read from the
// file and pages are drawn blank). It has no text layer, so searches and text selection find
// nothing; other document kinds fail to open. Sizes are in page units of 1/7200 inch.
package com.drarorel.android.cajreader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReaderExLib {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_NOT_FOUND = 1;
    public static final int ERROR_UNSUPPORTED = 2;
    /** PreparePage* answer for a page that is ready to draw. */
    public static final int PAGE_READY = 5;

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-0-9.]+)\\s+([-0-9.]+)\\s+([-0-9.]+)\\s+([-0-9.]+)\\s*\\]");

    private static final Map<Long, Document> ourDocuments = new HashMap<>();
    private static final Map<Long, Integer> ourErrors = new HashMap<>();
    private static final Map<String, String> ourMetrics = new HashMap<>();
    private static long ourNextHandle = 1;
    private static String ourKey;

    private static final class Document {
        final String path;
        final List<int[]> pageSizes = new ArrayList<>();
        PdfRenderer renderer;
        ParcelFileDescriptor descriptor;

        Document(String path) {
            this.path = path;
        }
    }

    private ReaderExLib() {
    }

    public static synchronized void SetKey(String key) {
        ourKey = key;
    }

    public static synchronized void Init(String dataDir, String[] fontDirs, String tmpDir) {
        ourMetrics.put("DataDir", dataDir);
        ourMetrics.put("TmpDir", tmpDir);
    }

    public static synchronized void SetSysMetrics(String name, String value) {
        ourMetrics.put(name, value);
    }

    /**
     * Opens the file; returns {file handle, error handle}. The file handle is 0 when it could not
     * be opened, and the error handle then tells why (GetErrorCode).
     */
    public static synchronized long[] OpenEx(String path) {
        int error = ERROR_NONE;
        Document document = null;
        if (path == null || !new File(path).isFile()) {
            error = ERROR_NOT_FOUND;
        } else if (!path.toLowerCase().endsWith(".pdf")) {
            error = ERROR_UNSUPPORTED;
        } else {
            document = openPdf(path);
            if (document == null) {
                error = ERROR_UNSUPPORTED;
            }
        }
        long handle = 0;
        if (document != null) {
            handle = ourNextHandle++;
            ourDocuments.put(handle, document);
        }
        long errorHandle = ourNextHandle++;
        ourErrors.put(errorHandle, error);
        return new long[] { handle, errorHandle };
    }

    private static Document openPdf(String path) {
        Document document = new Document(path);
        try {
            document.descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            document.renderer = new PdfRenderer(document.descriptor);
            for (int i = 0; i < document.renderer.getPageCount(); i++) {
                PdfRenderer.Page page = document.renderer.openPage(i);
                document.pageSizes.add(new int[] { page.getWidth() * 100, page.getHeight() * 100 });
                page.close();
            }
        } catch (Throwable e) {
            // The platform cannot render here: sizes are read from the file itself.
            document.renderer = null;
            document.pageSizes.clear();
            scanPdf(document);
        }
        return document.pageSizes.isEmpty() ? null : document;
    }

    private static void scanPdf(Document document) {
        String text;
        try (InputStream stream = new FileInputStream(document.path)) {
            byte[] bytes = new byte[(int) new File(document.path).length()];
            int read = 0;
            while (read < bytes.length) {
                int count = stream.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            text = new String(bytes, 0, read, Charset.forName("ISO-8859-1"));
        } catch (IOException e) {
            return;
        }
        if (!text.startsWith("%PDF")) {
            return;
        }
        Matcher boxes = MEDIA_BOX.matcher(text);
        int[] size = { 61200, 79200 };
        if (boxes.find()) {
            size = new int[] {
                    (int) ((Double.parseDouble(boxes.group(3)) - Double.parseDouble(boxes.group(1))) * 100),
                    (int) ((Double.parseDouble(boxes.group(4)) - Double.parseDouble(boxes.group(2))) * 100) };
        }
        Matcher pages = PAGE.matcher(text);
        while (pages.find()) {
            document.pageSizes.add(size);
        }
    }

    public static synchronized void CloseEx(long handle, int flags) {
        Document document = ourDocuments.remove(handle);
        if (document != null && document.renderer != null) {
            try {
                document.renderer.close();
                document.descriptor.close();
            } catch (IOException | RuntimeException e) {
                // Already closed.
            }
        }
    }

    public static synchronized void ReleaseErrorObject(long errorHandle) {
        ourErrors.remove(errorHandle);
    }

    public static synchronized int GetErrorCode(long errorHandle) {
        Integer error = ourErrors.get(errorHandle);
        return error != null ? error : ERROR_NONE;
    }

    /** Info 10 and 11: file size and size present (4 bytes, low byte first); 13: the path (UTF-8). */
    public static synchronized byte[] GetDocInfoEx(long handle, int info) {
        Document document = ourDocuments.get(handle);
        if (document == null) {
            return null;
        }
        if (info == 13) {
            return document.path.getBytes(Charset.forName("UTF-8"));
        }
        if (info == 10 || info == 11) {
            int size = (int) new File(document.path).length();
            return new byte[] { (byte) size, (byte) (size >> 8), (byte) (size >> 16), (byte) (size >> 24) };
        }
        return null;
    }

    public static synchronized int GetPageCount(long handle) {
        Document document = ourDocuments.get(handle);
        return document != null ? document.pageSizes.size() : 0;
    }

    /** {width, height} of the page (pages counted from 1); null for no such page. */
    public static synchronized int[] GetPageSize(long handle, int page) {
        Document document = ourDocuments.get(handle);
        if (document == null || page < 1 || page > document.pageSizes.size()) {
            return null;
        }
        return document.pageSizes.get(page - 1).clone();
    }

    /** Page size through an auto-XML handle: the size of the document it is attached to. */
    public static synchronized int[] GetPageSize1(long autoXmlHandle, int page) {
        Long handle = ourAutoXml.get(autoXmlHandle);
        return handle != null ? GetPageSize(handle, page) : null;
    }

    public static boolean IsFileComplete(long handle) {
        return true;
    }

    /** This library has no text layer: null for every page. */
    public static PageTextObject GetTextInfo(long handle, int page) {
        return null;
    }

    /** Nothing is found without a text layer. */
    public static SelectTextObject SelectTextEx(long handle, int page, int x, int y, int mode, int unit, int flags) {
        return new SelectTextObject();
    }

    /** The search results as XML (results/result page=N/text, rect l t r b); none without text. */
    public static byte[] FindAll(long handle, String key, TextFindListener listener) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><results/>".getBytes(Charset.forName("UTF-8"));
    }

    /** The table of contents as XML; empty for these documents. */
    public static byte[] GetCatalogXML(long handle) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><catalog/>".getBytes(Charset.forName("UTF-8"));
    }

    public static int PreparePage(long handle, int page, boolean useImage) {
        return PAGE_READY;
    }

    public static int PreparePageImage(long handle, int page, int flags, int width, int height, boolean useImage) {
        return PAGE_READY;
    }

    public static int PreparePageImage2(long handle, int page, int width, int height, boolean useImage) {
        return PAGE_READY;
    }

    public static PixmapObject GetPageImage(long handle, int page, int flags, int width, int height) {
        return pageImage(handle, page, width, height, 0, 0, width, height);
    }

    public static PixmapObject GetPageImage2(long handle, int page, int width, int height) {
        return pageImage(handle, page, width, height, 0, 0, width, height);
    }

    /**
     * The page drawn whole at zoom percent and dpi: the reader passes (page, left, top, zoom, rotation,
     * 0, width, height, 0, 0, dpi), with width and height the page's size in pixels at that zoom.
     */
    public static PixmapObject DrawPageSlice1(long handle, int page, int left, int top, int zoom, int rotation,
                                              int unused, int width, int height, int reserved1, int reserved2, int dpi) {
        return pageImage(handle, page, width, height, left, top, width, height);
    }

    /** As DrawPageSlice1, for the auto-XML (reflowed) rendering, which this library draws as the plain page. */
    public static PixmapObject DrawPageSlice2(long handle, long autoXmlHandle, int page, int left, int top, int zoom, int rotation,
                                              int unused, int width, int height, int reserved1, int reserved2, int dpi) {
        return pageImage(handle, page, width, height, left, top, width, height);
    }

    private static PixmapObject pageImage(long handle, int page, int width, int height, int sliceX, int sliceY, int sliceWidth, int sliceHeight) {
        Document document;
        synchronized (ReaderExLib.class) {
            document = ourDocuments.get(handle);
        }
        if (document == null || page < 1 || page > document.pageSizes.size() || sliceWidth <= 0 || sliceHeight <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(sliceWidth, sliceHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (document.renderer != null) {
            synchronized (document) {
                try (PdfRenderer.Page pdfPage = document.renderer.openPage(page - 1)) {
                    android.graphics.Matrix matrix = new android.graphics.Matrix();
                    matrix.setScale(width / (float) pdfPage.getWidth(), height / (float) pdfPage.getHeight());
                    matrix.postTranslate(-sliceX, -sliceY);
                    pdfPage.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                } catch (RuntimeException e) {
                    // The page stays blank.
                }
            }
        }
        PixmapObject pixmap = new PixmapObject();
        pixmap.setBitmap(bitmap);
        return pixmap;
    }

    private static final Map<Long, Long> ourAutoXml = new HashMap<>();

    /** Opens an auto-layout XML file; 0 when it does not exist. */
    public static synchronized long OpenXML(String fileName) {
        if (fileName == null || !new File(fileName).isFile()) {
            return 0;
        }
        long handle = ourNextHandle++;
        ourAutoXml.put(handle, 0L);
        return handle;
    }

    public static synchronized void SetAutoXML(long handle, long autoXmlHandle) {
        ourAutoXml.put(autoXmlHandle, handle);
    }

    /** Builds the auto-layout XML of a document; this library cannot, so false. */
    public static boolean GetAutoXML(String documentPath, String xmlPath) {
        return false;
    }

    public static void ResetImageCache() {
    }
}
