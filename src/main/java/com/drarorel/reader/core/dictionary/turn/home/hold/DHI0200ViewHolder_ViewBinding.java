/*
 * Attaches DHI0200ViewHolder.onClick to the ten cell views of its row and later detaches it. The
 * constructor looks up each id in source, which fails at bind time if the layout lacks one, and
 * installs a debouncing listener that forwards the clicked view to the holder. unbind removes the
 * same ten listeners and drops the references, and it may run only once per binding.
 */
package com.drarorel.reader.core.dictionary.turn.home.hold;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DHI0200ViewHolder_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind. A null value means the binding is already
     * cleared.
     */
    public DHI0200ViewHolder target;
    /**
     * Kept only so unbind can remove the listeners it installed. All ten are null after unbind.
     */
    public View item01, item02, item03, item04, item05,
            item06, item07, item08, item09, item10;

    /**
     * The listeners capture the holder parameter, not the target field. Nulling target therefore
     * does not stop them; only the setOnClickListener(null) calls in unbind do.
     */
    public DHI0200ViewHolder_ViewBinding(DHI0200ViewHolder holder, View source) {
        target = holder;
        // findRequiredView throws if the id is missing from source. The string names the bound
        // method for that error message.
        item01 = Utils.findRequiredView(source, R.id.dhi_0200_item_01, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener shares one static enabled flag and re-enables it
        // on the next main-thread post. Any second click before then is dropped, on this cell or
        // any other debounced view, so a fast double tap launches one screen.
        item01.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item02 = Utils.findRequiredView(source, R.id.dhi_0200_item_02, "method 'onClick'");
        item02.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item03 = Utils.findRequiredView(source, R.id.dhi_0200_item_03, "method 'onClick'");
        item03.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item04 = Utils.findRequiredView(source, R.id.dhi_0200_item_04, "method 'onClick'");
        item04.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item05 = Utils.findRequiredView(source, R.id.dhi_0200_item_05, "method 'onClick'");
        item05.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item06 = Utils.findRequiredView(source, R.id.dhi_0200_item_06, "method 'onClick'");
        item06.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item07 = Utils.findRequiredView(source, R.id.dhi_0200_item_07, "method 'onClick'");
        item07.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item08 = Utils.findRequiredView(source, R.id.dhi_0200_item_08, "method 'onClick'");
        item08.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item09 = Utils.findRequiredView(source, R.id.dhi_0200_item_09, "method 'onClick'");
        item09.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item10 = Utils.findRequiredView(source, R.id.dhi_0200_item_10, "method 'onClick'");
        item10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException here instead of failing with
        // NullPointerException on the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Each listener is removed before its view reference is dropped, so the view no longer
        // calls into this holder.
        item01.setOnClickListener(null);
        item01 = null;
        item02.setOnClickListener(null);
        item02 = null;
        item03.setOnClickListener(null);
        item03 = null;
        item04.setOnClickListener(null);
        item04 = null;
        item05.setOnClickListener(null);
        item05 = null;
        item06.setOnClickListener(null);
        item06 = null;
        item07.setOnClickListener(null);
        item07 = null;
        item08.setOnClickListener(null);
        item08 = null;
        item09.setOnClickListener(null);
        item09 = null;
        item10.setOnClickListener(null);
        item10 = null;
    }

}
