package spannable;

import android.text.SpannableStringBuilder;

import spanpart.ColorSpanText;

/**
 * Builds styled text: plain text first, then styled pieces appended in order.
 */
public class SpannableBuilder {
    public final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpannableBuilder(CharSequence text) {
        if (text != null) builder.append(text);
    }

    public SpannableBuilder append(ColorSpanText part) {
        builder.append(part.toSpanned());
        return this;
    }

    public CharSequence build() {
        return builder;
    }
}
