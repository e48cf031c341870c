/*
 * Binds a monitor page whose root is a ViewAnimator holding a RelativeLayout, the mDesc and
 * mRemove texts, a MonitorView, a loading view and two included layouts for the reload and blank
 * states. The constructor maps eight slots, binds the loading view in place, registers both
 * includes as contained bindings and invalidates itself. invalidateAll and executeBindings forward
 * to both includes, so a single call here also refreshes them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class MonitorPageBinding2 extends MonitorBinding4
{


    public static final IncludedLayouts reloadPlaceholder;

    static
    {
        reloadPlaceholder = new IncludedLayouts(8);
        // Both includes sit under slot 0, the root animator: common_reload_layout is bound into
        // slot 3 and common_bookshelf_jour_blank_layout into slot 4.
        reloadPlaceholder.setIncludes(0, new String[] {"common_reload_layout", "common_bookshelf_jour_blank_layout"}, new int[] {3, 4}, new int[] {R.layout.common_reload_layout, R.layout.common_bookshelf_jour_blank_layout});
    }

    public static final SparseIntArray sparseIds;

    static
    {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.mDesc, 5);
        sparseIds.put(R.id.mMonitor, 6);
        sparseIds.put(R.id.mRemove, 7);
    }

    public final ClickableLayoutBindingBase reloadLayout;
    public final AbstractSingleTextBinding blankLayout;

    public MonitorPageBinding2(DataBindingComponent bindings, View root) {
        // Eight slots, one more than the highest id-mapped slot, 7.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 8, reloadPlaceholder, sparseIds));
    }

    private MonitorPageBinding2(DataBindingComponent bindings, View root, Object[] views) {
        // Slot 1 is the RelativeLayout, 5 the mDesc text, 6 the MonitorView, 7 the mRemove text
        // and 0 the root animator.
        super(bindings, root, 0, (RelativeLayout) views[1], (TextView) views[5], (MonitorView) views[6], (TextView) views[7], (ViewAnimator) views[0]);
        layout.setTag(null);
        // Slot 2 is a plain view, not a declared include, so it is bound here with
        // ItemLoadingBinding.bind when present.
        if (views[2] != null) {
            ItemLoadingBinding.bind((View) views[2]);
        }
        // This is the include that executeBindings hands the page's click listener to through
        // setClickHandler.
        reloadLayout = (ClickableLayoutBindingBase) views[3];
        if (reloadLayout != null) {
            setContainedBinding(reloadLayout);
        }
        // The blank include receives no listener. It is only invalidated and executed along with
        // this binding.
        blankLayout = (AbstractSingleTextBinding) views[4];
        if (blankLayout != null) {
            setContainedBinding(blankLayout);
        }
        animator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * setClickListener sets bit 1 and invalidateAll sets bit 2, so mask 3 applies the listener both on first
     * bind and on later change. The root layout and the reload include share one listener. hasPendingBindings also
     * reports pending work from either include.
     */
    @Override public boolean hasPendingBindings() {synchronized(this) {if (flags != 0) {return true;}}if (reloadLayout.hasPendingBindings()) {return true;}if (blankLayout.hasPendingBindings()) {return true;}return false;}@Override public void executeBindings() {long dirtyFlags = 0;synchronized(this) {dirtyFlags = flags;flags = (long)0L;};View.OnClickListener local_clickListener = clickListener;if((dirtyFlags & 3L) != 0L)  {layout.setOnClickListener(local_clickListener);reloadLayout.setClickHandler(local_clickListener);}executeBindingsOn(reloadLayout);executeBindingsOn(blankLayout);}@Override public void invalidateAll() {synchronized(this) {flags = (long)2L;}reloadLayout.invalidateAll();blankLayout.invalidateAll(); requestRebind();}@Override public void setClickListener(View.OnClickListener local_clickListener) {this.clickListener = local_clickListener;synchronized(this) {flags |= 1L;}notifyPropertyChanged(1);requestRebind();}public long flags = -1;
}
