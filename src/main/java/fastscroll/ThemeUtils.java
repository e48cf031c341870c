/*
 * Resolves a theme attribute in a Context's theme to a ColorStateList, and offers its default
 * colour as a plain int. A colour that is resolved to nothing gives 0.
 */
package fastscroll;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

public class ThemeUtils {

    public static int getThemeColor(int attrResId, Context context) {
        ColorStateList colorStateList = getThemeColorStateList(attrResId, context);
        // An unresolved attribute yields null here, and that becomes 0, which is a fully
        // transparent colour.
        return colorStateList != null ? colorStateList.getDefaultColor() : 0;
    }

    public static ColorStateList getThemeColorStateList(int attrResId, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attrResId});
        try {
            // A nonzero id means the attribute points at a colour resource. That resource is
            // loaded through the context so any theme references inside it resolve.
            int colorResId = typedArray.getResourceId(0, 0);
            if (colorResId != 0) {
                // reading the static field initializes its class
                ThreadLocal<TypedValue> typedValueHolder = i.a_2.a;
                return context.getColorStateList(colorResId);
            } else {
                // With no resource id the value is inline, such as a literal colour, and it is
                // read directly from the array.
                return typedArray.getColorStateList(0);
            }
        } finally {
            // The TypedArray is recycled in finally, so it is released even when resolving throws.
            typedArray.recycle();
        }
    }
}
