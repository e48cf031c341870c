package widget;

import android.content.Context;
import android.util.AttributeSet;

import tagview.TagItemView;

/**
 * A tag item view whose subclasses put their item's name in textView.
 */
public class BaseItemView<T> extends TagItemView<T> {

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
