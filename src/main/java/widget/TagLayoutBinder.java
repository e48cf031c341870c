/*
 * Fills a FlexboxLayout with tag words. It clears the layout, then adds one styled TextView for
 * each non-blank word. The article overload splits the keyword string and passes no listener, so
 * its tags do not respond to taps.
 */
package widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.core.search.main.activity.InputContrastWordsActivity;
import com.google.android.flexbox.FlexboxLayout;

import app.util2.DensityUtils;

/**
 * Fills a FlexboxLayout with one tag per word, replacing the tags it held.
 */
public final class TagLayoutBinder {

    private TagLayoutBinder() {
    }

    // The article's keywords, which are separated by semicolons or commas
    public static void bind(FlexboxLayout layout, Context context, NDB0100 article) {
        // Splits on ASCII and full-width semicolons and commas, e.g. "a；b, c" gives "a", "b" and "
        // c"; the pieces are trimmed below.
        bind(layout, context, null, article.getKeyWord().split("[;,，；]"));
    }

    // A tap on a tag reports its word to the listener, when there is one
    public static void bind(FlexboxLayout layout, Context context, InputContrastWordsActivity.OnWordSelectListener listener, String[] words) {
        // Old tags are removed first, so binding again replaces the tags rather than adding to
        // them.
        layout.removeAllViews();
        for (String word : words) {
            // The word is trimmed and held final, so the click lambda reports the trimmed word.
            final String tag = word.trim();
            // Empty or whitespace-only pieces, e.g. from two separators in a row, make no tag.
            if (tag.isEmpty()) continue;
            TextView view = new TextView(context);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // 5 dp above and below and 10 dp on the right keep tags apart as the layout wraps them
            // onto new lines.
            params.setMargins(0, DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 5));
            view.setLayoutParams(params);
            int horizontal = DensityUtils.dp2px(context, 12);
            int vertical = DensityUtils.dp2px(context, 4);
            view.setPadding(horizontal, vertical, horizontal, vertical);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F2F2F2"));
            background.setCornerRadius(DensityUtils.dp2px(context, 13));
            view.setBackground(background);
            view.setTextColor(Color.parseColor("#333333"));
            view.setTextSize(13);
            view.setGravity(Gravity.CENTER);
            // A long word stays on one line at most 15 ems wide and is cut with an ellipsis at its
            // end.
            view.setMaxEms(15);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setText(tag);
            if (listener != null) {
                view.setOnClickListener(v -> listener.onWordSelected(tag));
            }
            layout.addView(view);
        }
    }
}
