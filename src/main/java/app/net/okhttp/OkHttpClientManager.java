/*
 * Holds one shared OkHttpClient and the shared thread pool, created lazily with double-checked
 * locking. It also delivers request failures to callbacks on that pool's executor rather than on
 * the calling thread.
 */
package app.net.okhttp;

import okhttp3.OkHttpClient;

import threadpool.ThreadPoolProvider;
import net.rentarex.HttpClientHolder;
import net.rentarex.RequestCallback;

public class OkHttpClientManager extends HttpClientHolder {

    public OkHttpClient client;
    public ThreadPoolProvider dispatcher;

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile OkHttpClientManager instance = null;

    public static OkHttpClientManager getDefault() {
        return getInstance(null);
    }

	/**
	 * The client argument matters only on the first call; later calls return the existing instance
	 * and ignore it.
	 */
	public static OkHttpClientManager getInstance(OkHttpClient client) {
		if (instance == null) {
			synchronized (OkHttpClientManager.class) {
				if (instance == null) {
					instance = new OkHttpClientManager(client);
				}
			}
		}

		return instance;
	}

	public OkHttpClientManager(OkHttpClient client) {
		// A null client falls back to a default OkHttpClient, which getDefault relies on by
		// passing null.
		this.client = (client == null) ? new OkHttpClient() : client;

		dispatcher = ThreadPoolProvider.instance;
	}

	/**
	 * Posts the failure to the callback on the dispatcher's executor.
	 */
	public static void notifyFailure(OkHttpClientManager manager, final Exception e, final RequestCallback callback) {
		if (callback != null) {
			manager.dispatcher.executor().execute(() -> callback.onFailure(e));
		}
	}

}
