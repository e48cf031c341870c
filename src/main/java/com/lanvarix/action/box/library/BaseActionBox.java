package com.lanvarix.action.box.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A box that opens at the bottom of the screen, as wide as the screen, with the layout it is built
 * with. prepare() makes the dialog and lets the subclass bind its views in bindContent(); show()
 * opens it (preparing it first if that has not been done) and dismiss() closes it.
 */
public abstract class BaseActionBox {

    private final Context context;
    private final int layoutResId;
    private Dialog dialog;
    private View contentView;

    public BaseActionBox(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /**
     * Called by prepare() once the layout is inflated: find the views with findView and set them up.
     */
    public abstract void bindContent();

    public void prepare() {
        contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        bindContent();
    }

    public void show() {
        if (dialog == null) prepare();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public View findView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }
}
