package app.util2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
* @description  Html标签实现字体变色
*/
public class HtmlHighlighter {

    /**
     * 获取颜色资源对应的色值
     */
    public static int getColor(Context context, int colorId) {
        // Context.getColor exists only from API 23.
        return context.getColor(colorId);
    }

    /**
     * 关键字高亮变色 ,android N/7.0以上使用新的 public static Spanned fromHtml (String source, int flags)，具体可以点击进入到Html源码中查看
     *
     * @param color   变化的色值
     * @param text    文字
     * @param keyword 文字中的关键字
     * @return spannable 处理完后的结果，记得不要toString()，否则没有效果
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Spanned highlightText(String text, String keyword, String color) {
        // Null text or keyword yields null, not an empty Spanned.
        if (text == null || keyword == null) {
            return null;
        }
        // Pattern.quote makes the keyword match literally, so characters like "." or "(" are not
        // regex syntax.
        String strTitle = text.replaceAll(Pattern.quote(keyword), Matcher.quoteReplacement("<font color = " + color + ">" + keyword + "</font>"));
        // FROM_HTML_MODE_LEGACY is only available from N; older devices use the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(strTitle, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(strTitle);
        }
    }

    /**
     * @param color 变化的色值
     * @param text  文字
     * @param regex 正则表达式
     * @return spannable 处理完后的结果，记得不要toString()，否则没有效果
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Spanned highlightRegex(String text, String regex, String color, int flags) {
        if (text == null || regex == null) {
            return null;
        }
        // Used as a replacement string: "$0" inserts each matched text, and "$" and backslashes in
        // color are read as group references and escapes by Matcher.replaceAll.
        String replacement = "<font color = " + color + ">$0</font>";
        // Invalid regex throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(regex, flags);
        Matcher matchN = pattern.matcher(text);
        String hightRange = matchN.replaceAll(replacement);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(hightRange, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(hightRange);
        }
    }
}
