/*
 * Concrete binding for the RSS list page, whose ViewAnimator includes loading, reload and blank
 * layouts over a ListView. Two listeners are tracked with separate bits, so executeBindings
 * updates only the views whose listener changed: the click listener goes to the reload binding and
 * the back button, the item listener to the list. The three included bindings are registered as
 * children, run on every pass and covered by hasPendingBindings and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class RssListBindingImpl extends ListPageBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // The includes hang off slot 2, the ViewAnimator, and fill slots 4, 5 and 6.
        INCLUDES.setIncludes(2,new String[]{"common_loading_layout", "common_reload_layout", "common_blank_layout"},new int[]{4, 5, 6},new int[]{R.layout.common_loading_layout, R.layout.common_reload_layout, R.layout.common_blank_layout});
        VIEW_IDS = new SparseIntArray();
        // Slots 7 to 10 are found by id; slots 0, 1 and 3 are neither ids nor includes here.
        VIEW_IDS.put(R.id.rss_list_bar, 7);
        VIEW_IDS.put(R.id.rss_list_title, 8);
        VIEW_IDS.put(R.id.rss_list_anchor, 9);
        VIEW_IDS.put(R.id.rss_list_divider, 10);
    }
    // bit 0: item click listener, bit 1: click listener, bit 2: full rebind
    public long dirtyFlags = -1L;
    public final BlankLayoutBinding loadingLayout;
    public final ClickableLayoutBindingBase reloadLayout;
    public final BlankLayoutBinding2 blankLayout;

    public RssListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }
    private RssListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 9 comes first and slot 8 last.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ListView) bindings[3]
            , (View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (ViewAnimator) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingLayout = (BlankLayoutBinding) bindings[4];
        if (loadingLayout != null) setContainedBinding(this.loadingLayout);
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[5];
        if (reloadLayout != null) setContainedBinding(this.reloadLayout);
        this.blankLayout = (BlankLayoutBinding2) bindings[6];
        if (blankLayout != null) setContainedBinding(this.blankLayout);
        this.listView.setTag(null);
        this.backButton.setTag(null);
        this.switcher.setTag(null);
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
        android.widget.AdapterView.OnItemClickListener itemClickListener = this.itemClickListener;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x6 matches the click bit 0x2 or the full-rebind bit 0x4; a change of only the item
        // listener (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
        this.reloadLayout.setClickHandler(clickListener);
        this.backButton.setOnClickListener(clickListener);
        }
        // 0x5 matches the item bit 0x1 or the full-rebind bit 0x4; for example, flags of 0x2 from
        // setClickListener alone leave the list's item listener untouched.
        if ((dirtyFlags & 0x5L) != 0) {
        this.listView.setOnItemClickListener(itemClickListener);
        }
        // Included bindings run on every pass regardless of this binding's flags.
        executeBindingsOn(this.loadingLayout);
        executeBindingsOn(this.reloadLayout);
        executeBindingsOn(this.blankLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (reloadLayout.hasPendingBindings()) {
            return true;
        }
        if (blankLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set; both listener branches in executeBindings also test
            // it, so each listener is reapplied.
            this.dirtyFlags = 0x4L;
        }
        // Children are invalidated too, so each redoes its own bindings on the next pass.
        loadingLayout.invalidateAll();
        reloadLayout.invalidateAll();
        blankLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public void setItemClickListener(android.widget.AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The item listener reports property id 2, separate from the id 1 used by
        // setClickListener.
        notifyPropertyChanged(2);
        requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }


}
