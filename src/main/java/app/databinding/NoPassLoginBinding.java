/*
 * Binds a login form whose clickable views share one click listener, and contains one included
 * layout binding that receives the same listener. mapBindings fills thirteen slots: slot 6 is the
 * include, slots 7 to 12 come from the id map, and the rest are located by mapBindings itself.
 * setClickListener ORs in bit 0x2 and invalidateAll assigns 0x4. executeBindings clears the flags
 * under the lock, applies the listener when either bit was set, and then runs the included
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoPassLoginBinding extends RegisterFormBinding {
    /**
     * Thirteen slots. setIncludes(1, ...) places the single include under the view at slot 1, and
     * its binding goes to slot 6.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[]{"layout_other_login"},
                new int[]{6},
                new int[]{com.drarorel.reader.R.layout.layout_other_login});
        VIEW_IDS = new android.util.SparseIntArray();
        // These views are found by id and stored in slots 7 to 12, where the private constructor
        // casts them.
        VIEW_IDS.put(com.drarorel.reader.R.id.no_pass_login_tel_bg, 7);
        VIEW_IDS.put(com.drarorel.reader.R.id.no_pass_login_tel, 8);
        VIEW_IDS.put(com.drarorel.reader.R.id.no_pass_login_code_bg, 9);
        VIEW_IDS.put(com.drarorel.reader.R.id.no_pass_login_code, 10);
        VIEW_IDS.put(com.drarorel.reader.R.id.no_pass_error_notice, 11);
        VIEW_IDS.put(com.drarorel.reader.R.id.no_pass_agree_box, 12);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public NoPassLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 13 must match the size given to INCLUDED_LAYOUTS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private NoPassLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 asks the base class to track one local observable field, and the dirty bits this
        // class sets start above it, at 0x2. Views go in by position, so argument order decides
        // which field each one fills.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.Button) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (ShareIconsBaseBinding) bindings[6]);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[1]).setTag(null);
        // Each of these four views receives the click listener in executeBindings, and its binding
        // tag is cleared here.
        this.titleView.setTag(null);
        this.hintView.setTag(null);
        this.submitButton.setTag(null);
        this.errorView.setTag(null);
        {
            // The include reaches the superclass as slot 6 and is read back through this field,
            // then registered as contained.
            final Object _ignoreIncludedToolbar = this.includedToolbar;
            if (_ignoreIncludedToolbar != null) {
                setContainedBinding((androidx.databinding.ViewDataBinding) _ignoreIncludedToolbar);
            }
        }
        // Tagging the root with this binding lets later lookups on the root return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets 0x4 and invalidates the include, so the first pass applies the listener everywhere.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a bit set concurrently by setClickListener
        // falls into either this pass or the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickListener = this.clickListener;

        // In this class, 0x2 marks a listener change and 0x4 is the state set by invalidateAll. The mask 0x6
        // tests both.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setOnClickListener(clickListener);
            this.hintView.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
            this.errorView.setOnClickListener(clickListener);
            this.includedToolbar.setClickHandler(clickListener);
        }
        // Runs after setClickHandler above, so the include applies the new handler in this same
        // pass.
        executeBindingsOn(includedToolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work also counts, so a rebind is reported even when this
        // binding's bits are clear.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces every other bit. It is enough for executeBindings because 0x4 is inside
            // its 0x6 mask.
            mDirtyFlags = 0x4L;
        }
        // Resets the include as well, so a full rebind covers it.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // The listener bit is 0x2 here, not 0x1. It must stay inside the mask used in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property id 1 are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
