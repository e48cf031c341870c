/*
 * Binds a scrollable login form of 16 slots, one of which holds the binding of an included layout
 * rather than a view. The constructor passes the views to MuxListBinding, clears their tags,
 * registers the include as a contained binding, attaches itself to the root and calls
 * invalidateAll, which also invalidates the include. On each executeBindings pass, the listener
 * from setClickListener goes to seven views and to the include through setClickHandler, after
 * which the include's own bindings are run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;
import com.drarorel.reader.core.view.MuxListView;

public class LoginFormBinding extends MuxListBinding
{


    public static final IncludedLayouts placeholderIds;

    static
    {
        // The size 16 matches the slot count later passed to mapBindings.
        placeholderIds = new IncludedLayouts(16);
        // Declares one include under slot 2: layout_other_login, whose binding is stored in slot
        // 9.
        placeholderIds.setIncludes(2, new String[] {"layout_other_login"}, new int[] {9}, new int[] {R.layout.layout_other_login});
    }

    public static final SparseIntArray sparseIds;

    static
    {
        sparseIds = new SparseIntArray();
        // Slots 10 to 15 are filled by id. Slots 0 to 8 come from binding tags, and slot 9 from
        // the include.
        sparseIds.put(R.id.view_login_user, 10);
        sparseIds.put(R.id.et_login_username, 11);
        sparseIds.put(R.id.et_login_password, 12);
        sparseIds.put(R.id.agree_box, 13);
        sparseIds.put(R.id.view_forgetpwd, 14);
        sparseIds.put(R.id.lv_logined_userinfo, 15);
    }

    public LoginFormBinding(DataBindingComponent component, View root) {
        // Passing the include table makes mapBindings put a binding object, not a plain view, into
        // slot 9, which the constructor casts to ShareIconsBaseBinding.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, placeholderIds, sparseIds));
    }

    private LoginFormBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1, (CheckBox) views[13], (TextView) views[5], (TextView) views[8], (Button) views[6], (TextView) views[7], (EditText) views[12], (AppCompatEditText) views[11], (ImageView) views[1], (ImageView) views[3], (ImageView) views[4], (MuxListView) views[15], (ShareIconsBaseBinding) views[9], (FrameLayout) views[14], (LinearLayout) views[2], (LinearLayout) views[10]);
        switchLabel.setTag(null);
        telHint.setTag(null);
        errorNotice.setTag(null);
        getCodeButton.setTag(null);
        telBgView.setTag(null);
        codeBgView.setTag(null);
        clearView.setTag(null);
        ((ScrollView) views[0]).setTag(null);

        // Registers the include as contained in this binding. Registration is skipped when no
        // include binding was mapped.
        ViewDataBinding binding = otherLoginBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }

        telLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets flags to 4 and invalidates the include as well. The first pass therefore sets the
        // seven view listeners and the include's handler even before setClickListener is called,
        // in which case the listener is null.
        invalidateAll();
    }

    /**
     * setClickListener sets bit 2 and invalidateAll sets bit 4, so mask 6 applies the listener on first bind
     * or on change. The include receives the same listener through its own setClickListener and is
     * then processed by executeBindingsOn on every pass. hasPendingBindings is true while this binding or the include has pending
     * flags.
     */
    @Override public boolean hasPendingBindings() {synchronized(this) {if (flags != 0) {return true;}}if (otherLoginBinding.hasPendingBindings()) {return true;}return false;}@Override public void executeBindings() {long dirtyFlags = 0;synchronized(this) {dirtyFlags = flags;flags = (long)0L;};View.OnClickListener local_clickListener = clickListener;if((dirtyFlags & 6L) != 0L)  {switchLabel.setOnClickListener(local_clickListener);telHint.setOnClickListener(local_clickListener);errorNotice.setOnClickListener(local_clickListener);getCodeButton.setOnClickListener(local_clickListener);telBgView.setOnClickListener(local_clickListener);codeBgView.setOnClickListener(local_clickListener);clearView.setOnClickListener(local_clickListener);otherLoginBinding.setClickHandler(local_clickListener);}executeBindingsOn(otherLoginBinding);}@Override public void invalidateAll() {synchronized(this) {flags = (long)4L;}otherLoginBinding.invalidateAll(); requestRebind();}@Override public void setClickListener(View.OnClickListener local_clickListener) {this.clickListener = local_clickListener;synchronized(this) {flags |= 2L;}notifyPropertyChanged(1);requestRebind();}public long flags = -1;
}
