/*
 * Concrete binding for a layout with a bar, a divider, a content FrameLayout and two
 * AppCompatImageViews that receive clicks. It maps six slots, three by id and three by tag, and
 * keeps no included bindings. Two dirty bits decide when executeBindings must push the current
 * click listener to both images.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class RssCenterBinding extends ImageBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 5 come from ids. Slots 0 to 2 come from tags, and the root and both images
        // get their tags cleared below.
        sViewsWithIds.put(R.id.rss_center_bar, 3);
        sViewsWithIds.put(R.id.rss_center_divider, 4);
        sViewsWithIds.put(R.id.rss_center_content, 5);
    }

    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags = -1;

    public RssCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RssCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[3],
                (FrameLayout) bindings[5],
                (View) bindings[4],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared under the same lock that setClickListener and invalidateAll use, so
            // a bit set just before the clear still reaches this pass rather than being dropped.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        if ((dirtyFlags & 3) != 0) {
            this.leftImage.setOnClickListener(clickListener);
            this.rightImage.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no contained bindings, pending work is exactly a nonzero flag word. For
            // example, the flags stay at 1 after setClickListener until the next pass.
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough, because executeBindings masks with 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is set before the flag, so executeBindings never sees bit 0 paired with the old listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
