/*
 * Binds the account-detail layout, whose root container includes a child layout, and sends one
 * click listener to the image view and to that child binding. setClickHandler stores the listener,
 * sets a dirty bit and requests a rebind; executeBindings later takes the bits and applies the
 * listener. invalidateAll, hasPendingBindings and executeBindings each also pass on to the
 * included binding, so parent and child are refreshed together.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class ActivityAccountDetailBinding extends AccountDetailBaseBinding {

    /**
     * Declares that view slot 0, the root, includes one layout whose binding is placed in slot 2
     * of the three-slot array built by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    static {
        sIncludes.setIncludes(0
            , new String[] {"include_activity_account_detail"}
            , new int[] {2}
            , new int[] {R.layout.include_activity_account_detail});
    }

    // Bit 0x2: click handler changed; bit 0x4: full rebind requested.
    public long dirtyFlags = -1L;

    public ActivityAccountDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 holds the root container, slot 1 the image
        // view and slot 2 the included child binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private ActivityAccountDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (app.databinding.PersonalCenterBinding) bindings[2]
                );
        this.imageView.setTag(null);
        this.container.setTag(null);
        ViewDataBinding binding = this.includedBinding;
        if (binding != null) {
            // The child binding, when present, is set as contained in this binding.
            setContainedBinding(binding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickListener;
        // Mask 0x6 covers both the handler bit and the full-rebind bit; for example, flags 0x4
        // after construction give 0x4 & 0x6 = 0x4, so the listener is applied even while it is
        // still null.
        if ((dirtyFlags & 0x6L) != 0) {
                this.imageView.setOnClickListener(clickHandler);
                this.includedBinding.setClickListener(clickHandler);
        }
        // executeBindingsOn included binding views
        executeBindingsOn(includedBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full rebind of this layout also refreshes the
        // included one.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickListener = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
