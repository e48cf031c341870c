/*
 * Connects the three text views of an UserEquipmentAdapter.ViewHolder to the matching views in an
 * inflated row, and releases them again on unbind. The constructor looks up each id in the source
 * view and throws if a view is missing or is not a TextView.
 */
package com.drarorel.reader.core.account.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class UserEquipmentAdapter$ViewHolder_ViewBinding implements Unbinder {

    public UserEquipmentAdapter.ViewHolder target;

    /**
     * Runs once per inflated row, through the ButterKnife.bind call in the ViewHolder constructor,
     * so each recycled row keeps its own binding.
     */
    public UserEquipmentAdapter$ViewHolder_ViewBinding(UserEquipmentAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.ozs_0001_title, "field 'mTitle'"), R.id.ozs_0001_title, "field 'mTitle'", TextView.class);
        target.mTime = Utils.castView(Utils.findRequiredView(source, R.id.ozs_0001_time, "field 'mTime'"), R.id.ozs_0001_time, "field 'mTime'", TextView.class);
        target.mDelete = Utils.castView(Utils.findRequiredView(source, R.id.ozs_0001_delete, "field 'mDelete'"), R.id.ozs_0001_delete, "field 'mDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        UserEquipmentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call fails at the check above
        // instead of passing silently.
        this.target = null;

        target.mTitle = null;
        target.mTime = null;
        target.mDelete = null;
    }

}
