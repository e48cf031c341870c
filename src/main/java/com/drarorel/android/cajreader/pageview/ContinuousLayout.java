package com.drarorel.android.cajreader.pageview;

import android.graphics.Point;
import android.graphics.Rect;

import com.drarorel.android.cajreader.PageElement;
import com.drarorel.android.cajreader.PageRender;

import java.util.List;

/**
 * Lays all pages out one below the other, centred, with the reader's page margins between them,
 * and scrolls through them.
 */
public class ContinuousLayout extends PageElement {

    /**
     * The scale a page is drawn at in the reader's scale mode. Fit modes are computed from the
     * screen less the margins and capped at PageRender.maxScale; NUMBER keeps the reader's own
     * scale.
     */
    public static float fitScale(PageRender render, PageSize size) {
        Point screen = PageRender.getScreenSize(render);
        float dpi = render.deviceDPI > 0 ? render.deviceDPI : 160;
        int width = Math.max(1, size.width);
        int height = Math.max(1, size.height);
        float fitWidth = (screen.x - 2 * render.PageMarge.width) * 7200f / (width * dpi);
        float fitHeight = (screen.y - 2 * render.PageMarge.height) * 7200f / (height * dpi);
        float scale;
        switch (render.ScaleMode) {
            case NUMBER:
                return render.mScale;
            case REALSIZE:
                scale = 1.0f;
                break;
            case FITPAGE:
            case AUTOFITPAGE:
                scale = Math.min(fitWidth, fitHeight);
                break;
            case FITWIDTH2:
                scale = fitWidth * 2;
                break;
            default:
                scale = fitWidth;
                break;
        }
        if (scale > PageRender.maxScale) {
            scale = PageRender.maxScale;
        }
        return scale > 0 ? scale : 0.01f;
    }

    /**
     * Sizes one page rect at its scale, with its top-left corner at 0, top.
     */
    public static void sizePage(PageRender render, int index, int top) {
        PageSize size = render.pageSizes.get(index);
        PageRect rect = render.pageRects.get(index);
        rect.scale = fitScale(render, size);
        rect.scaleF = rect.scale * (render.deviceDPI > 0 ? render.deviceDPI : 160);
        int width = (int) (size.width * rect.scaleF / 7200f);
        int height = (int) (size.height * rect.scaleF / 7200f);
        rect.set(0, top, width, top + height);
    }

    @Override
    public void measure(PageRender render) {
        int count = Math.min(render.pageSizes.size(), render.pageRects.size());
        int marginY = render.PageMarge.height;
        int top = marginY;
        int maxWidth = 0;
        for (int i = 0; i < count; i++) {
            sizePage(render, i, top);
            PageRect rect = render.pageRects.get(i);
            top = rect.bottom + marginY;
            maxWidth = Math.max(maxWidth, rect.width());
        }
        int contentWidth = Math.max(PageRender.getScreenSize(render).x, maxWidth + 2 * render.PageMarge.width);
        for (int i = 0; i < count; i++) {
            PageRect rect = render.pageRects.get(i);
            rect.offsetTo((contentWidth - rect.width()) / 2, rect.top);
        }
        contentSize.width = contentWidth;
        contentSize.height = top;
        if (render.ScaleMode != PageRender.ScaleType.NUMBER && render.mCurPage >= 1 && render.mCurPage <= count) {
            render.setScale(render.pageRects.get(render.mCurPage - 1).scale);
        }
    }

    /**
     * The pages that meet the screen when the content is scrolled to top. The current page is the
     * one under the middle of the screen, or else the first one shown.
     */
    @Override
    public void updateVisiblePages(PageRender render, int top, int bottom) {
        int count = Math.min(render.mPageCount, render.pageRects.size());
        if (count == 0) {
            return;
        }
        int screenHeight = PageRender.getScreenSize(render).y;
        int viewTop = top;
        int viewBottom = Math.max(bottom, top) + screenHeight;
        int first = 0;
        int last = 0;
        for (int page = 1; page <= count; page++) {
            PageRect rect = render.pageRects.get(page - 1);
            if (rect.bottom > viewTop && rect.top < viewBottom) {
                if (first == 0) {
                    first = page;
                }
                last = page;
            }
        }
        if (first == 0) {
            // Between pages or past the end: the nearest page above the screen's top.
            first = 1;
            for (int page = 1; page <= count; page++) {
                PageRect rect = render.pageRects.get(page - 1);
                if (rect.height() > 0 && rect.top <= viewTop) {
                    first = page;
                }
            }
            last = first;
        }
        render.mTopPage = first;
        render.mLastPage = last;
        int middle = viewTop + screenHeight / 2;
        render.mCurPage = first;
        for (int page = first; page <= last; page++) {
            PageRect rect = render.pageRects.get(page - 1);
            if (rect.top <= middle && rect.bottom > middle) {
                render.mCurPage = page;
                break;
            }
        }
    }

    @Override
    public void collectPages(PageRender render, Rect rect, List<PageInfo> list) {
        for (int page = render.mTopPage; page <= render.mLastPage && page <= render.pageRects.size(); page++) {
            PageRect pageRect = render.pageRects.get(page - 1);
            if (rect != null && !Rect.intersects(rect, pageRect.toRect())) {
                continue;
            }
            list.add(new PageInfo(page, pageRect.scale, new Point(pageRect.left, pageRect.top), pageRect.width(),
                    pageRect.height()));
        }
    }

    /**
     * x and y are view pixels within the page, or -1 for the page's top with its margin above.
     */
    @Override
    public void gotoPage(PageRender render, int page, int x, int y) {
        if (page < 1 || page > render.pageRects.size()) {
            return;
        }
        PageRect rect = render.pageRects.get(page - 1);
        int targetX = x == -1 ? render.getScrollX() : rect.left + x;
        int targetY = y == -1 ? rect.top - render.PageMarge.height : rect.top + y;
        render.mCurPage = page;
        render.scrollToPosition(Math.max(0, targetX), Math.max(0, targetY));
        // The views are laid out here too, since a scroll to where the content already is reports
        // no change.
        render.getMyview().refreshViewThread();
    }

    /**
     * Like gotoPage, but run after the layout pass under way, when the content has its new size.
     */
    @Override
    public void restorePage(PageRender render, int page, int x, int y) {
        render.mCurPage = page;
        render.pageScrollView.post(() -> gotoPage(render, page, x, y));
    }
}
