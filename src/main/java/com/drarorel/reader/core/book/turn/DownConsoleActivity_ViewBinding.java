/*
 * Binds DownConsoleActivity's animator and RecyclerView fields to the layout. It also routes
 * clicks on the back button to the activity's no-argument onClick through a debouncing listener.
 * unbind undoes both steps and may be called only once.
 */
package com.drarorel.reader.core.book.turn;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownConsoleActivity_ViewBinding implements Unbinder {

    public DownConsoleActivity target;

    public View clickBackView;

    public DownConsoleActivity_ViewBinding(final DownConsoleActivity target, View rootView) {
        this.target = target;
        // Either lookup throws IllegalStateException when the id is missing or the widget has the
        // wrong type.
        target.mAnim = Utils.castView(Utils.findRequiredView(rootView, R.id.down_console_anim, "field 'mAnim'"), R.id.down_console_anim, "field 'mAnim'", ViewAnimator.class);
        target.mMonitor = Utils.castView(Utils.findRequiredView(rootView, R.id.down_console_data, "field 'mMonitor'"), R.id.down_console_data, "field 'mMonitor'", RecyclerView.class);

        // The back button is not stored on the activity. Only clickBackView keeps it, so that
        // unbind can detach its listener.
        View backView = Utils.findRequiredView(rootView, R.id.down_console_top_bar_back, "method 'onClick'");
        clickBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        DownConsoleActivity target = this.target;
        // A second call finds target already null and throws instead of touching the cleared
        // clickBackView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mAnim = null;
        target.mMonitor = null;

        // The listener captures the activity. Detaching it stops the button from keeping the
        // activity reachable or calling onClick after unbinding.
        clickBackView.setOnClickListener(null);
        clickBackView = null;
    }
}
