package text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a text in which brackets mark the parts to stand out: build() drops the brackets and
 * paints what they enclosed in highlightColor and the rest in normalColor. E.g. with brackets
 * "{}", "pay {9.9} now" shows "pay 9.9 now" with "9.9" highlighted.
 */
public class HighlightTextBuilder {

    public final String text;
    public int highlightColor = 0xFF000000;
    public int normalColor = 0xFF000000;
    private char open = '{';
    private char close = '}';

    public HighlightTextBuilder(String text) {
        this.text = text;
    }

    // The first character opens a highlighted part and the second closes it
    public void setBrackets(String brackets) {
        open = brackets.charAt(0);
        close = brackets.charAt(1);
    }

    public CharSequence build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int partStart = 0;
        boolean inside = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!inside && c == open || inside && c == close) {
                paint(builder, partStart, inside);
                partStart = builder.length();
                inside = !inside;
            } else {
                builder.append(c);
            }
        }
        paint(builder, partStart, inside);
        return builder;
    }

    private void paint(SpannableStringBuilder builder, int start, boolean highlighted) {
        if (builder.length() > start) {
            builder.setSpan(new ForegroundColorSpan(highlighted ? highlightColor : normalColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
