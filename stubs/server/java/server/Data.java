// A stand-in for the app's servers: reads its data files and pages, finds and filters lists.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Files live in stubs/server/data (found from the working directory upwards, or given by the
 * system property "reader.server.data"). Leading lines starting with "//" are comments.
 */
public final class Data {

    private static final Map<String, String> TEXTS = new ConcurrentHashMap<>();
    private static File dir;

    private Data() {
    }

    static synchronized File dir() {
        if (dir == null) {
            String given = System.getProperty("reader.server.data");
            if (given != null && !given.isEmpty()) {
                dir = new File(given);
            } else {
                for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
                    File candidate = new File(d, "stubs/server/data");
                    if (candidate.isDirectory()) {
                        dir = candidate;
                        break;
                    }
                }
            }
            if (dir == null || !dir.isDirectory()) {
                throw new IllegalStateException("stand-in: no stubs/server/data above " + System.getProperty("user.dir"));
            }
        }
        return dir;
    }

    /** The file's text without its leading comment lines, e.g. text("start/home.json"). */
    public static String text(String file) {
        return TEXTS.computeIfAbsent(file, f -> {
            try {
                List<String> lines = Files.readAllLines(new File(dir(), f).toPath(), StandardCharsets.UTF_8);
                int first = 0;
                while (first < lines.size() && lines.get(first).trim().startsWith("//")) {
                    first++;
                }
                return String.join("\n", lines.subList(first, lines.size()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** A fresh copy of a JSON array file, free to change. */
    public static JSONArray list(String file) {
        return (JSONArray) JSON.parse(text(file), Feature.OrderedField);
    }

    /** A fresh copy of a JSON object file, free to change. */
    public static JSONObject object(String file) {
        return (JSONObject) JSON.parse(text(file), Feature.OrderedField);
    }

    /** Page number from 1; a page past the end is empty. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int p = Math.max(page, 1);
        int s = size < 1 ? 10 : size;
        int from = (p - 1) * s;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + s)));
    }

    /** The first item whose field (any of them) equals the code, ignoring case; null if none. */
    public static JSONObject find(List<?> items, String code, String... fields) {
        for (Object item : items) {
            JSONObject o = (JSONObject) item;
            for (String field : fields) {
                String value = o.getString(field);
                if (value != null && value.equalsIgnoreCase(code)) {
                    return o;
                }
            }
        }
        return null;
    }

    /**
     * Items in which every word (split at spaces, commas, semicolons) appears in at least one of
     * the fields, ignoring case. Blank words keep every item.
     */
    public static List<JSONObject> search(List<?> items, String words, String... fields) {
        List<JSONObject> result = new ArrayList<>();
        String[] parts = words == null ? new String[0] : words.trim().toLowerCase(Locale.ROOT).split("[\\s,;，；]+");
        for (Object item : items) {
            JSONObject o = (JSONObject) item;
            boolean all = true;
            for (String word : parts) {
                if (word.isEmpty()) {
                    continue;
                }
                boolean found = false;
                for (String field : fields) {
                    String value = o.getString(field);
                    if (value != null && value.toLowerCase(Locale.ROOT).contains(word)) {
                        found = true;
                        break;
                    }
                }
                all &= found;
            }
            if (all) {
                result.add(o);
            }
        }
        return result;
    }
}
