/*
 * Turns each mark string into a picture inside the text. All four setMarkText overloads lead to
 * the list form, which builds one spannable from the text and the marks and replaces the view's
 * whole text with it, so each call drops the marks of the one before. For each mark, drawMark
 * inflates the given layout and puts the mark into the first text view that findTextView finds. It
 * then renders the view at its natural size to a bitmap, which an ImageSpan shows in place of the
 * mark's letters.
 */
package com.lanvarix.mark.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collections;
import java.util.List;

/**
 * A text with marks beside it: each mark is drawn from a small layout whose text view shows the
 * mark, and sits in the text like a character. Empty marks are left out.
 */
public class MarkTextView extends AppCompatTextView {

    // Where the marks go
    public static final int MARKS_BEFORE = 0;
    public static final int MARKS_AFTER = 1;

    public MarkTextView(Context context) {
        super(context);
    }

    public MarkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarkText(CharSequence text, String mark, int markLayoutId) {
        setMarkText(text, MARKS_AFTER, mark, markLayoutId);
    }

    public void setMarkText(CharSequence text, List<String> marks, int markLayoutId) {
        setMarkText(text, MARKS_AFTER, marks, markLayoutId);
    }

    public void setMarkText(CharSequence text, int position, String mark, int markLayoutId) {
        setMarkText(text, position, Collections.singletonList(mark), markLayoutId);
    }

    /**
     * Any position other than MARKS_AFTER puts the marks first, each followed by a space, and then
     * the text; MARKS_AFTER puts a space before each mark. For example, text "Title" with marks
     * ["A", "", "B"] and MARKS_AFTER gives "Title A B", with A and B drawn as pictures; the empty
     * mark adds no space. A null text counts as empty.
     */
    public void setMarkText(CharSequence text, int position, List<String> marks, int markLayoutId) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (position == MARKS_AFTER) builder.append(text == null ? "" : text);
        for (String mark : marks) {
            if (mark == null || mark.isEmpty()) continue;
            if (position == MARKS_AFTER) builder.append(' ');
            int start = builder.length();
            builder.append(mark);
            // The span covers exactly the mark's characters, so they are drawn as the picture
            // instead of as letters; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // outside the span.
            builder.setSpan(new ImageSpan(drawMark(mark, markLayoutId)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (position != MARKS_AFTER) builder.append(' ');
        }
        if (position != MARKS_AFTER) builder.append(text == null ? "" : text);
        setText(builder);
    }

    // The mark's layout with the mark in its text view, drawn to a picture of its own size
    private BitmapDrawable drawMark(String mark, int markLayoutId) {
        // With no parent the root's layout params are not applied; the UNSPECIFIED specs below let
        // the view take the size its content asks for.
        View view = LayoutInflater.from(getContext()).inflate(markLayoutId, null, false);
        // A layout with no TextView anywhere is drawn as it is, without the mark's text.
        TextView label = view instanceof TextView ? (TextView) view : findTextView(view);
        if (label != null) label.setText(mark);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // Both sizes are kept at 1 or more because Bitmap.createBitmap rejects a zero size, so a
        // layout that measures to nothing gives a 1×1 picture.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // ImageSpan sizes the picture in the line from these bounds, so the mark keeps its
        // measured pixel size.
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    /**
     * Searches depth first in child order and returns the first TextView met, the root itself if
     * it is one, or null if there is none.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
