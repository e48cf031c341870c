package com.lanvarix.cube.library;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog that shows the layout its subclass names in initContentView. The setters return the
 * dialog itself so that they can be chained before show.
 */
public abstract class CubeDialog<T extends CubeDialog> extends DialogFragment {

    public int gravity = Gravity.CENTER;
    public boolean cancelable = true;
    // A window animation style; 0 shows the dialog without animation
    public int animation;
    // Milliseconds after which the dialog closes by itself; 0 keeps it open
    public long showTime;
    // How much the window behind darkens, 0 to 1; below 0 keeps the theme's amount
    public float dimAmount = -1f;

    public abstract int initContentView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(initContentView(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(cancelable);
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            // Dialogs at the top or bottom edge take the whole width
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            params.width = vertical == Gravity.TOP || vertical == Gravity.BOTTOM
                    ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (animation != 0) params.windowAnimations = animation;
            if (dimAmount >= 0) params.dimAmount = dimAmount;
            window.setAttributes(params);
        }
        if (showTime > 0 && getView() != null) {
            getView().postDelayed(this::dismissAllowingStateLoss, showTime);
        }
    }

    // A view of the dialog's layout; null before the layout is made
    public <V extends View> V findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public T setGravity(int gravity) {
        this.gravity = gravity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCancelAble(boolean cancelable) {
        this.cancelable = cancelable;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setAnimation(int animation) {
        this.animation = animation;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setDimAmount(float amount) {
        this.dimAmount = amount;
        return (T) this;
    }

    public CubeDialog setShowTime(long millis) {
        this.showTime = millis;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
