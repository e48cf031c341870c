/*
 * Shows toasts built from a custom layout with a frame, an optional icon and a message, using a
 * few colour presets. The preset helpers all pass through show(). Each passes -1 to mean no icon
 * resource, the frame's own colour, or the default gravity. show() inflates the layout, tints the
 * frame if asked, fills in the icon and text, then sets gravity, view and duration before showing.
 */
package com.lanvarix.utils.library;

import com.drarorel.reader.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.util2.ViewUtils;

public class ToastUtils {

    /**
     * Opaque ARGB colour ints used by the preset helpers, WHITE as the text colour and the others
     * as frame tints.
     */
    public static final int WHITE = Color.parseColor("#FFFFFF");
    public static final int RED = Color.parseColor("#D50000");
    public static final int BLUE = Color.parseColor("#3F51B5");
    public static final int GREEN = Color.parseColor("#388E3C");
    public static final int ORANGE = Color.parseColor("#FFA900");

    public static void showErrorToast(Context context, CharSequence message) {
        showIconToast(context, message, -1, WHITE, RED, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, CharSequence message) {
        // Gives no icon, white text, an untinted frame and the default position.
        showIconToastAt(context, message, -1, Toast.LENGTH_SHORT, -1);
    }

    public static void showIconToast(Context context, CharSequence message, int resId, int color, int backColor, int duration) {
        // An icon resource of -1 becomes a null drawable, which show() handles by hiding the icon
        // view.
        show(context, message, resId == -1 ? null : ViewUtils.getDrawable(context, resId), color, backColor, duration, -1);
    }

    public static void showIconToastAt(Context context, CharSequence message, int resId, int duration, int gravity) {
        show(context, message, resId == -1 ? null : ViewUtils.getDrawable(context, resId), WHITE, -1, duration, gravity);
    }

    public static void show(Context context, CharSequence message, Drawable drawable, int color, int backColor, int duration, int gravity) {
        // A null context or message shows nothing and raises no error.
        if (context != null && message != null) {
            Toast mToast = new Toast(context);
            View mLayout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            ImageView mIcon = (ImageView) mLayout.findViewById(R.id.toast_icon);
            TextView mMessage = (TextView) mLayout.findViewById(R.id.toast_text);
            Drawable drawableFrame;
            // With -1 the frame drawable is used as loaded, and any other value tints it.
            if (-1 == backColor) {
                drawableFrame = ViewUtils.getDrawable(context, R.drawable.toast_frame);
            } else {
                // Requires toast_frame to load as a NinePatchDrawable, otherwise this cast throws
                // ClassCastException.
                NinePatchDrawable ninePatchFrame = (NinePatchDrawable) ViewUtils.getDrawable(context, R.drawable.toast_frame);
                drawableFrame = ninePatchFrame;
                // SRC_IN keeps the frame's alpha shape and nine-patch stretching but replaces the
                // colour of every visible pixel with backColor. For example, RED gives a solid red
                // frame of the same outline.
                ninePatchFrame.setColorFilter(new PorterDuffColorFilter(backColor, PorterDuff.Mode.SRC_IN));
            }
            Canvas canvas = ViewUtils.canvas;
            mLayout.setBackground(drawableFrame);
            if (drawable != null) {
                mIcon.setBackground(drawable);
            } else {
                // GONE rather than INVISIBLE, so the hidden icon takes no space beside the
                // message.
                mIcon.setVisibility(View.GONE);
            }
            mMessage.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            mMessage.setTextColor(color);
            mMessage.setText(message);
            if (-1 != gravity) {
                mToast.setGravity(gravity, 0, 0);
            }
            mToast.setView(mLayout);
            mToast.setDuration(duration);
            mToast.show();
        }
    }

    /**
     * Info, success and warning differ from showErrorToast only in the frame tint: blue, green or
     * orange behind white text.
     */
    public static void showInfoToast(Context context, CharSequence message) {
        showIconToast(context, message, -1, WHITE, BLUE, Toast.LENGTH_SHORT);
    }

    public static void showSuccessToast(Context context, CharSequence message) {
        showIconToast(context, message, -1, WHITE, GREEN, Toast.LENGTH_SHORT);
    }

    public static void showWarningToast(Context context, CharSequence message) {
        showIconToast(context, message, -1, WHITE, ORANGE, Toast.LENGTH_SHORT);
    }

}
