/*
 * Indents every line except the first by the measured width of "1.", so the wrapped lines of a
 * numbered item line up after its number.
 */
package app.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

public class HangingIndentUtils {

    /**
     * 根据指定的序号，自动检测宽度，并且将首行缩进处理，形成悬挂缩进的效果
     */
    public static SpannableString applyHangingIndent(TextView instance, CharSequence text) {
        // Measured with the view's own paint, so the indent follows its current text size and
        // typeface.
        int extra = (int) instance.getPaint().measureText("1.");
        //根据获取到的内容构造SpannableString
        SpannableString spannableString = new SpannableString(text);
        //设置悬挂缩进
        LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(0, extra);
        spannableString.setSpan(standard, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

}
