package com.drarorel.android.cajreader;

import com.drarorel.android.cajreader.pageview.CatalogAdapter;
import com.drarorel.android.cajreader.pageview.CatalogItem;

import java.util.List;

/**
 * The reader's table of contents for the navigation panel. Choosing an entry (by its position in
 * the list) turns to the place it points at and closes the panel.
 */
class CatalogCallbackImpl implements CatalogAdapter.CatalogSource {
    public final PageRender render;

    public CatalogCallbackImpl(PageRender render) {
        this.render = render;
    }

    @Override
    public List<CatalogItem> getItems() {
        return render.getCatalogList();
    }

    @Override
    public void selectItem(int position) {
        List<CatalogItem> items = render.getCatalogList();
        if (position < 0 || position >= items.size()) {
            return;
        }
        CatalogItem item = items.get(position);
        PageRender.getPageView(render).turnToPage(item.page, item.x, item.y);
        PageRender.removeNavigationDialog(render);
    }
}
