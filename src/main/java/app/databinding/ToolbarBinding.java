/*
 * Maps a toolbar layout's views onto fields of its superclass: a ViewAnimator, a QMUI continuous
 * nested scroll container, several image views and a plain view. It binds no variables and sets no
 * listeners, so executeBindings only clears the flag that invalidateAll set. Building the binding
 * tags the root and requests one rebind. After that pass, hasPendingBindings returns false until
 * invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This binding has no variables. Its only bit, 0x1, is the state set by invalidateAll.
 */
public class ToolbarBinding extends NestedScrollBinding {
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Six views are found by id into slots 2 to 7. Slot 1 is the ViewAnimator and slot 0 the
        // root ConstraintLayout.
        VIEW_IDS.put(com.drarorel.reader.R.id.reload, 2);
        VIEW_IDS.put(com.drarorel.reader.R.id.node_cjfd_toolbar, 3);
        VIEW_IDS.put(com.drarorel.reader.R.id.back, 4);
        VIEW_IDS.put(com.drarorel.reader.R.id.bookshelf, 5);
        VIEW_IDS.put(com.drarorel.reader.R.id.more, 6);
        VIEW_IDS.put(com.drarorel.reader.R.id.container, 7);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots and no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go into the superclass by position, so the order of arguments, not the slot
        // numbers, decides which field each one fills.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout) bindings[7]
                , (android.widget.ViewAnimator) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.view.View) bindings[2]);
        this.switcher.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Nothing local is bound, so a pass consists only of clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no includes, so the local flag is the only source of pending work.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class uses, and hasPendingBindings reports it until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
