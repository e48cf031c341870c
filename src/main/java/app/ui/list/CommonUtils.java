/*
 * Static helpers for list screens: small integer-to-code mappings, string and builder assembly,
 * image requests given a placeholder drawable, activity launches by explicit class, and a few view
 * and file checks. No method keeps state between calls. Methods that take a builder change the
 * caller's builder, so later appends continue after what they wrote.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.core.account.main.activity.AccountActivity;

import app.reader.util.ReaderHelper;
import app.util2.ViewUtils;
import filter.FilterStateHelper;
import mix.art.RankedCodeItem;
import image.ImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class CommonUtils {

    public static int[] getDefaultOrder() {
        return FilterStateHelper.values(3);
    }

    /**
     * Shifts positions 0 through 2 up by one, so 0 gives 1, 1 gives 2 and 2 gives 3. Every other
     * value, including negatives and anything from 3 up, gives 4.
     */
    public static int mapIndexToCode(int position) {
        if (position != 0) {
            return position != 1 ? position != 2 ? 4 : 3 : 2;
        }
        return 1;
    }

    /**
     * Same table as mapIndexToCode, so -1 or 7 also give 4. The two are separate copies, so
     * changing one leaves the other as it is.
     */
    public static int mapIndexToOrder(int position) {
        if (position != 0) {
            return position != 1 ? position != 2 ? 4 : 3 : 2;
        }
        return 1;
    }

    /**
     * Multiplies before dividing, so truncation happens only once. Value 7, percentage 50, divisor
     * 100 and base 10 give 350 / 100 = 3, then 10 - 3 = 7. A divisor of zero throws
     * ArithmeticException.
     */
    public static int subtractRatio(int value, int percentage, int divisor, int base) {
        return base - value * percentage / divisor;
    }

    public static RequestBuilder<Drawable> loadResourceRequest(int resId, RequestBuilder<Drawable> context) {
        return context.apply(new ImageOptions().placeholder(resId));
    }

    /**
     * The loaded string joins port, action, query and fragment in that order, with no separators
     * added. Scheme and host go only to the parameter check, which runs before the request is
     * created.
     */
    public static RequestBuilder requestUrl(String scheme, String host, String port, String action, String query, String fragment, RequestManager id) {
        ReaderHelper.checkParameterNotNull(scheme, host);
        return id.load(port + action + query + fragment);
    }

    /**
     * Counts from the end, with 1 meaning the last element: size 5 and index 2 read position 3. An
     * index of 0, or one above the size, is out of range and List.get throws.
     */
    public static Object getFromEnd(List thisCollection, int index) {
        return thisCollection.get(thisCollection.size() - index);
    }

    public static String getTrimmedText(EditText text) {
        return text.getText().toString().trim();
    }

    /**
     * Writes into the caller's object, so keys it already held also appear in the output. If key2
     * equals key, the second value replaces the first before serialising.
     */
    public static String putAndSerialize(com.alibaba.fastjson.JSONObject obj, String key, String value, String key2, String value2) {
        obj.put(key, value);
        obj.put(key2, value2);
        return obj.toJSONString();
    }

    /**
     * Class.getName gives the binary name, so a nested class appears as Outer$Inner. The result is
     * the whole builder content, including anything appended before this call.
     */
    public static String appendClassName(Class clss, StringBuilder builder) {
        builder.append(clss.getName());
        return builder.toString();
    }

    public static String concatWithList(String prefix, ArrayList collection) {
        return prefix + collection;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String text) {
        builder.append(parser.getPositionDescription());
        builder.append(text);
        return builder.toString();
    }

    public static StringBuilder buildLongString(String startText, long value, String endText) {
        return new StringBuilder().append(startText).append(value).append(endText);
    }

    public static StringBuilder buildCharString(String startText, String middleText, char charValue, String prefix, String suffix) {
        return new StringBuilder().append(startText).append(middleText).append(charValue).append(prefix).append(suffix);
    }

    public static void loadIntoView(int resId, RequestBuilder context, ImageView view) {
        context.apply(new ImageOptions().placeholder(resId)).into(view);
    }

    public static void startActivityByClass(Context context, Class clss) {
        context.startActivity(new Intent(context, clss));
    }

    public static void startActivityWithExtra(Context context, Class clss, String key, String value) {
        Intent intent = new Intent(context, clss);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * Paint.setFlags replaces the whole flag set of the second view's paint instead of adding to
     * it, so any flag not included in flags is cleared.
     */
    public static void setTextWithFlags(AppCompatTextView textView, String text, AppCompatTextView flagHolder, int flags) {
        textView.setText(text);
        flagHolder.getPaint().setFlags(flags);
    }

    public static void applyBackground(ConstraintLayout layout, int colorRes) {
        layout.setBackground(ViewUtils.getDrawable(layout.getContext(), colorRes));
    }

    public static void startActivityFromAccount(AccountActivity context, Class clss) {
        context.startActivity(new Intent(context, clss));
    }

    public static void addItem(String id, String name, String type, int priority, ArrayList list) {
        list.add(new RankedCodeItem(id, name, type, priority));
    }

    public static void appendFourParts(StringBuilder builder, int number, String prefix, String infix, String suffix) {
        builder.append(number);
        builder.append(prefix);
        builder.append(infix);
        builder.append(suffix);
    }

    public static void appendStrings(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Values 1 through 8 map to names. Any other value returns the four-letter text null, not a
     * null reference.
     */
    public static String getAlignmentName(int align) {
        if (align == 1) {
            return "UNKNOWN";
        } else if (align == 2) {
            return "HORIZONTAL_DIMENSION";
        } else if (align == 3) {
            return "VERTICAL_DIMENSION";
        } else if (align == 4) {
            return "LEFT";
        } else if (align == 5) {
            return "RIGHT";
        } else if (align == 6) {
            return "TOP";
        } else if (align == 7) {
            return "BOTTOM";
        } else if (align == 8) {
            return "BASELINE";
        } else {
            return "null";
        }
    }
}
