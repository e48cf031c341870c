/*
 * Binds the service form layout by collecting six views: the username input and info text by id,
 * and the logo, the buttons and the root FrameLayout from the layout's binding tags. The one
 * variable is a click listener. setClickListener stores it and sets bit 1, invalidateAll sets bit
 * 2, and executeBindings copies and clears the flags under the lock before handing the listener to
 * the three clickable views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class ByServiceBinding extends ByServiceBaseBinding
{


    public static final SparseIntArray sparseIds;

    static
    {
        sparseIds = new SparseIntArray();
        // Slots 4 and 5 come from ids. The constructor passes slot 5 as the username input and
        // slot 4 as the info text, not in table order.
        sparseIds.put(R.id.by_service_username, 4);
        sparseIds.put(R.id.by_service_input_info, 5);
    }

    public ByServiceBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sparseIds));
    }

    private ByServiceBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (AppCompatImageView) views[1], (Button) views[2], (EditText) views[5], (Button) views[3], (TextView) views[4]);
        logoImage.setTag(null);
        submitButton.setTag(null);
        cancelButton.setTag(null);
        ((FrameLayout) views[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves flags at 2, so the first pass sets the listener on the three views even if
        // setClickListener was never called, in which case the listener is null.
        invalidateAll();
    }

    /**
     * The listener goes only to the logo, submit and cancel views; the input and info views never
     * get one. Mask 3 covers bit 1 from setClickListener and bit 2 from invalidateAll.
     */
    @Override public boolean hasPendingBindings() {synchronized(this) {if (flags != 0) {return true;}}return false;}@Override public void executeBindings() {long dirtyFlags = 0;synchronized(this) {dirtyFlags = flags;flags = (long)0L;};View.OnClickListener local_clickListener = clickListener; if((dirtyFlags & 3L) != 0L)  {logoImage.setOnClickListener(local_clickListener);submitButton.setOnClickListener(local_clickListener);cancelButton.setOnClickListener(local_clickListener);}}@Override public void invalidateAll() {synchronized(this) {flags = (long)2L;}; requestRebind();}@Override public void setClickListener(View.OnClickListener local_clickListener) {this.clickListener = local_clickListener;synchronized(this) {flags |= 1L;}notifyPropertyChanged(1);requestRebind();}public long flags = -1;
}
