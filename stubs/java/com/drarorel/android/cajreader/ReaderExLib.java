// Stand-in for the CAJ reader's native document library. It reads PDF files only, known by their
// content (a "%PDF" header) whatever the file's name, so a CAJ file whose body is a PDF opens; the
// real CAJ format is the maker's own and this stand-in cannot read it (such files fail to open).
// PDFBox reads the file: page sizes, the text layer (characters and their boxes, for search and
// text selection) and the outline (the table of contents). Pages are drawn by Android's PdfRenderer
// when the platform has it, else blank. Sizes and boxes are in page units of 1/7200 inch, from the
// page's top-left corner.
package com.drarorel.android.cajreader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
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

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

public final class ReaderExLib {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_NOT_FOUND = 1;
    public static final int ERROR_UNSUPPORTED = 2;
    /** PreparePage* answer for a page that is ready to draw. */
    public static final int PAGE_READY = 5;

    private static final Map<Long, Document> ourDocuments = new HashMap<>();
    private static final Map<Long, Integer> ourErrors = new HashMap<>();
    private static final Map<String, String> ourMetrics = new HashMap<>();
    private static long ourNextHandle = 1;
    private static String ourKey;

    private static final class Document {
        final String path;
        final List<int[]> pageSizes = new ArrayList<>();
        /** The text layers read so far, by page (from 1). */
        final Map<Integer, PageTextObject> texts = new HashMap<>();
        PDDocument pdf;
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
        } else if (!isPdf(path)) {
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

    private static boolean isPdf(String path) {
        byte[] header = new byte[4];
        try (InputStream stream = new FileInputStream(path)) {
            return stream.read(header) == 4 && "%PDF".equals(new String(header, Charset.forName("ISO-8859-1")));
        } catch (IOException e) {
            return false;
        }
    }

    private static Document openPdf(String path) {
        Document document = new Document(path);
        try {
            document.pdf = Loader.loadPDF(new File(path));
        } catch (IOException e) {
            return null;
        }
        for (PDPage page : document.pdf.getPages()) {
            PDRectangle box = page.getCropBox();
            document.pageSizes.add(new int[] { units(box.getWidth()), units(box.getHeight()) });
        }
        try {
            document.descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            document.renderer = new PdfRenderer(document.descriptor);
        } catch (Throwable e) {
            // The platform cannot draw here: pages are drawn blank.
            document.renderer = null;
            try {
                if (document.descriptor != null) {
                    document.descriptor.close();
                }
            } catch (IOException closed) {
                // Nothing left open.
            }
        }
        if (document.pageSizes.isEmpty()) {
            close(document);
            return null;
        }
        return document;
    }

    /** Points (1/72 inch) to page units (1/7200 inch). */
    private static int units(float points) {
        return Math.round(points * 100);
    }

    private static synchronized Document document(long handle) {
        return ourDocuments.get(handle);
    }

    public static synchronized void CloseEx(long handle, int flags) {
        Document document = ourDocuments.remove(handle);
        if (document != null) {
            close(document);
        }
    }

    private static void close(Document document) {
        synchronized (document) {
            try {
                document.pdf.close();
                if (document.renderer != null) {
                    document.renderer.close();
                    document.descriptor.close();
                }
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

    /** The text layer of the page (pages counted from 1): its characters and their boxes; null for no such page. */
    public static PageTextObject GetTextInfo(long handle, int page) {
        Document document = document(handle);
        if (document == null || page < 1 || page > document.pageSizes.size()) {
            return null;
        }
        return pageText(document, page);
    }

    /**
     * The text between two points of the page (x1, y1 and x2, y2 in page units, in either order):
     * from the character nearest the one to the character nearest the other, with a box per line.
     */
    public static SelectTextObject SelectTextEx(long handle, int page, int x1, int y1, int x2, int y2, int flags) {
        SelectTextObject selection = new SelectTextObject();
        PageTextObject text = GetTextInfo(handle, page);
        if (text == null) {
            return selection;
        }
        int from = nearestChar(text, x1, y1);
        int to = nearestChar(text, x2, y2);
        if (from < 0) {
            return selection;
        }
        if (from > to) {
            int swap = from;
            from = to;
            to = swap;
        }
        selection.FoundText = text.text.substring(from, to + 1);
        selection.Found = selection.FoundText.length();
        selection.Rects = lineRects(text, from, to + 1);
        return selection;
    }

    /**
     * Searches every page's text for the key (case aside), telling the listener of each hit as it
     * is found and stopping when it asks. The results as XML: results/result page=N with its text
     * (the words around the hit, the hit between &lt;H&gt; and &lt;/H&gt;) and a rect l t r b per line.
     */
    public static byte[] FindAll(long handle, String key, TextFindListener listener) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><results>");
        Document document = document(handle);
        if (document != null && key != null && key.length() > 0) {
            search:
            for (int page = 1; page <= document.pageSizes.size(); page++) {
                PageTextObject text = pageText(document, page);
                String chars = text.text.toString();
                for (int at = 0; at + key.length() <= chars.length(); at++) {
                    if (!chars.regionMatches(true, at, key, 0, key.length())) {
                        continue;
                    }
                    if (listener != null && listener.stop()) {
                        break search;
                    }
                    int end = at + key.length();
                    String found = (chars.substring(Math.max(0, at - 20), at) + "<H>" + chars.substring(at, end) + "</H>"
                            + chars.substring(end, Math.min(chars.length(), end + 20))).replace('\n', ' ');
                    xml.append("<result page=\"").append(page).append("\"><text>").append(escape(found)).append("</text>");
                    for (Rect rect : lineRects(text, at, end)) {
                        xml.append("<rect l=\"").append(rect.left).append("\" t=\"").append(rect.top)
                                .append("\" r=\"").append(rect.right).append("\" b=\"").append(rect.bottom).append("\"/>");
                    }
                    xml.append("</result>");
                    if (listener != null) {
                        listener.newResult(found, page);
                    }
                    at = end - 1;
                }
            }
        }
        return xml.append("</results>").toString().getBytes(Charset.forName("UTF-8"));
    }

    /**
     * The table of contents as XML: the document's outline as nested item elements with title,
     * page (from 1; 0 when the entry points nowhere in the file), x and y (page units).
     */
    public static byte[] GetCatalogXML(long handle) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><catalog>");
        Document document = document(handle);
        if (document != null) {
            synchronized (document) {
                PDDocumentOutline outline = document.pdf.getDocumentCatalog().getDocumentOutline();
                if (outline != null) {
                    catalogItems(document, outline, xml);
                }
            }
        }
        return xml.append("</catalog>").toString().getBytes(Charset.forName("UTF-8"));
    }

    private static void catalogItems(Document document, PDOutlineNode parent, StringBuilder xml) {
        for (PDOutlineItem item : parent.children()) {
            int page = 0;
            int x = 0;
            int y = 0;
            try {
                PDPage target = item.findDestinationPage(document.pdf);
                if (target != null) {
                    page = document.pdf.getPages().indexOf(target) + 1;
                    PDDestination place = item.getDestination();
                    if (place instanceof PDPageXYZDestination) {
                        PDRectangle box = target.getCropBox();
                        int left = ((PDPageXYZDestination) place).getLeft();
                        int top = ((PDPageXYZDestination) place).getTop();
                        x = left < 0 ? 0 : Math.max(0, units(left - box.getLowerLeftX()));
                        y = top < 0 ? 0 : Math.max(0, units(box.getUpperRightY() - top));
                    }
                }
            } catch (IOException e) {
                // An entry whose target cannot be read points nowhere.
            }
            xml.append("<item title=\"").append(escape(item.getTitle())).append("\" page=\"").append(page)
                    .append("\" x=\"").append(x).append("\" y=\"").append(y).append("\">");
            catalogItems(document, item, xml);
            xml.append("</item>");
        }
    }

    /** The page's text layer, read by PDFBox the first time it is asked for. */
    private static PageTextObject pageText(Document document, int page) {
        synchronized (document) {
            PageTextObject text = document.texts.get(page);
            if (text == null) {
                text = new PageTextObject(page);
                try {
                    new TextLayer(text).getText(document.pdf);
                } catch (IOException e) {
                    // The page keeps the characters read before the error.
                }
                document.texts.put(page, text);
            }
            return text;
        }
    }

    /** Collects one page's characters with their boxes, a space between words and a line break between lines. */
    private static final class TextLayer extends PDFTextStripper {
        private final PageTextObject text;

        TextLayer(PageTextObject text) {
            this.text = text;
            setSortByPosition(true);
            setStartPage(text.page);
            setEndPage(text.page);
        }

        @Override
        protected void writeString(String string, List<TextPosition> positions) {
            for (TextPosition position : positions) {
                Rect rect = new Rect(units(position.getXDirAdj()), units(position.getYDirAdj() - position.getHeightDir()),
                        units(position.getXDirAdj() + position.getWidthDirAdj()), units(position.getYDirAdj()));
                for (char c : position.getUnicode().toCharArray()) {
                    text.addChar(c, rect);
                }
            }
        }

        @Override
        protected void writeWordSeparator() {
            separate(' ');
        }

        @Override
        protected void writeLineSeparator() {
            separate('\n');
        }

        private void separate(char c) {
            int length = text.text.length();
            if (length > 0 && !Character.isWhitespace(text.text.charAt(length - 1))) {
                text.addChar(c, new Rect());
            }
        }
    }

    /** The character (not a space) whose box is nearest the point; -1 for a page without text. */
    private static int nearestChar(PageTextObject text, int x, int y) {
        int nearest = -1;
        long best = Long.MAX_VALUE;
        for (int i = 0; i < text.rects.size(); i++) {
            Rect rect = text.rects.get(i);
            if (Character.isWhitespace(text.text.charAt(i))) {
                continue;
            }
            long dx = Math.max(0, Math.max(rect.left - x, x - rect.right));
            long dy = Math.max(0, Math.max(rect.top - y, y - rect.bottom));
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = i;
            }
        }
        return nearest;
    }

    /** The boxes of the characters from start to end, joined into one box per line. */
    private static List<Rect> lineRects(PageTextObject text, int start, int end) {
        List<Rect> rects = new ArrayList<>();
        Rect line = null;
        for (int i = start; i < end; i++) {
            Rect rect = text.rects.get(i);
            if (rect.isEmpty()) {
                continue;
            }
            if (line != null && rect.top < line.bottom && rect.bottom > line.top) {
                line.union(rect);
            } else {
                line = new Rect(rect);
                rects.add(line);
            }
        }
        return rects;
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : (text == null ? "" : text).toCharArray()) {
            if (c == '&') {
                out.append("&amp;");
            } else if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '"') {
                out.append("&quot;");
            } else if (c >= 0x20 || c == '\t' || c == '\n') {
                out.append(c);
            }
        }
        return out.toString();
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
