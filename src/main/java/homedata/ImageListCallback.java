package homedata;

import app.data.HomeTask;

import http.HttpCallback;

import log.Logger2;

import okhttp3.Headers;

/**
 * The book home's carousel: the rows are cached as the "GGLB" section of the book module.
 */
public class ImageListCallback extends HttpCallback {
    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        HomeDataRegistry.setLoaded(0, false);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        HomeDataRegistry.setLoaded(0, (Boolean) HomeTask.COURSE_PARSER.apply(response));
    }
}
