/*
 * Connects one click handler to two views of a layout, leaving its EditText, TextView and ListView
 * unbound. The setter and invalidateAll mark dirty bits and request a rebind. executeBindings
 * takes and clears them under the object lock and then reapplies the handler. Construction maps
 * six slots, clears tags and forces a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class SearchBindingImpl extends ListSearchBindingBase  {

    /**
     * Slots 3 to 5 are placed by id: an EditText, a TextView and a ListView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.search_keyword_view, 3);
        VIEW_IDS.put(R.id.search_num_view, 4);
        VIEW_IDS.put(R.id.search_listview, 5);
    }

    public long dirtyFlags = -1;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 2 come from view tags; slot 0 is the LinearLayoutCompat root, which is
        // cleared below but not passed to the base.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ImageView) bindings[2],
                (EditText) bindings[3], (ListView) bindings[5], (TextView) bindings[4]);
        mBack
                .setTag(null);
        ((LinearLayoutCompat) bindings[0])
                .setTag(null);
        mIcon
                .setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // One locked read-and-zero, so bits set during this pass survive to the next.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickHandler = mClickHandler;

        // 0x3 covers the handler bit 0x1 and the reset bit 0x2 from invalidateAll.
        if ( (dirtyFlags & 0x3L) != 0L ) {

            mBack
                    .setOnClickListener(clickHandler);
            mIcon
                    .setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so it discards other pending bits, but 0x2 alone passes
                // executeBindings's mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores the handler, marks 0x1, notifies property id 1 and requests a rebind; calling it
     * later with null clears the listeners on both views.
     */
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
