/*
 * A search node tied to one catalog link. It reports the media type of the link's search entry and
 * builds a query URL from that entry. To run a search it sends a first request, then follows each
 * continuation the cursor gives back.
 */
package app.book2;

import org.geometerplus.zlibrary.core.util.MimeType;

import app.net.NetworkContext;
import app.net.NetworkRequest;
import app.task.Controller;
import app.urls.UrlInfo;

public class BookSearch extends SearchNode {

    public BookSearch(Option option) {
        super(option, AppResource.resources().getResource("search").getResource("summary").getValue()
                .replace("", option.getTitle()));
    }

    @Override
    public MimeType getSearchStyle() {
        // With no search entry, the result is MimeType.NULL rather than null, so callers can
        // compare it without a null check.
        UrlInfo searchLink = link.getUrlInfo(UrlInfo.Type.Search);
        if (searchLink != null) {
            return searchLink.mimeType;
        }

        return MimeType.NULL;
    }

    @Override
    public String buildUrl(String words) {
        UrlInfo searchLink = link.getUrlInfo(UrlInfo.Type.Search);
        // The result is null when the link has no search entry, or when that entry has no URL.
        if (searchLink != null && searchLink.url != null) {
            return searchLink.url.replace("", words);
        }
        return null;
    }

    @Override
    public void searchInto(NetworkContext res, Controller ctrl, String keywords) {
        BookCursor cursor = link.createCursor(ctrl);
        NetworkRequest it = link.searchRequest(keywords, cursor);
        // Each request is performed before cancellation is checked, so cancelling never interrupts
        // a request already in progress. Paging stops when resume() returns null.
        while (it != null) {
            res.perform(it);
            if (ctrl.isCancelled()) {
                break;
            }
            it = cursor.resume();
        }
    }
}
