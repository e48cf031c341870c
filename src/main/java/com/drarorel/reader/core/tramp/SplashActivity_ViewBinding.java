/*
 * Binds the splash screen's skip text and advert image to a SplashActivity. The skip view is also
 * stored in the activity's mSkipView as a TextView, and both views forward debounced taps to the
 * same onClick, which receives the clicked view. unbind clears mSkipView and both listeners, and
 * throws if called twice.
 */
package com.drarorel.reader.core.tramp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {

    public SplashActivity target;
    public View viewAdvertSkip;
    public View viewAdvert;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tv_advert_skip, "field 'mSkipView' and method 'onClick'");
        // castView throws IllegalStateException if the skip id is not a TextView, so the field is
        // never set to a view of the wrong type.
        target.mSkipView = Utils.castView(view, R.id.tv_advert_skip, "field 'mSkipView'", TextView.class);
        viewAdvertSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.iv_advert, "method 'onClick'");
        viewAdvert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSkipView = null;
        viewAdvertSkip.setOnClickListener(null);
        viewAdvertSkip = null;
        viewAdvert.setOnClickListener(null);
        viewAdvert = null;
    }
}
