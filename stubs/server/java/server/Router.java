// A stand-in for the app's servers: finds the handler for a request by path (and host).
package server;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Handlers by path, ignoring case and a trailing '/'. A handler registered for a host wins over
 * one for the path alone; the longest matching prefix is used when no exact path matches. How to
 * add endpoints: see {@link Parts}.
 */
public final class Router {

    public interface Handler {
        Answer handle(Req req) throws Exception;
    }

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    /** Any method, any host. */
    public Router on(String path, Handler handler) {
        return put(exact, "", path, handler);
    }

    /** Only for requests to this host, e.g. "api.example". */
    public Router on(String host, String path, Handler handler) {
        return put(exact, host, path, handler);
    }

    /** Every path that starts with this one; the rest is in {@link Req#rest()}. */
    public Router prefix(String path, Handler handler) {
        return put(prefixes, "", path, handler);
    }

    private Router put(Map<String, Handler> map, String host, String path, Handler handler) {
        String key = key(host, path);
        if (map.containsKey(key)) {
            throw new IllegalStateException("stand-in: two handlers for " + key);
        }
        map.put(key, handler);
        return this;
    }

    Handler find(Req req) {
        String path = normalize(req.path());
        Handler handler = exact.get(key(req.host(), path));
        if (handler == null) {
            handler = exact.get(key("", path));
        }
        if (handler != null) {
            return handler;
        }
        String best = null;
        for (String key : prefixes.keySet()) {
            String prefix = key.substring(key.indexOf(' ') + 1);
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        if (best == null) {
            return null;
        }
        req.rest = req.path().length() > best.length() ? req.path().substring(best.length()).replaceAll("^/", "") : "";
        return prefixes.get(key("", best));
    }

    private static String key(String host, String path) {
        return host.toLowerCase(Locale.ROOT) + " " + normalize(path);
    }

    private static String normalize(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.startsWith("/") ? p : "/" + p;
    }
}
