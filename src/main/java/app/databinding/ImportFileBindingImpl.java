/*
 * Binds two handlers to one layout's views: a click listener for six views and an item click
 * listener for two lists. Each setter marks its own bit, and invalidateAll resets the flags to a
 * third bit. executeBindings takes and clears the bits under the object lock and applies only the
 * handler groups whose masks match. Construction maps sixteen slots, binds the included loading
 * layout, clears lookup tags and forces a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class ImportFileBindingImpl extends SearchResultBindingBase  {

    /**
     * Slots 10 to 15 are filled by id rather than by tag; slot 10 is the root of an included
     * layout, not a plain view.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.fast_import_file_loading, 10);
        VIEW_IDS.put(R.id.import_file_title, 11);
        VIEW_IDS.put(R.id.import_file_fast_root, 12);
        VIEW_IDS.put(R.id.show_file_number, 13);
        VIEW_IDS.put(R.id.import_file_fast_divider, 14);
        VIEW_IDS.put(R.id.activity_history_emptyview, 15);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x4.
     */
    public long dirtyFlags = -1;

    public ImportFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private ImportFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If mapBindings found no view for slot 10, the base gets null instead of a nested
        // binding, so code using that include must allow for null.
        super(bindingComponent, root, 0, (LinearLayout) bindings[15], (AppCompatTextView) bindings[2],
                (TextView) bindings[9],
                bindings[10] != null ? ItemLoadingBinding.bind((View) bindings[10]) : null,
                (ViewAnimator) bindings[7], (ListView) bindings[8], (ListView) bindings[3],
                (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4],
                (View) bindings[14], (ConstraintLayout) bindings[12], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[11], (ViewAnimator) bindings[0], (AppCompatTextView) bindings[13]);
        // Clears the lookup tags on ten views; mAnimatorList and mContentSwitcher are cleared here
        // but receive no listener below.
        mTitle
                .setTag(null);
        mHeaderText
                .setTag(null);
        mAnimatorList
                .setTag(null);
        mListLeft
                .setTag(null);
        mListRight
                .setTag(null);
        mActionText
                .setTag(null);
        mIconLeft
                .setTag(null);
        mIconRight
                .setTag(null);
        mSubtitle
                .setTag(null);
        mContentSwitcher
                .setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and zero in one locked step, so bits set during this pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AdapterView.OnItemClickListener itemClickHandler = mItemClickHandler;
        View.OnClickListener clickHandler = mClickHandler;

        // The bits are 0x1 for the item handler, 0x2 for the click handler and 0x4 for invalidateAll. 0x6 is
        // 0x2 | 0x4, so only a click handler change or a reset rebinds these six views.
        if ( (dirtyFlags & 0x6L) != 0L ) {

            mTitle
                    .setOnClickListener(clickHandler);
            mHeaderText
                    .setOnClickListener(clickHandler);
            mActionText
                    .setOnClickListener(clickHandler);
            mIconLeft
                    .setOnClickListener(clickHandler);
            mIconRight
                    .setOnClickListener(clickHandler);
            mSubtitle
                    .setOnClickListener(clickHandler);
        }
        // 0x5 is 0x1 | 0x4. For example, after only setItemClickHandler the flags are 0x1, so 0x1
        // & 0x6 is 0 and 0x1 & 0x5 is 1, and only the two lists are rebound.
        if ( (dirtyFlags & 0x5L) != 0L ) {

            mListLeft
                    .setOnItemClickListener(itemClickHandler);
            mListRight
                    .setOnItemClickListener(itemClickHandler);
        }
    }

    /**
     * ViewDataBinding skips executeBindings when this returns false, so any nonzero bit, including
     * the 0x4 from invalidateAll, keeps the pass alive.
     */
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
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped.
                // Because 0x4 passes both masks, both handlers are still reapplied.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setItemClickHandler(AdapterView.OnItemClickListener ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 2 here and id 1 in setClickHandler keep the two handlers' change notices
        // apart.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
