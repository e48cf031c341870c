/*
 * Binds a card layout whose ConstraintLayout root holds one LinearLayoutCompat container, stored
 * in the superclass field. Because no id table is passed, both views are found by binding tags
 * only. A listener given to setClickListener is stored in the field and marked with bit 1. The
 * next executeBindings pass copies the flags under the lock, clears them and sets that listener on
 * the container.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableCardBinding extends ClickableLayoutBinding2
{


    public ClickableCardBinding(DataBindingComponent bindings, View root) {
        // Two slots: 0 is the ConstraintLayout and 1 is the container. A null id table means no
        // view is looked up by id.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, null));
    }

    private ClickableCardBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0, (LinearLayoutCompat) views[1]);
        container.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 1 comes from setClickListener and bit 2 from invalidateAll, so mask 3 sets the container listener
     * on either. A null listener is passed through as is.
     */
    @Override public boolean hasPendingBindings() {synchronized(this) {if (flags != 0) {return true;}}return false;}@Override public void executeBindings() {long dirtyFlags = 0;synchronized(this) {dirtyFlags = flags;flags = (long)0L;};View.OnClickListener local_clickListener = clickListener; if((dirtyFlags & 3L) != 0L)  {container.setOnClickListener(local_clickListener);}}@Override public void invalidateAll() {synchronized(this) {flags = (long)2L;}; requestRebind();}@Override public void setClickListener(View.OnClickListener local_clickListener) {this.clickListener = local_clickListener;synchronized(this) {flags |= 1L;}notifyPropertyChanged(1);requestRebind();}public long flags = -1;
}
