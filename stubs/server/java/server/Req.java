// A stand-in for the app's servers: one request, with its parameters from query, form or JSON body.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's host comes from the X-Original-Host header (requests through the app's OkHttp client)
 * or from a leading "/_host/HOST" path segment (URLs rewritten for other loaders).
 */
public final class Req {

    private final String method;
    private final String host;
    private final String path;
    private final String query;
    private final Map<String, List<String>> headers;
    private final String body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private JSONObject json;
    String rest = "";

    Req(String method, String host, String path, String query, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.headers = headers;
        this.body = new String(body, StandardCharsets.UTF_8);
        String h = host;
        String p = path;
        if (p.startsWith("/_host/")) {
            int slash = p.indexOf('/', 7);
            h = slash < 0 ? p.substring(7) : p.substring(7, slash);
            p = slash < 0 ? "/" : p.substring(slash);
        }
        this.host = h == null ? "" : h;
        this.path = p;
        this.query = query;
        decodeForm(query);
        String text = this.body.trim();
        if (text.startsWith("{")) {
            try {
                json = JSON.parseObject(text);
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    if (e.getValue() != null) {
                        params.put(e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : JSON.toJSONString(e.getValue()));
                    }
                }
            } catch (RuntimeException ignored) {
                json = null;
            }
        } else if (text.contains("=") && !header("Content-Type").startsWith("multipart/")) {
            decodeForm(text);
        }
    }

    private void decodeForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                params.put(name, value);
            }
        }
    }

    public String method() {
        return method;
    }

    /** The app's host, e.g. "api.example". */
    public String host() {
        return host;
    }

    /** The path as the app sent it, e.g. "/m025/util/getclientid". */
    public String path() {
        return path;
    }

    public String query() {
        return query == null ? "" : query;
    }

    /** What follows a prefix registered with {@link Router#prefix}. */
    public String rest() {
        return rest;
    }

    public String body() {
        return body;
    }

    /** The JSON object body, or an empty object. */
    public JSONObject json() {
        return json == null ? new JSONObject() : json;
    }

    /** All parameters: query first, then form or JSON body fields (nested values as JSON text). */
    public Map<String, String> params() {
        return params;
    }

    /** The first non-empty parameter among these names, ignoring case; "" if none. */
    public String param(String... names) {
        for (String name : names) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && e.getValue() != null && !e.getValue().isEmpty()) {
                    return e.getValue();
                }
            }
        }
        return "";
    }

    /** A number parameter, or the default when absent or not a number. */
    public int intParam(int defaultValue, String... names) {
        try {
            return Integer.parseInt(param(names).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A request header, ignoring case; "" if absent. */
    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return "";
    }

    /** The token of an "Authorization: Bearer ..." header; "" if none. */
    public String bearer() {
        String auth = header("Authorization").trim();
        return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
    }

    @Override
    public String toString() {
        return method + " " + host + path + (query == null ? "" : "?" + query);
    }
}
