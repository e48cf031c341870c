/*
 * Abstract base for building OkHttp requests. The constructor stores the url, tag, params and
 * headers, and prepares a Request.Builder with the url and tag set. Entries from params are added
 * as request headers. Subclasses supply the body through getBody and the finished request through
 * build, and wrapBody passes the body through unchanged unless overridden.
 */
package net.rentarex;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class RequestBuilder {

    /*
        a builder helps building okhttp requests.
     */

    public Request.Builder builder;

    public String url;

    public Object tag;

    public Map<String, String> params;

    public Map<String, String> headers;

    public RequestBuilder(String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        builder = new Request.Builder();

        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;

        // A null url throws here, after the fields have already been assigned.
        if (url == null) {
            throw new IllegalArgumentException(String.format("url can not be null."));
        }

        builder.url(url).tag(tag);

        Headers.Builder headerBuilder = new Headers.Builder();

        // With no params, the constructor returns early and sets no headers on the builder.
        if (params == null || params.isEmpty()) {
            return;
        }

        // Each params entry becomes a request header; for example, {a=1} sends the header a: 1.
        for (String key : params.keySet()) {
            headerBuilder.add(key, params.get(key));
        }

        builder.headers(headerBuilder.build());
    }

    public abstract RequestBody getBody();

    /**
     * Returns the given body unchanged and ignores the callback; subclasses can override this to
     * wrap the body.
     */
    public RequestBody wrapBody(RequestBody body, RequestCallback callback) {
        return body;
    }

    public abstract Request build(RequestBody body);

}
