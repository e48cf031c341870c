// Stand-in for FBReaderJ's RGB colour value.
package org.geometerplus.zlibrary.core.util;

public final class RgbColor {
    public final short Red;
    public final short Green;
    public final short Blue;

    public RgbColor(int red, int green, int blue) {
        Red = (short) (red & 0xFF);
        Green = (short) (green & 0xFF);
        Blue = (short) (blue & 0xFF);
    }

    public RgbColor(int intValue) {
        this((intValue >> 16) & 0xFF, (intValue >> 8) & 0xFF, intValue & 0xFF);
    }

    public int intValue() {
        return (Red << 16) + (Green << 8) + Blue;
    }

    /** The colour as an opaque Android colour int. */
    public int argb() {
        return 0xFF000000 | intValue();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RgbColor)) {
            return false;
        }
        RgbColor color = (RgbColor) o;
        return color.Red == Red && color.Green == Green && color.Blue == Blue;
    }

    @Override
    public int hashCode() {
        return intValue();
    }
}
