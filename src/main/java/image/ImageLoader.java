package image;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.LinkedHashMap;

import border.ItemBorder;

/**
 * Small helpers shared by list rows and screens: inflating rows, building image requests and
 * urls from parts, grid spacing, intents, parameter maps and log texts.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Loads base + path + tail with the request manager. value is the part the url is made for;
     * it must not be null, and name names it in the exception.
     */
    public static RequestBuilder<Drawable> load(String value, String name, String base, String path, String tail, RequestManager manager) {
        return manager.load(buildUrl(value, name, base, path, tail));
    }

    /**
     * base + path + tail. value is the part the url is made for; it must not be null, and name
     * names it in the exception.
     */
    public static String buildUrl(String value, String name, String base, String path, String tail) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return base + path + tail;
    }


    // Sets the visibility of the title shown over the cover and starts a request for the cover
    public static RequestManager with(View title, int visibility, ImageView cover) {
        title.setVisibility(visibility);
        return Glide.with(cover);
    }

    public static Intent createIntent(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * Column of a grid item: its place from the start of its section, modulo the span count.
     */
    public static int getColumn(ItemBorder border, int position, int spanCount) {
        return (position - border.getStart()) % spanCount;
    }

    /**
     * (column + offset) * spacing / spanCount, the right inset of a grid cell when the spacing is
     * shared evenly between the columns. Integer arithmetic, the division last.
     */
    public static int rightSpacing(int column, int offset, int spacing, int spanCount) {
        return (column + offset) * spacing / spanCount;
    }

    /**
     * Linear interpolation: (end - start) * fraction + base.
     */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static LinkedHashMap<String, String> mapOf(String key, String value) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    // Shows the loading child of the switcher and starts an empty parameter map for the request
    public static LinkedHashMap<String, String> createParams(ViewAnimator switcher, int loadingChild) {
        switcher.setDisplayedChild(loadingChild);
        return new LinkedHashMap<>();
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, int value) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(value);
    }

    public static String attachTopic(String base, String path, int page) {
        return base + path + page;
    }

    /**
     * Appends the exception's message to the builder and returns the text. The builder keeps it.
     */
    public static String appendMessage(Throwable e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }
}
