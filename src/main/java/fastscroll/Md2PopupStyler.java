/*
 * Styles a fast-scroll popup TextView with fixed resource dimensions, and accept is run on the
 * view when it is handed over. The popup sits top-centred in a FrameLayout with an end margin, an
 * elevation and a custom background. Its text is single-line, centred, ellipsized in the middle
 * and drawn in the theme's inverse primary text colour. The shared INSTANCE holds no state, so one
 * object serves every popup.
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

public final class Md2PopupStyler implements h0.a_2 {

    public static final Md2PopupStyler INSTANCE = new Md2PopupStyler();

    @Override
    public final void accept(Object target) {
        // The target must be a TextView, and its current layout params must be
        // FrameLayout.LayoutParams. Otherwise one of the casts throws a ClassCastException.
        TextView view = (TextView) target;
        // reading the static field initializes its class
        int initTrigger = me.zhanghai.android.fastscroll.h_2.a;
        Resources resources = view.getResources();

        view.setMinimumWidth(resources.getDimensionPixelSize(R.dimen.afs_md2_popup_min_width));
        view.setMinimumHeight(resources.getDimensionPixelSize(R.dimen.afs_md2_popup_min_height));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        layoutParams.setMarginEnd(resources.getDimensionPixelOffset(
                R.dimen.afs_md2_popup_margin_end));
        // The params object was changed in place, so it is set again so the new gravity and margin
        // take effect.
        view.setLayoutParams(layoutParams);

        Context context = view.getContext();
        view.setBackground(new me.zhanghai.android.fastscroll.g_2(context));
        view.setElevation(resources.getDimensionPixelOffset(R.dimen.afs_md2_popup_elevation));

        view.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        view.setGravity(Gravity.CENTER);

        view.setIncludeFontPadding(false);

        view.setSingleLine();

        view.setTextColor(ThemeUtils.getThemeColor(
                android.R.attr.textColorPrimaryInverse, context));

        // The dimension is already converted to pixels, so the pixel unit keeps it from being
        // scaled a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                R.dimen.afs_md2_popup_text_size));
    }
}
