package span;

import android.text.SpannableStringBuilder;

/**
 * A piece of styled text that a {@link text.SpanBuilder} appends.
 */
public abstract class Span {

    /**
     * Appends this piece, with its style, to the end of builder.
     */
    public abstract void appendTo(SpannableStringBuilder builder);
}
