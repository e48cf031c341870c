package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small view helpers: drawables from resources, the icons beside a text, view snapshots.
 */
public final class ViewUtils {

    // Shared by the snapshots; captureView draws into it under its lock
    public static final Canvas canvas = new Canvas();

    private ViewUtils() {
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static void setDrawableLeft(Context context, TextView view, int drawableId) {
        view.setCompoundDrawablesWithIntrinsicBounds(getDrawable(context, drawableId), null, null, null);
    }

    public static void setDrawableRight(Context context, TextView view, int drawableId) {
        setDrawableRight(view, getDrawable(context, drawableId));
    }

    // A null drawable removes the icon
    public static void setDrawableRight(TextView view, Drawable drawable) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public static void setDrawableTop(TextView view, Drawable drawable) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public static void setImage(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setBackgroundRes(Context context, View view, int drawableId) {
        view.setBackground(getDrawable(context, drawableId));
    }

    /**
     * The first view with the id among the children of root and their descendants; root itself is
     * not matched. Null when root is no ViewGroup or nothing has the id.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    // A bitmap of the view as it is laid out now
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        synchronized (canvas) {
            canvas.setBitmap(bitmap);
            view.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmap;
    }
}
