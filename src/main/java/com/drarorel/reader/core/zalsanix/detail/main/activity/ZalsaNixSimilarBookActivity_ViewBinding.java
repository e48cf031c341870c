/*
 * Binds the title view of the shared ranking layout to ZalsaNixSimilarBookActivity.mNameView and
 * sends debounced finish-button clicks to its no-argument OnClick. unbind nulls the field and
 * removes the listener. The target reference is cleared first, so a second call throws
 * IllegalStateException.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixSimilarBookActivity_ViewBinding implements Unbinder {
    public ZalsaNixSimilarBookActivity target;

    public View finishView;

    public ZalsaNixSimilarBookActivity_ViewBinding(ZalsaNixSimilarBookActivity target, View source) {
        this.target = target;

        View view;
        // A layout without book_ranking_name fails here with an IllegalStateException naming
        // mNameView.
        target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.book_ranking_name, "field 'mNameView'"), R.id.book_ranking_name, "field 'mNameView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.book_ranking_finish, "method 'OnClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixSimilarBookActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNameView = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
