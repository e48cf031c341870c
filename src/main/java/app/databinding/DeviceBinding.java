/*
 * Binds a layout of a list, a holder row and a manage text view inside switchers, together with an
 * included footer binding. One click listener is shared by the footer binding and two text views.
 * Dirty bits are set by setClickListener and invalidateAll under the object lock. executeBindings
 * takes and clears them, applies the listener when either bit is set, and then runs the footer's
 * own pending bindings. The private constructor must call invalidateAll last, after every field is
 * assigned, because the pass it schedules reads those fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceBinding extends ListBaseBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The footer include sits inside the switcher at slot 3, and its binding is stored at slot
        // 5.
        sIncludes.setIncludes(3,
                new String[]{"item_ozs_0000"},
                new int[]{5},
                new int[]{com.drarorel.reader.R.layout.item_ozs_0000});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarorel.reader.R.id.device_holder, 6);
        sViewsWithIds.put(com.drarorel.reader.R.id.device_manage, 7);
        sViewsWithIds.put(com.drarorel.reader.R.id.device_rv, 8);
    }

    // runtime
    public long dirtyFlags = -1L;

    public DeviceBinding(DataBindingComponent bindingComponent, View root) {
        // The nine slots cover the root (0), tagged views (1 to 4), the footer binding (5) and
        // three views found by id (6 to 8).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayoutCompat) bindings[6]
                , (TextView) bindings[7]
                , (ListView) bindings[8]
                , (ViewAnimator) bindings[0]
                , (TripleTextBinding) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ViewAnimator) bindings[3]
        );
        this.switcher.setTag(null);
        // Registering the footer as a contained binding lets its rebinds follow this parent's
        // lifecycle.
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        // Slot 4, when present, is passed to ItemLoadingBinding.bind. The returned binding is not
        // kept.
        if (bindings[4] != null) {
            ItemLoadingBinding.bind((View) bindings[4]);
        }
        this.thirdText.setTag(null);
        this.secondText.setTag(null);
        this.contentSwitcher.setTag(null);
        // Lets the binding be found again from its root view through the data binding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // variables
        View.OnClickListener clickListener = this.clickListener;

        // registerHandler
        if ((flags & 6L) != 0) {
            footerBinding.setClickListener(clickListener);
            thirdText.setOnClickListener(clickListener);
            secondText.setOnClickListener(clickListener);
        }
        // Runs the footer's pending bindings in this pass, after its listener is set.
        executeBindingsOn(footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer also counts, even when this binding's own bits are clear.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
