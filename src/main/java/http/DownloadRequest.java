package http;

import java.util.Map;

import net.rentarex.RequestBuilder;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A GET request for DownloadTask. As in RequestBuilder, the entries of params go out as headers.
 */
public class DownloadRequest extends RequestBuilder {

    public DownloadRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        super(url, tag, params, headers);
    }

    @Override
    public RequestBody getBody() {
        return null;
    }

    @Override
    public Request build(RequestBody body) {
        return builder.get().build();
    }
}
