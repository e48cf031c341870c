/*
 * Binds a profile panel: a header image, a nickname, a type text and a monitor found by id, a
 * title and an icon, an animator holding an included reload layout, and a loading item bound from
 * slot 4. One click handler goes to the include's root view, the title and the icon. The include
 * is the only child binding reset, polled and run with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvarix.monitor.library.view.MonitorView;

public class ProfileBinding2 extends RoundedInfoBaseBinding {

    /**
     * Ten slots: 0 is the root, 1 to 3 are tagged views, 4 is the loading item, 5 is the include
     * inside the view at slot 2, and 6 to 9 are views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(2,
                new String[]{"common_reload_layout"},
                new int[]{5},
                new int[]{R.layout.common_reload_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header_iv, 6);
        VIEWS_WITH_IDS.put(R.id.nickname_tv, 7);
        VIEWS_WITH_IDS.put(R.id.vip_type_tv, 8);
        VIEWS_WITH_IDS.put(R.id.monitor, 9);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long dirtyFlags = -1;

    public ProfileBinding2(androidx.databinding.DataBindingComponent bindingTarget, View root) {
        this(bindingTarget, root, ViewDataBinding.mapBindings(bindingTarget, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProfileBinding2(androidx.databinding.DataBindingComponent bindingTarget, View root, Object[] bindings) {
        super(bindingTarget, root, 1, (ClickableLayoutBindingBase) bindings[5]
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (RoundedImageView) bindings[6]
                , (MonitorView) bindings[9]
                , (TextView) bindings[7]
                , (ViewAnimator) bindings[2]
                , (TextView) bindings[8]
        );
        ViewDataBinding headerBinding = this.headerInclude;
        if (headerBinding != null) {
            // As a contained binding, the include routes its rebind requests through this binding.
            setContainedBinding(headerBinding);
        }
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 4 is bound only when present. The returned binding is not stored, so no later pass
        // here reaches it.
        if (bindings[4] != null) {
            ItemLoadingBinding.bind((View) bindings[4]);
        }
        this.flipper.setTag(null);
        // The root stores this binding under the data-binding tag for lookup from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full pass and 0x2 a changed handler. executeBindings tests both with 0x6.
            dirtyFlags = 0x4L;
        }
        // Resetting the include keeps hasPendingBindings true until the include has also run.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // The field is written before bit 0x2 is set, so a pass that sees the bit reads this
        // handler.
        this.clickListener = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed together under the lock, so a handler change after the copy
        // sets a new bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickListener;

        // Example: after setClickHandler the flags are 0x2, and 0x2 & 0x6 = 0x2, so the three
        // targets get the handler. After construction, 0x4 & 0x6 = 0x4 gives the same result.
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener goes to headerInclude.mRoot, the root of the include, and to both
            // text views.
            this.headerInclude.mRoot.setOnClickListener(clickHandler);
            this.titleText.setOnClickListener(clickHandler);
            this.iconView.setOnClickListener(clickHandler);
        }
        // The include runs after the setter, so its pending work is applied in this pass.
        executeBindingsOn(headerInclude);
    }

}
