/*
 * Base for catalog entries whose key and loadability come from their catalog URL.
 */
package app.book2;

import app.urls.UrlCollection;
import app.urls.UrlInfo;

public abstract class CatalogNode extends BaseItem {
    public CatalogNode(Option option, CharSequence title, CharSequence summary, UrlCollection<?> metadata, int listIndex, int treeIndex) {
        super(option, title, summary, metadata, listIndex, treeIndex);
    }

    @Override
    public String getKey() {
        // The key falls back from the catalog URL to the HTML page URL, and then to the hash code,
        // so it is never null.
        String key = getUrl(UrlInfo.Type.Catalog);
        if (key == null) {
            key = getUrl(UrlInfo.Type.HtmlPage);
        }
        if (key == null) {
            key = String.valueOf(hashCode());
        }
        return key;
    }

    @Override
    public boolean canLoad() {
        // Only nodes with a catalog URL can load; a node keyed by its page URL or hash code
        // cannot.
        return getCatalog() != null;
    }

    public String getCatalog() {
        return getUrl(UrlInfo.Type.Catalog);
    }
}
