/*
 * Abstract search entry with a constant key. Subclasses supply the result media type, the URL
 * building and the search itself, and onStart does nothing. The node can load only after query has
 * been set.
 */
package app.book2;

import org.geometerplus.zlibrary.core.util.MimeType;

import app.net.NetworkContext;
import app.task.Controller;
import app.urls.UrlCollection;

public abstract class SearchNode extends BaseItem {
    /**
     * Stays null until a caller assigns it, and canLoad stays false until then.
     */
    public String query;

    public SearchNode(Option option, String summary) {
        super(option, AppResource.resources().getResource("search").getValue(), summary, new UrlCollection<>(), 2, 9);
    }

    @Override
    public boolean canLoad() {
        return query != null;
    }

    public abstract MimeType getSearchStyle();

    public abstract String buildUrl(String keywords);

    public abstract void searchInto(NetworkContext result, Controller ctrl, String keywords);

    @Override
    public void onStart(Controller ctrl) {
    }

    @Override
    public String getKey() {
        // Every search node returns this same key, so keys alone cannot tell two search nodes
        // apart.
        return "@Search";
    }
}
