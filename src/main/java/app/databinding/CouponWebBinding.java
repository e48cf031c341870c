/*
 * Binds one shared click listener to the back icon and the title and subtitle texts of a layout
 * that also holds two WebViews and a coupon panel. The constructor maps seven view slots, casts
 * them into the superclass fields and marks everything dirty. setClickListener sets bit 0x1.
 * executeBindings snapshots and clears the flags under the lock and reattaches the listener to all
 * three views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CouponWebBinding extends WebPageBinding  {

    /**
     * Maps view ids to binding slots 4 to 6 for views found by id; slots 1 to 3 are filled from
     * binding tags and slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.use_coupon_layout, 4);
        sViewsWithIds.put(com.drarorel.reader.R.id.web_view1, 5);
        sViewsWithIds.put(com.drarorel.reader.R.id.web_view2, 6);
    }
    // 0x1: click listener changed, 0x2: everything needs rebinding
    public long mDirtyFlags = -1L;

    public CouponWebBinding(DataBindingComponent bindingComponent, View root) {
        // Delegating lets the mapped array be computed once, used in the super call and then
        // reused in the body, which one constructor could not do because super must come first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CouponWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (WebView) bindings[5]
                , (WebView) bindings[6]
        );
        // Clears the tags that located these views during mapping, so the view tags are free for
        // other code.
        this.backIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;


        if ((dirtyFlags & 0x3L) != 0) {
            this.backIcon.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
    }
}
