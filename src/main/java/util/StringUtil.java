/*
 * Static helpers with no shared state. They cover joiners built on StringBuilder.append, empty
 * checks on texts and text views, in-order replacement and pair maps, and an XML attribute reader.
 * The rest are thin wrappers around Intent, LayoutInflater and Glide request set-up.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.drarorel.reader.bean.TEM.SearchFilterBean;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Text helpers shared by the screens: joining, builders, filters for local broadcasts and the
 * length of typed text.
 */
public class StringUtil {

    /**
     * Joins the parts as String.valueOf would show them; a StringBuilder part adds its content.
     */
    public static String concat(Object... parts) {
        return join(parts);
    }

    /**
     * Unlike concat, this returns the builder so the caller can keep appending; a null part adds
     * "null".
     */
    public static StringBuilder newBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    private static String join(Object[] parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Each of prefix, text and suffix that is null adds "null", as StringBuilder.append does.
     */
    public static StringBuilder appendWrapped(StringBuilder builder, String prefix, String text, String suffix) {
        return builder.append(prefix).append(text).append(suffix);
    }

    /**
     * Joins the parts into a URL; the value it is built for must not be null.
     */
    public static String buildUrl(Object value, String name, String... parts) {
        // A null value throws NullPointerException with name as its message before anything is
        // joined; otherwise the parts are joined as concat joins them.
        Objects.requireNonNull(value, name);
        return join(parts);
    }

    public static IntentFilter newIntentFilter(String action) {
        return new IntentFilter(action);
    }

    public static int textLength(TextView view) {
        return view.getText().length();
    }

    /**
     * Leading and trailing whitespace is not counted, so a field holding only spaces gives 0.
     */
    public static int trimmedLength(TextView view) {
        return view.getText().toString().trim().length();
    }

    public static String textOf(TextView view) {
        return view.getText().toString();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True as soon as one text is null or empty; no texts at all gives false.
     */
    public static boolean isAnyEmpty(CharSequence... texts) {
        for (CharSequence text : texts) {
            if (isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both null and "" fall back, e.g. orDefault("", "-") gives "-".
     */
    public static String orDefault(String text, String fallback) {
        return isEmpty(text) ? fallback : text;
    }

    public static boolean matches(String regex, String text) {
        // The regex must match the whole text, as String.matches requires; null text gives false
        // instead of throwing.
        return text != null && text.matches(regex);
    }

    /**
     * Replaces every occurrence of each target, in the order given.
     */
    public static String replaceAny(String text, String[] targets, String replacement) {
        if (text == null) {
            return null;
        }
        // Order changes the result: "aab" with targets {"ab","a"} and "x" gives "ax", then "xx",
        // while targets {"a","ab"} give "xxb".
        for (String target : targets) {
            text = text.replace(target, replacement);
        }
        return text;
    }

    /**
     * A map of the given key and value pairs, in order.
     */
    public static LinkedHashMap<String, String> mapOf(String... keysAndValues) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // An odd count drops the last key. A repeated key keeps its first position but takes the
        // last value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Adds a filter entry (name, code, alias, rank) to the list.
     */
    @SuppressWarnings("unchecked")
    public static void addItem(String name, String code, String alias, int rank, List list) {
        // The list is raw, so nothing checks that it holds SearchFilterBean entries.
        list.add(new SearchFilterBean(name, code, alias, rank));
    }

    /**
     * The int value of the attribute, or 0 when it is missing or not a number.
     */
    public static int getIntAttribute(NamedNodeMap attributes, String name) {
        // A null map or an absent attribute gives 0; the value is trimmed first, so " 12 " gives
        // 12.
        Node node = attributes == null ? null : attributes.getNamedItem(name);
        if (node == null) {
            return 0;
        }
        try {
            return Integer.parseInt(node.getNodeValue().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void startWithExtra(Context context, Class<?> target, String key, Serializable value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        // The inflater uses the parent's context, but the view is attached to root only when
        // attach is true.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    public static RequestOptions placeholderOptions(int placeholderId) {
        // The same drawable stands in while the image loads and after a failed load.
        return new RequestOptions().placeholder(placeholderId).error(placeholderId);
    }

    public static RequestBuilder<Drawable> withPlaceholder(RequestOptions options, RequestBuilder<Drawable> request) {
        return request.apply(options);
    }

    public static RequestBuilder<Drawable> loadConcat(String a, String b, String c, String d, RequestManager manager) {
        // The four parts are joined into the address Glide loads; a null part becomes "null" in
        // it.
        return manager.load(concat(a, b, c, d));
    }
}
