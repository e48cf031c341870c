/*
 * Concrete binding for the card bag screen, whose root ViewAnimator includes four layouts:
 * loading, content, reload and blank. The constructor maps them into a five-slot array and
 * registers each included binding as a child. One click listener is stored here and, when its bit
 * or the full-rebind bit is set, handed to the content, reload and blank bindings. Every
 * executeBindings pass then runs all four child bindings, and hasPendingBindings and invalidateAll
 * also cover the children.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class CardBagBindingImpl extends AbstractCardBagBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The includes hang off slot 0 and take slots 1 to 4 in the listed order, which is why
        // bindings[2] is the content binding.
        INCLUDES.setIncludes(0, new String[]{"common_loading_layout", "layout_card_bag_content", "common_reload_layout", "layout_card_bag_blank"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.common_loading_layout, R.layout.layout_card_bag_content, R.layout.common_reload_layout, R.layout.layout_card_bag_blank});
    }
    // bit 1: click listener changed, bit 2: full rebind
    public long dirtyFlags = -1L;
    public final BlankLayoutBinding loadingLayout;
    public final ClickableLayoutBindingBase reloadLayout;
    public final ClickableLayoutBinding2 blankLayout;

    public CardBagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so each slot is either the root or one of the four includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, null));
    }
    private CardBagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ViewAnimator) bindings[0]
            , (MonitorTextBinding) bindings[2]
        );
        this.animator.setTag(null);
        setContainedBinding(this.cardBagContent);
        this.loadingLayout = (BlankLayoutBinding) bindings[1];
        if (loadingLayout != null) setContainedBinding(this.loadingLayout);
        this.reloadLayout = (ClickableLayoutBindingBase) bindings[3];
        if (reloadLayout != null) setContainedBinding(this.reloadLayout);
        this.blankLayout = (ClickableLayoutBinding2) bindings[4];
        if (blankLayout != null) setContainedBinding(this.blankLayout);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x6 covers the listener bit 0x2 and the full-rebind bit 0x4; after construction the
        // flags are 0x4, so the listener, null until set, is applied on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
        this.cardBagContent.setClickListener(clickListener);
        // The reload binding takes the listener through setClickHandler rather than
        // setClickListener.
        this.reloadLayout.setClickHandler(clickListener);
        this.blankLayout.setClickListener(clickListener);
        }
        // Children run on every pass, even when this binding's own flags were clear, so their own
        // pending changes still get applied.
        executeBindingsOn(this.loadingLayout);
        executeBindingsOn(this.cardBagContent);
        executeBindingsOn(this.reloadLayout);
        executeBindingsOn(this.blankLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any of the four children has some, checking in
        // declaration order and stopping at the first hit.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (cardBagContent.hasPendingBindings()) {
            return true;
        }
        if (reloadLayout.hasPendingBindings()) {
            return true;
        }
        if (blankLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        loadingLayout.invalidateAll();
        cardBagContent.invalidateAll();
        reloadLayout.invalidateAll();
        blankLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }


}
