/*
 * Binds a panel whose animator holds three included layouts and gives one click handler to the
 * close icon and to two of those includes. The constructor maps an 8-slot array, passes the views
 * and includes to the base, registers the includes and triggers a first pass. setClickHandler and
 * invalidateAll record work as bits in dirtyFlags. executeBindings takes and clears them under the
 * lock, applies the handler when either bit is set, and then runs all three includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class LogoutAccountBinding3 extends PanelBaseBinding {

    /**
     * Eight slots: 0 is the root, 1 and 2 are tagged views, 3 to 5 are the includes inside the
     * view at slot 2, and 6 and 7 are views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(2,
                new String[]{"activity_logout_account_alert", "include_logout_verify", "include_logout_failure"},
                new int[]{3, 4, 5},
                new int[]{R.layout.activity_logout_account_alert, R.layout.include_logout_verify, R.layout.include_logout_failure});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.logout_account_title, 6);
        VIEWS_WITH_IDS.put(R.id.logout_select, 7);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value.
     */
    public long dirtyFlags = -1;

    public LogoutAccountBinding3(androidx.databinding.DataBindingComponent bindingTarget, View root) {
        this(bindingTarget, root, ViewDataBinding.mapBindings(bindingTarget, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private LogoutAccountBinding3(androidx.databinding.DataBindingComponent bindingTarget, View root, Object[] bindings) {
        super(bindingTarget, root, 3, (AppCompatImageView) bindings[1]
                , (ViewAnimator) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AgreementBinding) bindings[3]
                , (SingleTextBaseBinding) bindings[5]
                , (FrameLayout) bindings[7]
                , (LoginBinding2) bindings[4]
        );
        // Clearing these tags removes the markers that mapBindings used to find the views.
        this.closeIcon.setTag(null);
        this.flipper.setTag(null);
        ViewDataBinding logoutBinding = this.logoutInclude;
        if (logoutBinding != null) {
            setContainedBinding(logoutBinding);
        }
        // The share-icon include never receives the click handler in executeBindings, but it is still reset in
        // invalidateAll and polled in hasPendingBindings.
        ViewDataBinding iconBinding = this.shareIconInclude;
        if (iconBinding != null) {
            setContainedBinding(iconBinding);
        }
        ViewDataBinding textBinding = this.shareTextInclude;
        if (textBinding != null) {
            setContainedBinding(textBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // The root carries this binding under the data-binding tag, so it can be looked up from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks a full pass and 0x8 a changed handler. executeBindings tests both with 0x18.
            dirtyFlags = 0x10L;
        }
        // Resetting each include keeps hasPendingBindings true until every include has run as
        // well.
        logoutInclude.invalidateAll();
        shareTextInclude.invalidateAll();
        shareIconInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are polled in a fixed order, and the first pending one returns true.
        if (logoutInclude.hasPendingBindings()) {
            return true;
        }
        if (shareTextInclude.hasPendingBindings()) {
            return true;
        }
        if (shareIconInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickListener = clickHandler;
        synchronized (this) {
            // The handler bit 0x8 and the full-pass bit 0x10 together form the 0x18 mask in executeBindings.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a handler change made after the copy
        // sets a new bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickListener;

        // Example: right after construction the flags are 0x10, and 0x10 & 0x18 = 0x10, so the
        // close icon and both includes get the current handler, even a null one.
        if ((dirtyFlags & 0x18L) != 0) {
            this.closeIcon.setOnClickListener(clickHandler);
            this.logoutInclude.setClickListener(clickHandler);
            this.shareTextInclude.setClickListener(clickHandler);
        }
        // The includes run after the setters, so anything the setters leave pending is applied in
        // the same pass.
        executeBindingsOn(logoutInclude);
        executeBindingsOn(shareTextInclude);
        executeBindingsOn(shareIconInclude);
    }

}
