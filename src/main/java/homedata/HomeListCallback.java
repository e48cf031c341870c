package homedata;

import app.data.HomeTask;

import http.HttpCallback;

import log.Logger2;

import okhttp3.Headers;

/**
 * The book home's sections (hot, selected, lists, classes, audio books, courses, ...): each is
 * cached under its code in the book module.
 */
public class HomeListCallback extends HttpCallback {
    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        HomeDataRegistry.setLoaded(2, false);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        HomeDataRegistry.setLoaded(2, (Boolean) HomeTask.BOOK_PARSER.apply(response));
    }
}
