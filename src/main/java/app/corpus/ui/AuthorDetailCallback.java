/*
 * HTTP callback that keeps nothing from the activity it receives; onSuccess only casts the
 * response body to String, and onFailure takes no action.
 */
package app.corpus.ui;

import com.drarorel.reader.core.corpus.main.activity.CorpusAuthorDetailActivity;

import http.HttpCallback;
import okhttp3.Headers;

public class AuthorDetailCallback extends HttpCallback
{
    public AuthorDetailCallback(CorpusAuthorDetailActivity authorDetailActivity) {
    }

    @Override
    public void onSuccess(final int statusCode, final Headers headers, final Object o) {
        final String s = (String)o;
    }

    @Override
    public void onFailure(final Exception ex) {
    }
}
