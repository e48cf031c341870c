/*
 * Attaches DHI1300ViewHolder.onClick to the header bar and nine category cells of its row, then
 * detaches it on unbind. The constructor finds each required view by id, which throws if the
 * layout lacks one, and installs a debouncing listener per view that forwards the clicked view to
 * the holder. unbind clears those ten listeners and references in the same order, and it is valid
 * only once per binding.
 */
package com.drarorel.reader.core.dictionary.turn.home.hold;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DHI1300ViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind uses a null value to detect a repeated call.
     */
    public DHI1300ViewHolder target;
    /**
     * These references exist so unbind can reach the same views and clear their listeners.
     */
    public View topBars, item01, item02, item03, item04,
            item05, item06, item07, item08, item09;

    /**
     * Every listener calls holder.onClick with the clicked view, and the holder tells the views
     * apart by id. The captured holder parameter stays reachable from each listener until unbind
     * removes it.
     */
    public DHI1300ViewHolder_ViewBinding(DHI1300ViewHolder holder, View source) {
        target = holder;
        // The header bar is bound first, although onClick checks it last. Lookup order does not
        // change behaviour, because each view has its own listener.
        topBars = Utils.findRequiredView(source, R.id.dhi_1300_top_bars, "method 'onClick'");
        // The debounce flag is static across all DebouncingOnClickListener instances. A tap on the
        // header bar right after a tap on a cell is ignored until the next main-thread post
        // re-enables clicks.
        topBars.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item01 = Utils.findRequiredView(source, R.id.dhi_1300_item_01, "method 'onClick'");
        item01.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item02 = Utils.findRequiredView(source, R.id.dhi_1300_item_02, "method 'onClick'");
        item02.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item03 = Utils.findRequiredView(source, R.id.dhi_1300_item_03, "method 'onClick'");
        item03.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item04 = Utils.findRequiredView(source, R.id.dhi_1300_item_04, "method 'onClick'");
        item04.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item05 = Utils.findRequiredView(source, R.id.dhi_1300_item_05, "method 'onClick'");
        item05.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item06 = Utils.findRequiredView(source, R.id.dhi_1300_item_06, "method 'onClick'");
        item06.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item07 = Utils.findRequiredView(source, R.id.dhi_1300_item_07, "method 'onClick'");
        item07.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item08 = Utils.findRequiredView(source, R.id.dhi_1300_item_08, "method 'onClick'");
        item08.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        item09 = Utils.findRequiredView(source, R.id.dhi_1300_item_09, "method 'onClick'");
        item09.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A repeated unbind throws IllegalStateException before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing the listener first matters because the view outlives this binding object.
        // Without it, a recycled view would still forward clicks to the old holder.
        topBars.setOnClickListener(null);
        topBars = null;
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
    }
}
