/*
 * Shows a list of LinkItem segments as one run of coloured text, in which items whose click() is
 * true can be tapped. setLinkText appends one SpannableString per item with a ForegroundColorSpan
 * and, for clickable items, a LinkSpan. It then installs LinkMovementMethod so taps reach those
 * spans. LinkSpan reads the view's listener at tap time, so the listener may be set before or
 * after the text.
 */
package com.lanvarix.text.library;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import link.LinkItem;
import app.util.AppUtils;

import java.util.List;

public class LinkTextView<T extends LinkItem> extends AppCompatTextView {

    public LinkClickListener<T> listener;

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hides the background highlight that LinkMovementMethod would otherwise paint behind a
        // pressed span.
        this.setHighlightColor(Color.TRANSPARENT);
    }

    public void setLinkClickListener(LinkClickListener<T> itemLinkClickListener) {
        this.listener = itemLinkClickListener;
    }

    /**
     * Appends to any existing text instead of replacing it, and a null or empty list changes
     * nothing. Each color() must be a string Color.parseColor accepts; otherwise
     * IllegalArgumentException is thrown after the earlier items have already been appended.
     */
    public void setLinkText(List<T> texts) {
        if (null != texts && texts.size() > 0) {
            for (int i = 0; i < texts.size(); i++) {
                T item = texts.get(i);
                if (item.click()) {
                    String value = item.value();
                    if (value == null) {
                        value = "";
                    }
                    SpannableString spannableString = new SpannableString(value);
                    spannableString.setSpan(new LinkSpan(item), 0, AppUtils.stringLength(value), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(item.color())), 0, AppUtils.stringLength(value), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.append(spannableString);
                } else {
                    String value = item.value();
                    if (value == null) {
                        value = "";
                    }
                    SpannableString spannableString = new SpannableString(value);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(item.color())), 0, AppUtils.stringLength(value), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.append(spannableString);
                }
            }
            // Taps reach ClickableSpan.onClick only through this movement method.
            this.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Returns false without calling super, so a long press fires no long-click listener or context
     * menu on this view.
     */
    @Override
    public boolean performLongClick() {
        return false;
    }

    public class LinkSpan extends ClickableSpan {
        public T item;

        public LinkSpan(T item) {
            this.item = item;
        }

        @Override
        public void onClick(View widget) {
            if (null != listener) {
                listener.onLinkClick(item);
            }
        }

        /**
         * Skipping super leaves out ClickableSpan's default link colour and underline, so the
         * item's ForegroundColorSpan decides the colour.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    public interface LinkClickListener<T> {
        void onLinkClick(T item);
    }
}
