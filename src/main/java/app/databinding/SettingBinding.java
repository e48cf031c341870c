/*
 * Binds a settings layout and routes one click listener to twelve of its views. Fifteen slots are
 * resolved: slots 13 and 14 by id, the rest through tags. Fourteen views go to the base class; the
 * root is only untagged. setClickListener stores the listener and sets bit 0, invalidateAll
 * replaces the flags with bit 1, and both ask for a rebind. executeBindings takes and clears the
 * flags under the lock and, if either bit was set, gives every one of the twelve views the same
 * listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SettingBinding extends SettingBindingBase {

    /**
     * Slots 13 and 14 are found by id. Both are among the views that later get the listener.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.setting_cache_size, 13);
        sViewsWithIds.put(com.drarorel.reader.R.id.setting_switch_root, 14);
    }
    // bit 0: click handler changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots, one more than the highest index, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 14 go to the base in its constructor's order, which is not numeric order. For
        // example, bindings[13] is passed seventh and bindings[3] tenth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // These are the same twelve views that receive the listener in executeBindings. Keep both lists in step
        // when a view is added or removed.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.summaryView.setTag(null);
        this.valueView.setTag(null);
        this.bottomView.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.detailView.setTag(null);
        this.cacheSizeText.setTag(null);
        this.rootLayout.setTag(null);
        this.actionView.setTag(null);
        this.tagView.setTag(null);
        this.hintView.setTag(null);
        this.footerView.setTag(null);
        // Registers this binding on the root under the dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the starting flags of -1 with 2, so the first pass applies the listener, even a
        // null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone makes executeBindings apply the listener, so this replaces any
                // pending bit 0 instead of adding to it.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified before the rebind is requested.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a bit set by another thread after
            // this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Flags of 1, 2 or 3 all pass the 0x3 mask. With 3, from a listener set after
        // invalidateAll, the listener is still applied only once per view.
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view gets the same listener, which receives the clicked view and must tell the
            // twelve apart itself.
            this.titleView.setOnClickListener(clickListener);
            this.iconView.setOnClickListener(clickListener);
            this.summaryView.setOnClickListener(clickListener);
            this.valueView.setOnClickListener(clickListener);
            this.bottomView.setOnClickListener(clickListener);
            this.detailView.setOnClickListener(clickListener);
            this.cacheSizeText.setOnClickListener(clickListener);
            this.rootLayout.setOnClickListener(clickListener);
            this.actionView.setOnClickListener(clickListener);
            this.tagView.setOnClickListener(clickListener);
            this.hintView.setOnClickListener(clickListener);
            this.footerView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
