/*
 * Binds a settings layout of permission and control rows. It finds twelve views, slots 0 to 3 by
 * binding tag and 4 to 11 by id, and passes them to the base class in its argument order. With no
 * included layouts, pending state lives only in mDirtyFlags: setClickListener sets bit 0 and
 * invalidateAll sets bit 1. executeBindings copies and clears the flags under the lock, then puts
 * the stored listener on its views whenever either bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the control settings layout. Its only variable is the click listener, which is applied to
 * four views.
 */
public class ControlSettingsBinding extends SwitchSettingsBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.storage_permission_top, 4);
        sViewsWithIds.put(com.drarorel.reader.R.id.camera_permission_top, 5);
        sViewsWithIds.put(com.drarorel.reader.R.id.msg_control_top, 6);
        sViewsWithIds.put(com.drarorel.reader.R.id.msg_control_btn, 7);
        sViewsWithIds.put(com.drarorel.reader.R.id.journal_control_top, 8);
        sViewsWithIds.put(com.drarorel.reader.R.id.journal_control_btn, 9);
        sViewsWithIds.put(com.drarorel.reader.R.id.recommend_control_top, 10);
        sViewsWithIds.put(com.drarorel.reader.R.id.recommend_control_btn, 11);
    }

    public ControlSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null for the includes tells mapBindings this layout has none.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ControlSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ViewAnimator) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.SwitchCompat) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ViewAnimator) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // Clears the binding tags that were used to locate these views.
        this.modeSwitcher.setTag(null);
        this.secondSwitch.setTag(null);
        this.contentSwitcher.setTag(null);
        // The keyed tag lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the own flags count, as this binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers of property id 1 are told first; the views themselves change only later, in
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;

        // A null listener is set as well, which clears any earlier listener on all four views.
        if ((dirtyFlags & 0x3L) != 0) {

            helpIcon.setOnClickListener(clickListener);
            modeSwitcher.setOnClickListener(clickListener);
            secondSwitch.setOnClickListener(clickListener);
            contentSwitcher.setOnClickListener(clickListener);
        }
    }
}
