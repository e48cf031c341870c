/*
 * Pairs one string with one colour and builds a coloured SpannableString from them on demand,
 * which SpannableBuilder appends.
 */
package spanpart;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * A piece of text drawn in one colour.
 */
public class ColorSpanText {
    public final String text;
    public final int color;

    public ColorSpanText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public CharSequence toSpanned() {
        SpannableString spannable = new SpannableString(text);
        // The span covers the whole text. With EXCLUSIVE_EXCLUSIVE, text later inserted at either
        // edge stays uncoloured. text must not be null.
        spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
