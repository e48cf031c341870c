/*
 * Binds a list screen with an image button, a ListView and an empty-state text view, and wires
 * three independent listeners: a click handler for the image, plus item click and long-click
 * listeners for the list. Each setter stores its listener and sets its own dirty bit.
 * executeBindings tests the snapshot against a separate mask per target so only a changed listener
 * is reapplied, while invalidateAll's bit 0x8 matches all three masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class ListBinding extends ListViewBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the empty view is id-mapped; slots 1 and 2 come from binding tags.
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ListView) bindings[2],
                (TextView) bindings[3]);
        this.imageView.setTag(null);
        this.listView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItemLongClickListener(@Nullable android.widget.AdapterView.OnItemLongClickListener ItemLongClickListener) {
        this.itemLongClickListener = ItemLongClickListener;
        synchronized(this) {
            // Bit 0x2 marks the long-click listener as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so a setter racing this pass keeps its bit for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.AdapterView.OnItemClickListener itemClickListenerCommand = itemClickListener;
        android.widget.AdapterView.OnItemLongClickListener itemLongClickListenerCommand = itemLongClickListener;
        android.view.View.OnClickListener clickHandlerCommand = clickListener;

        // 0xc is the click-handler bit 0x4 plus 0x8; after only setItemClickListener the flags are
        // 0x1, 0x1 & 0xc = 0, and the image keeps its listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.imageView.setOnClickListener(clickHandlerCommand);
        }
        // 0x9 is the item-click bit 0x1 plus 0x8; flags 0x1 give 0x1 here, so only the item-click
        // listener is reset.
        if ((dirtyFlags & 0x9L) != 0) {
            this.listView.setOnItemClickListener(itemClickListenerCommand);
        }
        // 0xa is the long-click bit 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.listView.setOnItemLongClickListener(itemLongClickListenerCommand);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 falls inside all three masks, so the next pass sets every listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setItemClickListener(@Nullable android.widget.AdapterView.OnItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x1 marks the item-click listener as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            // Bit 0x4 marks the image click handler as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
