package common;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;

import image.ImageOptions;

/**
 * Small helpers shared by list rows and screens: placeholder options for covers, urls made of
 * parts, text colours, json bodies and log texts.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    // Options that show the drawable while the picture loads
    public static ImageOptions placeholderOptions(int placeholderId) {
        return new ImageOptions().placeholder(placeholderId);
    }


    public static String buildImageUrl(String base, String code, String suffix) {
        return base + code + suffix;
    }

    public static String buildUrl(String base, String path, String first, String name, String second) {
        return base + path + first + name + second;
    }

    /**
     * Colours the first view with the colour resource and returns the second view's context, so
     * calls can be chained along a row of views.
     */
    public static Context applyTextColor(Context context, int colorId, TextView view, TextView next) {
        view.setTextColor(ContextCompat.getColor(context, colorId));
        return next.getContext();
    }

    // prefix followed by the exception's text
    public static String concat(String prefix, Throwable e) {
        return prefix + e;
    }

    public static JSONObject jsonOf(String key, Object value) {
        JSONObject object = new JSONObject();
        object.put(key, value);
        return object;
    }

    public static void appendField(StringBuilder builder, String value, char quote, String nextName) {
        builder.append(value);
        builder.append(quote);
        builder.append(nextName);
    }

    public static void appendParams(StringBuilder builder, int first, String name, int second, String nextName) {
        builder.append(first);
        builder.append(name);
        builder.append(second);
        builder.append(nextName);
    }
}
