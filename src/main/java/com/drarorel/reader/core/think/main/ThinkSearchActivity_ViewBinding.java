/*
 * Wires a ThinkSearchActivity to its inflated views: the constructor stores the clear button and
 * keyword field on the activity and sends clicks on the clear and back views to the activity's
 * onClick. unbind undoes this and works once per binding; a second call throws
 * IllegalStateException.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class ThinkSearchActivity_ViewBinding implements Unbinder {
    public ThinkSearchActivity target;
    public View clearView, backView;

    public ThinkSearchActivity_ViewBinding(ThinkSearchActivity target, View view) {
        this.target = target;

        // findRequiredView throws if the id is absent, so the layout must contain the clear,
        // keyword and back ids.
        View clear = Utils.findRequiredView(view, R.id.think_search_clear, "field 'mClearView' and method 'onClick'");
        target.mClearView = Utils.castView(clear, R.id.think_search_clear, "field 'mClearView'", ImageView.class);
        clearView = clear;
        // The debouncing listener keeps a burst of taps from running onClick over and over.
        clear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mKeyWordView = Utils.findRequiredViewAsType(view, R.id.think_search_keyword, "field 'mKeyWordView'", EditText.class);
        View back = Utils.findRequiredView(view, R.id.think_search_back, "method 'onClick'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ThinkSearchActivity bound = this.target;
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first sends any later unbind call into the exception branch.
            this.target = null;
            bound.mClearView = null;
            bound.mKeyWordView = null;

            clearView.setOnClickListener(null);
            clearView = null;

            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
