/*
 * Binds a note-detail screen whose view animator holds three included layouts for the loading,
 * reload and blank states, and routes one click listener to four views and to the reload layout's
 * binding. mapBindings fills a 14-slot array from binding tags, the id map and the include table;
 * the constructor then hands the view slots to the superclass and registers each included binding
 * as contained. invalidateAll, hasPendingBindings and executeBindings each handle this binding's
 * own flags first and then the three included bindings in loading, reload, blank order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class NoteDetailBinding extends ArticleBinding {

    /**
     * Declares that the view animator in slot 4 includes three layouts whose bindings are placed
     * in slots 6, 7 and 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    static {
        sIncludes.setIncludes(4
            , new String[] {"common_loading_layout", "common_reload_layout", "common_blank_layout"}
            , new int[] {6, 7, 8}
            , new int[] {R.layout.common_loading_layout, R.layout.common_reload_layout, R.layout.common_blank_layout});
    }
    /**
     * Five views with ids take slots 9 to 13, after the include slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.note_detail_top_bar, 9);
        sViewsWithIds.put(R.id.note_detail_divider, 10);
        sViewsWithIds.put(R.id.note_detail_content, 11);
        sViewsWithIds.put(R.id.note_detail_bottom_bar, 12);
        sViewsWithIds.put(R.id.note_detail_notice, 13);
    }

    /**
     * Set from slot 6 of the binding array after the superclass constructor returns.
     */
    public final BlankLayoutBinding loadingLayout;

    public final ClickableLayoutBindingBase reloadLayout;

    public final BlankLayoutBinding2 blankLayout;

    // Bit 0x1: click handler changed; bit 0x2: full rebind requested.
    public long dirtyFlags = -1L;

    public NoteDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NoteDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, and slots 6 to 8, the included bindings, are not passed to the
        // superclass.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (com.lanvarix.monitor.library.view.MonitorView) bindings[11]
                , (android.view.View) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (android.widget.ViewAnimator) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Each included binding, when present, is set as contained in this binding.
        this.loadingLayout = (BlankLayoutBinding) bindings[6];
        if (this.loadingLayout != null) {
            setContainedBinding(this.loadingLayout);
        }
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[7];
        if (this.reloadLayout != null) {
            setContainedBinding(this.reloadLayout);
        }
        this.blankLayout = (BlankLayoutBinding2) bindings[8];
        if (this.blankLayout != null) {
            setContainedBinding(this.blankLayout);
        }
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.summaryText.setTag(null);
        this.authorText.setTag(null);
        this.viewAnimator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a handler set during the pass raises
            // bit 0x1 again for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        if ((dirtyFlags & 0x3L) != 0) {
                // The reload layout receives the handler through its binding's setClickHandler
                // rather than as a view listener; the loading and blank layouts receive none.
                this.reloadLayout.setClickHandler(clickHandler);
                this.titleText.setOnClickListener(clickHandler);
                this.iconView.setOnClickListener(clickHandler);
                this.summaryText.setOnClickListener(clickHandler);
                this.authorText.setOnClickListener(clickHandler);
        }
        // executeBindingsOn included binding views
        executeBindingsOn(loadingLayout);
        executeBindingsOn(reloadLayout);
        executeBindingsOn(blankLayout);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Passes the full rebind on to each included layout, so their own pending work is
        // scheduled together with this binding's.
        loadingLayout.invalidateAll();
        reloadLayout.invalidateAll();
        blankLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flags are zero; the first included binding with pending
        // work ends the check early.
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
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies callbacks for property id 1 first; the four views and the reload layout pick up
        // the handler in the next executeBindings.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
