/*
 * Binds a four-slot monitor layout: an animator at slot 0, a frame layout at slot 1, an optional
 * loading view at slot 2 and the view with id mRecyclerView at slot 3. The click listener goes
 * only onto the frame layout. Bit 0 of mDirtyFlags marks a new listener and bit 1 an invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MonitorRecyclerBinding extends MonitorFrameBinding2 {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.mRecyclerView, 3);
    }

    public MonitorRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MonitorRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view found by id mRecyclerView is passed in as the base class's monitorView.
        super(bindingComponent, root, 0
                , (com.lanvarix.monitor.library.view.MonitorView) bindings[3]
                , (android.widget.ViewAnimator) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
        );
        this.animator.setTag(null);
        // The loading view is bound statically only when present; its binding is not kept, and no
        // variables are set on it here.
        if (bindings[2] != null) {
            ItemLoadingBinding.bind((android.view.View) bindings[2]);
        }
        this.frameLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no included bindings, invalidation only marks this object and schedules a
            // rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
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
        android.view.View.OnClickListener clickListener = mClickListener;

        // Both a new listener (1) and an invalidation (2) pass the 0x3 test, so the frame layout
        // always holds the latest stored listener after a pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.frameLayout.setOnClickListener(clickListener);
        }
    }
}
