/*
 * Binds the splash-advert layout and sends one click listener to two text views. Views with ids
 * are found through sViewsWithIds and the rest through their binding tags, filling a seven-slot
 * array that is passed to the superclass. setClickHandler sets dirty bit 0x1 and requests a
 * rebind, and executeBindings clears the bits and reattaches the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.drarorel.reader.R;

public class AdvertSplashBinding extends ItemActionBinding {

    /**
     * Maps four view ids to slots 3 to 6 of the binding array; slots 0 to 2 hold the root and the
     * two tagged text views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_advert, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.ll_ads_text, 5);
        sViewsWithIds.put(R.id.iv_loading_icon, 6);
    }

    // Bit 0x1: click handler changed; bit 0x2: full rebind requested.
    public long dirtyFlags = -1L;

    public AdvertSplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AdvertSplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        // Clears the binding tag left on each tagged view once mapBindings has found it.
        this.textTwo.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textOne.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a setClickHandler call arriving during
        // binding sets its bit again and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // Either bit in 0x3 rewires the views: after setClickHandler alone the flags are 0x1, and
        // 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
                this.textTwo.setOnClickListener(clickHandler);
                this.textOne.setOnClickListener(clickHandler);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
