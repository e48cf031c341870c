/*
 * Binds the journal-detail home screen and routes one click listener to ten of its views.
 * Twenty-one views with ids fill slots 11 to 31 of a 32-slot array, and the coordinator-layout
 * root plus ten tagged views fill slots 0 to 10; the superclass receives the slots and exposes
 * them as fields. setClickHandler stores the listener, sets bit 0x1 and requests a rebind;
 * executeBindings reads and clears the bits under the lock and, if bit 0x1 or 0x2 was set,
 * attaches the listener to all ten views at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.drarorel.reader.R;

public class JournalDetailHomeBinding extends PageDetailBinding {

    /**
     * Ids map to slots 11 to 31; slots 0 to 10 are left for views found by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.journal_detail_home_bar, 11);
        sViewsWithIds.put(R.id.journal_detail_home_bg, 12);
        sViewsWithIds.put(R.id.journal_detail_home_top_view, 13);
        sViewsWithIds.put(R.id.journal_detail_home_name_layout, 14);
        sViewsWithIds.put(R.id.journal_detail_home_name, 15);
        sViewsWithIds.put(R.id.journal_detail_home_year, 16);
        sViewsWithIds.put(R.id.journal_detail_home_tags, 17);
        sViewsWithIds.put(R.id.journal_detail_home_net, 18);
        sViewsWithIds.put(R.id.journal_detail_home_exclusive, 19);
        sViewsWithIds.put(R.id.journal_detail_home_core, 20);
        sViewsWithIds.put(R.id.journal_detail_home_awards, 21);
        sViewsWithIds.put(R.id.journal_detail_home_sci, 22);
        sViewsWithIds.put(R.id.journal_detail_home_cssci, 23);
        sViewsWithIds.put(R.id.journal_detail_home_ei, 24);
        sViewsWithIds.put(R.id.journal_detail_home_collection, 25);
        sViewsWithIds.put(R.id.journal_detail_home_bottom_line, 26);
        sViewsWithIds.put(R.id.journal_detail_home_info_right, 27);
        sViewsWithIds.put(R.id.journal_detail_home_chart_right, 28);
        sViewsWithIds.put(R.id.journal_detail_home_subject_right, 29);
        sViewsWithIds.put(R.id.journal_detail_home_author_right, 30);
        sViewsWithIds.put(R.id.journal_detail_home_content, 31);
    }

    // Bit 0x1: click handler changed; bit 0x2: full rebind requested.
    public long dirtyFlags = -1L;

    public JournalDetailHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 slots cover indexes 0 to 31; adding an id mapped past 31 would need a larger count
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    private JournalDetailHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so slots are not passed in sequence;
        // for example slot 9 comes first, and slot 0, the root, is not passed at all.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (View) bindings[30]
                , (android.widget.TextView) bindings[21]
                , (com.google.android.material.appbar.AppBarLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (View) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (View) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (android.widget.FrameLayout) bindings[3]
                , (com.lanvarix.monitor.library.view.MonitorView) bindings[31]
                , (android.widget.TextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ViewAnimator) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (View) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (com.google.android.flexbox.FlexboxLayout) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (View) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.google.android.flexbox.FlexboxLayout) bindings[17]
                , (View) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                );
        // Clears the binding tags on the ten views that executeBindings later wires; the root's
        // tag is cleared separately below.
        this.titleText.setTag(null);
        this.actionOne.setTag(null);
        this.actionTwo.setTag(null);
        this.frameContainer.setTag(null);
        this.arrowIcon.setTag(null);
        this.viewAnimator.setTag(null);
        this.labelOne.setTag(null);
        this.valueOne.setTag(null);
        this.linkText.setTag(null);
        this.footerText.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 flags with 0x2, so the first pass attaches the still-null
        // handler to the ten views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so bits set by a concurrent
        // setClickHandler are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // All ten views receive the same listener instance, so a handler that needs to know which
        // view was clicked has to check the View argument it is given.
        if ((dirtyFlags & 0x3L) != 0) {
                this.titleText.setOnClickListener(clickHandler);
                this.actionOne.setOnClickListener(clickHandler);
                this.actionTwo.setOnClickListener(clickHandler);
                this.frameContainer.setOnClickListener(clickHandler);
                this.arrowIcon.setOnClickListener(clickHandler);
                this.viewAnimator.setOnClickListener(clickHandler);
                this.labelOne.setOnClickListener(clickHandler);
                this.valueOne.setOnClickListener(clickHandler);
                this.linkText.setOnClickListener(clickHandler);
                this.footerText.setOnClickListener(clickHandler);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including bits not yet taken by executeBindings, means work is
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is announced to registered callbacks before the rebind is requested.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
