/*
 * The print framework calls onLayout before onWrite. onLayout keeps the new attributes, which
 * onWrite needs to build the PrintedPdfDocument, and reports the page count. onWrite walks every
 * page index, draws those inside the requested ranges, then writes the whole PDF to the
 * destination.
 */
package com.drarorel.android.cajreader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import com.drarorel.android.cajreader.pageview.PageSize;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prints the open document: each page is drawn at PRINT_DPI by the document library and fitted,
 * centred, into a page of the print job.
 */
class PdfPrintAdapter extends PrintDocumentAdapter {
    /**
     * At 7200 page units per inch, a page 61200 units wide becomes 61200 * 150 / 7200 = 1275
     * pixels.
     */
    private static final int PRINT_DPI = 150;

    public final PageRender render;
    /**
     * Set by onLayout and read by onWrite.
     */
    private PrintAttributes attributes;

    public PdfPrintAdapter(PageRender render) {
        this.render = render;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        attributes = newAttributes;
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(render.getFileTitle() + ".pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(render.getPageCount())
                .build();
        // The flag is true when the attributes changed, so the framework knows the earlier output
        // no longer fits.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        PrintedPdfDocument document = new PrintedPdfDocument(render, attributes);
        try {
            // index counts from 0 as PageRange does; drawPage gets index + 1 because it counts
            // pages from 1.
            for (int index = 0; index < render.getPageCount(); index++) {
                // Checked before each page; the finally block still closes the document on cancel.
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                if (!inRanges(pages, index)) {
                    continue;
                }
                PdfDocument.Page page = document.startPage(index);
                drawPage(index + 1, page.getCanvas(), page.getInfo().getContentRect());
                document.finishPage(page);
            }
            // The stream is closed before onWriteFinished reports the pages.
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                document.writeTo(out);
            }
            callback.onWriteFinished(pages);
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
        } finally {
            document.close();
        }
    }

    private void drawPage(int page, Canvas canvas, Rect content) {
        // A page without a known size stays blank but is still finished.
        if (page > render.pageSizes.size()) {
            return;
        }
        PageSize size = render.pageSizes.get(page - 1);
        int width = size.width * PRINT_DPI / 7200;
        int height = size.height * PRINT_DPI / 7200;
        // Integer division gives 0 for a side under 48 page units, which leaves the page blank.
        if (width <= 0 || height <= 0) {
            return;
        }
        PixmapObject image = render.getFileObject().DrawPageSlice1(page, 0, 0, 100, 0, 0, width, height, PRINT_DPI);
        Bitmap bitmap = image != null ? image.getBitmap() : null;
        if (bitmap == null) {
            return;
        }
        // The smaller ratio keeps the whole image inside; a 1275 by 1650 image in a 540 by 720
        // content area scales by 0.4235, giving 540 by 698.8, placed 10.6 pixels down.
        float scale = Math.min(content.width() / (float) width, content.height() / (float) height);
        float left = content.left + (content.width() - width * scale) / 2;
        float top = content.top + (content.height() - height * scale) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + width * scale, top + height * scale), null);
        image.recycle();
    }

    private static boolean inRanges(PageRange[] ranges, int index) {
        for (PageRange range : ranges) {
            // Ranges include both ends, so start 2 and end 4 match indices 2, 3 and 4.
            if (range.equals(PageRange.ALL_PAGES) || (index >= range.getStart() && index <= range.getEnd())) {
                return true;
            }
        }
        return false;
    }
}
