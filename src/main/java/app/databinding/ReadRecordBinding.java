/*
 * Binds a list screen whose ViewAnimator contains three included layouts, and sends one click
 * listener to the header include, the LinearLayout and the TextView. The constructor maps nine
 * slots, registers the included bindings as children with setContainedBinding, and invalidates
 * itself along with every child. invalidateAll, hasPendingBindings and executeBindings all walk
 * the same three children, so a rebind of this binding also flushes their pending work after its
 * own views are updated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drarorel.reader.R;

public class ReadRecordBinding extends ListHeaderBinding {

    /**
     * Declares that the view in slot 3 contains three include tags, whose bindings land in slots
     * 4, 5 and 6 in the order of the layout names and ids listed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots: root 0, plain views 1 to 3, the three includes 4 to 6, and the id-mapped top
        // bar and divider at 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3
                , new String[]{"common_loading_layout", "include_read_record_detail", "common_reload_layout"}
                , new int[]{4, 5, 6}
                , new int[]{R.layout.common_loading_layout, R.layout.include_read_record_detail, R.layout.common_reload_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.read_record_top_bar, 7);
        sViewsWithIds.put(R.id.read_record_divider, 8);
    }

    @NonNull
    public final BlankLayoutBinding readRecordDetail;
    @NonNull
    public final ClickableLayoutBindingBase commonReload;
    /**
     * 0x2 marks a new listener and 0x4 a full invalidate, following the flag mapping below; the
     * start value -1 keeps work pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ReadRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReadRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 here, but onFieldChange still returns false for every field.
        super(bindingComponent, root, 1
                , ((RecordSearchBindingBase) bindings[5])
                , ((LinearLayout) bindings[1])
                , ((View) bindings[8])
                , ((TextView) bindings[2])
                , ((ViewAnimator) bindings[3])
                , ((ConstraintLayout) bindings[7])
        );
        // Registers the header include as a child so its rebind requests go through this binding.
        setContainedBinding(this.header);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding in slot 4 is stored as readRecordDetail and the one in slot 6 as
        // commonReload; each is registered as a child right after it is assigned.
        this.readRecordDetail = ((BlankLayoutBinding) bindings[4]);
        setContainedBinding(this.readRecordDetail);
        this.commonReload = ((ClickableLayoutBindingBase) bindings[6]);
        setContainedBinding(this.commonReload);
        this.layout.setTag(null);
        this.mTextView.setTag(null);
        this.animator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Exactly 0x4, which passes the 0x6 mask, so the next pass always sends the stored
            // listener.
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated as well, so a full invalidate also marks every included layout
        // dirty.
        readRecordDetail.invalidateAll();
        header.invalidateAll();
        commonReload.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, checked in the order readRecordDetail, header,
        // commonReload.
        if (readRecordDetail.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (commonReload.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is accepted; other ids return false, and a wrongly typed object for id 1 fails
        // the cast.
        boolean variableSet = true;
        // 1 is the variable id of the click listener
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Example: flags 0x4 become 0x6 here; the next pass sees a nonzero 0x6 mask, sends the
        // listener and leaves 0.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under one lock so a concurrent setter's bit lands in this pass or
            // the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // The header gets the listener through its own setClickHandler instead of a view setter.
        // After construction the flags are 0x4, so the first pass sends the still-null listener to
        // all three targets.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setClickHandler(clickListener);
            this.layout.setOnClickListener(clickListener);
            this.mTextView.setOnClickListener(clickListener);
        }
        // Children run after the header has been given the listener, so whatever the header
        // records in setClickHandler is already in place when its own bindings run.
        executeBindingsOn(readRecordDetail);
        executeBindingsOn(header);
        executeBindingsOn(commonReload);

    }

    /* flag mapping
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
