/*
 * Styles a fast-scroll popup TextView so it sits at the right and is vertically centred inside a
 * FrameLayout. It has one square minimum size, an end margin, and a background wrapped in
 * FlippedDrawable so the shape mirrors in right-to-left layouts. The text is styled the same way
 * as the other popup styler: single-line, centred, middle-ellipsized, in the inverse primary text
 * colour.
 */
package fastscroll;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.zhanghai.android.fastscroll.R;

public final class PopupStyler implements h0.a_2 {

    public static final PopupStyler INSTANCE = new PopupStyler();

    @Override
    public final void accept(Object target) {
        // The target must be a TextView whose layout params are FrameLayout.LayoutParams, or the
        // casts throw.
        TextView view = (TextView) target;
        // reading the static field initializes its class
        int initTrigger = me.zhanghai.android.fastscroll.h_2.a;
        Resources resources = view.getResources();

        // One dimension is used for both minimum width and minimum height, so the popup is at
        // least a square.
        int minWidthHeight = resources.getDimensionPixelSize(R.dimen.afs_popup_min_size);
        view.setMinimumWidth(minWidthHeight);
        view.setMinimumHeight(minWidthHeight);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.setMarginEnd(resources.getDimensionPixelOffset(R.dimen.afs_popup_margin_end));
        // The params are set again so the changed gravity and margin are applied.
        view.setLayoutParams(layoutParams);

        Context context = view.getContext();

        view.setBackground(new FlippedDrawable(
                i.a_2.a(context, R.drawable.afs_popup_background)));

        view.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        view.setGravity(Gravity.CENTER);

        view.setIncludeFontPadding(false);

        view.setSingleLine();

        view.setTextColor(ThemeUtils.getThemeColor(
                android.R.attr.textColorPrimaryInverse, context));

        // Pixel units are used because the size comes from getDimensionPixelSize and is already in
        // pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                R.dimen.afs_popup_text_size));
    }
}
