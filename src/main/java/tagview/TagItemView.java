/*
 * Shows one item as a centred TextView inside a FrameLayout. The selected flag picks which of two
 * background and text-colour pairs applies. Every setter of the flag or of a style value calls
 * applyStyle again, so the look follows the fields whatever order they are set in. A click flips
 * the flag, then passes the item, wrapped in a one-element list, to the listener's
 * onClassifyLoaded.
 */
package tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

import search.SearchCallback;

/**
 * One tag of a TagFlowLayout: a text showing one item, drawn in its default or its selected style.
 * A click toggles the selection and tells the listener. A style value of 0 means "not set" and
 * keeps the text's own look.
 */
public class TagItemView<T> extends FrameLayout implements View.OnClickListener {

    public T item;
    public boolean selected;
    public TextView textView;
    public SearchCallback<T> listener;

    public int itemDefaultDrawable;
    public int itemSelectDrawable;
    public int itemDefaultTextColor;
    public int itemSelectTextColor;

    public TagItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setLayoutParams(new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT));
        // The whole frame, not only the text, takes the tap.
        setOnClickListener(this);
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setListener(SearchCallback<T> listener) {
        this.listener = listener;
    }

    /**
     * Setting the flag here does not tell the listener; only a click does.
     */
    public void setItemSelected(boolean selected) {
        this.selected = selected;
        applyStyle();
    }

    public void setItemDefaultDrawable(int drawable) {
        itemDefaultDrawable = drawable;
        applyStyle();
    }

    public void setItemSelectDrawable(int drawable) {
        itemSelectDrawable = drawable;
        applyStyle();
    }

    public void setItemDefaultTextColor(int color) {
        itemDefaultTextColor = color;
        applyStyle();
    }

    public void setItemSelectTextColor(int color) {
        itemSelectTextColor = color;
        applyStyle();
    }

    /**
     * A value of 0 leaves the current background or colour untouched. So if itemSelectDrawable is
     * 0, selecting keeps whatever background the default state last set.
     */
    private void applyStyle() {
        int drawable = selected ? itemSelectDrawable : itemDefaultDrawable;
        int color = selected ? itemSelectTextColor : itemDefaultTextColor;
        if (drawable != 0) setBackgroundResource(drawable);
        if (color != 0) textView.setTextColor(color);
    }

    @Override
    public void onClick(View view) {
        // The flag flips before the listener is told, so it sees the new state. It gets the item
        // in the same way whether the tag was just selected or deselected.
        setItemSelected(!selected);
        if (listener != null) listener.onClassifyLoaded(Collections.singletonList(item));
    }
}
