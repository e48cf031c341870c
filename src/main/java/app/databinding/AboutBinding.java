/*
 * Binds a layout and routes one click listener to five of its views. The constructor resolves
 * eleven view slots from the root, passes them to the base class, clears their lookup tags and
 * registers the binding on the root. setClickListener stores the listener and sets bit 0, and
 * invalidateAll replaces the flags with bit 1; each then asks for a rebind. executeBindings takes
 * and clears the flags under the lock, then applies the stored listener if either bit was set.
 * hasPendingBindings reports whether any flag is still set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AboutBinding extends ItemInfoLayoutBinding {

    /**
     * Maps view ids to slots 6 to 10 of the bindings array, so mapBindings finds those five views
     * by id; slots 0 to 5 are found through their tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.web_view, 6);
        sViewsWithIds.put(com.drarorel.reader.R.id.app_name, 7);
        sViewsWithIds.put(com.drarorel.reader.R.id.version_view, 8);
        sViewsWithIds.put(com.drarorel.reader.R.id.service_view, 9);
        sViewsWithIds.put(com.drarorel.reader.R.id.copyright_view, 10);
    }
    // bit 0: click listener changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    /**
     * Eleven slots, one more than the highest index, 10, used in sViewsWithIds and the casts
     * below.
     */
    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * Each slot goes to the base constructor's parameter in a fixed order. bindings[0], the root
     * LinearLayoutCompat, is not passed on and only has its tag cleared below.
     */
    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // These are the same five views that get the listener in executeBindings. Keep the two lists in step.
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        this.iconView.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so the binding can
        // be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the starting flags of -1 with 2, so the first pass applies the listener even if
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bit 0 is dropped here, and nothing is lost, because bit 1 alone
                // makes executeBindings apply the listener.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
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
        // The listener is read after the flags are taken. If it is null, the five views are left
        // with no click listener.
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 covers both bits. For example, setClickListener called after invalidateAll
        // leaves flags at 3, and 3 & 3 = 3 gives one application of the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setOnClickListener(clickListener);
            this.detailView.setOnClickListener(clickListener);
            this.iconView.setOnClickListener(clickListener);
            this.imageView.setOnClickListener(clickListener);
            this.subtitleView.setOnClickListener(clickListener);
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
