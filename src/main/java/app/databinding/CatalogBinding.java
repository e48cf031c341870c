/*
 * Binds the catalog screen: a back icon, a list and a view flipper whose children include a
 * loading layout and a reload layout, each with its own nested binding. mapBindings fills a
 * six-slot array from the inflated views, and the private constructor hands those slots to
 * CatalogBindingBase. setClickListener marks a dirty bit so the next executeBindings pass wires
 * the same listener into the back icon and the reload layout. invalidateAll and hasPendingBindings
 * cover both this binding and its two nested ones.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class CatalogBinding extends CatalogBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The two includes sit inside the view at slot 2, the flipper, and their bindings land in
        // slots 3 and 4.
        includes.setIncludes(2, new String[]{"common_loading_layout", "common_reload_layout"},
                new int[]{3, 4},
                new int[]{R.layout.common_loading_layout, R.layout.common_reload_layout});
        viewIdMap = new SparseIntArray();
        // catalog_view is found by its id rather than by a binding tag, so it is mapped to slot 5
        // here.
        viewIdMap.put(R.id.catalog_view, 5);
    }

    // views
    public final BlankLayoutBinding loadingLayout;
    public final ClickableLayoutBindingBase reloadLayout;

    public CatalogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private CatalogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the back icon, slot 5 the list and slot 2 the flipper; slot 0 is the root
        // layout whose tag is cleared below.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ListView) bindings[5],
                (ViewAnimator) bindings[2]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.backIcon.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.loadingLayout = (BlankLayoutBinding) bindings[3];
        if (this.loadingLayout != null) {
            setContainedBinding(this.loadingLayout);
        }
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[4];
        if (this.reloadLayout != null) {
            setContainedBinding(this.reloadLayout);
        }
        this.contentFlipper.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only the invalidate-all bit so the first pass applies the listener to every target.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerCommand = clickListener;

        // Mask 0x3 covers bit 0x1 (listener changed) and 0x2 (full invalidate); after
        // setClickListener the flags are 0x1, 0x1 & 0x3 is nonzero, and both targets get the
        // current listener, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIcon.setOnClickListener(clickHandlerCommand);
            this.reloadLayout.setClickHandler(clickHandlerCommand);
        }
        // Runs after the handler is handed to the reload layout, so that nested change is applied
        // in this same pass.
        executeBindingsOn(this.loadingLayout);
        executeBindingsOn(this.reloadLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change still waiting in either nested binding also counts as pending.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (reloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 matches the 0x3 mask in executeBindings, so every listener target is
                // rewritten.
                this.dirtyFlags = 0x2L;
        }
        loadingLayout.invalidateAll();
        reloadLayout.invalidateAll();
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Stored before the bit is set, so the pass that sees the bit reads the new listener.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
