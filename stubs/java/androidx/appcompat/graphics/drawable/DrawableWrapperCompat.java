// Stand-in for appcompat 1.6's DrawableWrapperCompat, which the fast scroller library (1.3.0) extends
// for its popup drawable; the build pins appcompat 1.3.1, whose wrapper is DrawableWrapper.
package androidx.appcompat.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableWrapperCompat extends DrawableWrapper {

    public DrawableWrapperCompat(Drawable drawable) {
        super(drawable);
    }
}
