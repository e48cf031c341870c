package corpus;

import com.drarorel.reader.core.corpus.main.activity.CorpusAuthorDetailActivity;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * Answer of the author-page visit log. The screen does not wait for it: both outcomes are only
 * logged.
 */
public class VisitLogCallback extends HttpCallback {
    public final CorpusAuthorDetailActivity activity;

    public VisitLogCallback(CorpusAuthorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Headers headers, Object response) {
        Logger2.debug("visit log -> " + response);
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug("visit log failed -> " + e);
    }
}
