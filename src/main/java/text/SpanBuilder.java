package text;

import android.text.SpannableStringBuilder;

import span.Span;

/**
 * Builds one styled text from plain parts and {@link Span}s, in the order they are appended. The
 * start text may be null (nothing).
 */
public class SpanBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpanBuilder(CharSequence start) {
        if (start != null) builder.append(start);
    }

    public SpanBuilder append(CharSequence text) {
        if (text != null) builder.append(text);
        return this;
    }

    public SpanBuilder appendSpan(Span span) {
        if (span != null) span.appendTo(builder);
        return this;
    }

    public CharSequence build() {
        return new SpannableStringBuilder(builder);
    }
}
