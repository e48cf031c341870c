package span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Text in its own size (sp) and colour; 0 keeps the surrounding size or colour. A null text
 * appends nothing.
 */
public class TextSpan extends Span {

    public final CharSequence text;
    public int textSize;
    public int textColor;

    public TextSpan(CharSequence text) {
        this.text = text;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        if (text == null || text.length() == 0) return;
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        if (textSize > 0) builder.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textColor != 0) builder.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
