package homedata;

import app.bookshelf.callbacks.MultiModeHandler;

import http.HttpCallback;

import log.Logger2;

import okhttp3.Headers;

/**
 * The book classes of the book home: the rows are cached as the "TSFL" section of the book module.
 */
public class ClassCodeCallback extends HttpCallback {
    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        HomeDataRegistry.setLoaded(1, false);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        HomeDataRegistry.setLoaded(1, (Boolean) MultiModeHandler.bookCategoryParser.apply(response));
    }
}
