package com.drarorel.android.cajreader.pageview;

import android.graphics.Point;
import android.graphics.Rect;

import com.drarorel.android.cajreader.PageElement;
import com.drarorel.android.cajreader.PageRender;

import java.util.List;

/**
 * Shows the current page alone, centred, with the reader's page margins around it. Every page is
 * sized at the same place, and the content is as large as the current page.
 */
public class SinglePageLayout extends PageElement {

    @Override
    public void measure(PageRender render) {
        int count = Math.min(render.pageSizes.size(), render.pageRects.size());
        Point screen = PageRender.getScreenSize(render);
        for (int i = 0; i < count; i++) {
            ContinuousLayout.sizePage(render, i, render.PageMarge.height);
            PageRect rect = render.pageRects.get(i);
            int contentWidth = Math.max(screen.x, rect.width() + 2 * render.PageMarge.width);
            rect.offsetTo((contentWidth - rect.width()) / 2, rect.top);
        }
        if (render.mCurPage < 1 || render.mCurPage > count) {
            contentSize.width = screen.x;
            contentSize.height = screen.y;
            return;
        }
        PageRect current = render.pageRects.get(render.mCurPage - 1);
        contentSize.width = Math.max(screen.x, current.width() + 2 * render.PageMarge.width);
        contentSize.height = current.bottom + render.PageMarge.height;
        if (render.ScaleMode != PageRender.ScaleType.NUMBER) {
            render.setScale(current.scale);
        }
    }

    @Override
    public void updateVisiblePages(PageRender render, int top, int bottom) {
        render.mTopPage = render.mCurPage;
        render.mLastPage = render.mCurPage;
    }

    @Override
    public void collectPages(PageRender render, Rect rect, List<PageInfo> list) {
        int page = render.mCurPage;
        if (page < 1 || page > render.pageRects.size()) {
            return;
        }
        PageRect pageRect = render.pageRects.get(page - 1);
        list.add(new PageInfo(page, pageRect.scale, new Point(pageRect.left, pageRect.top), pageRect.width(),
                pageRect.height()));
    }

    /**
     * Makes the page current, lays its view out at once and scrolls to x, y (view pixels within
     * the page), or to the top when they are -1.
     */
    @Override
    public void gotoPage(PageRender render, int page, int x, int y) {
        if (page < 1 || page > render.pageRects.size()) {
            return;
        }
        render.mCurPage = page;
        render.mTopPage = page;
        render.mLastPage = page;
        measure(render);
        PageRect rect = render.pageRects.get(page - 1);
        render.getMyview().recalcLayout();
        render.getMyview().layoutTiledView();
        render.scrollToPosition(x == -1 ? 0 : Math.max(0, rect.left + x), y == -1 ? 0 : Math.max(0, rect.top + y));
    }

    @Override
    public void restorePage(PageRender render, int page, int x, int y) {
        gotoPage(render, page, x, y);
    }
}
