/*
 * Binds the journal detail screen: a top bar with back, share and close icons, and a view flipper
 * holding an included home page, a loading view and a reload layout. The constructor maps eleven
 * slots, registers the two nested bindings and clears binding tags. setClickListener stores one
 * listener and sets bit 0x2; executeBindings then hands that listener to the three top-bar icons,
 * the home page binding and the reload layout before flushing both nested bindings. invalidateAll
 * and hasPendingBindings reach the nested bindings as well as this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class JournalDetailBinding extends JournalDetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        // Both includes are children of slot 1, the flipper, and their bindings go to slots 6 and
        // 7.
        includes.setIncludes(1, new String[]{"include_journal_detail_home", "common_reload_layout"}, new int[]{6, 7}, new int[]{R.layout.include_journal_detail_home, R.layout.common_reload_layout});
        viewIdMap = new SparseIntArray();
        // These three top-bar views are found by id rather than by binding tag.
        viewIdMap.put(R.id.journal_detail_home_top_bar, 8);
        viewIdMap.put(R.id.journal_detail_home_title, 9);
        viewIdMap.put(R.id.journal_detail_home_line, 10);
    }

    // views
    public final ClickableLayoutBindingBase reloadLayout;

    public JournalDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private JournalDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed on: 6 home binding, 2 back, 10 title line, 4 share, 3 close, 1
        // flipper, 9 title text, 8 top bar.
        super(bindingComponent, root, 1, (PageDetailBinding) bindings[6], (AppCompatImageView) bindings[2],
                (View) bindings[10], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3],
                (ViewAnimator) bindings[1], (AppCompatTextView) bindings[9], (ConstraintLayout) bindings[8]);
        if (this.journalHomeBinding != null) {
            setContainedBinding(this.journalHomeBinding);
        }
        this.topBarBack.setTag(null);
        this.topBarShare.setTag(null);
        this.topBarClose.setTag(null);
        this.contentFlipper.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 5 is the loading view; it is bound once through ItemLoadingBinding and the result
        // is not kept, so it takes no part in later passes.
        if (bindings[5] != null) {
            ItemLoadingBinding.bind((View) bindings[5]);
        }
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[7];
        if (this.reloadLayout != null) {
            setContainedBinding(this.reloadLayout);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with only bit 0x4 so the first pass wires every listener target.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a listener set during the pass keeps its bit for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandlerCommand = clickListener;

        // Bit 0x2 is the listener change and 0x4 a full invalidate; flags 0x2 give 0x2 & 0x6 =
        // 0x2, so all five targets get the current listener, possibly null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.journalHomeBinding.setClickHandler(clickHandlerCommand);
            this.topBarBack.setOnClickListener(clickHandlerCommand);
            this.topBarShare.setOnClickListener(clickHandlerCommand);
            this.topBarClose.setOnClickListener(clickHandlerCommand);
            this.reloadLayout.setClickHandler(clickHandlerCommand);
        }
        // Flushed after the handlers are passed down, so both nested bindings apply their new
        // handler in this pass.
        executeBindingsOn(this.journalHomeBinding);
        executeBindingsOn(this.reloadLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding also counts.
        if (journalHomeBinding.hasPendingBindings()) {
            return true;
        }
        if (reloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls inside the 0x6 mask, so the next pass rewires every target.
                this.dirtyFlags = 0x4L;
        }
        journalHomeBinding.invalidateAll();
        reloadLayout.invalidateAll();
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
