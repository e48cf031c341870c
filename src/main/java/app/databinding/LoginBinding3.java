/*
 * Binds a login layout of 26 slots. Ten views are found through the id table and the rest through
 * binding tags, and all are passed in a fixed order to LoginBaseBinding. The constructor clears
 * the binding tags, attaches the binding to the root and calls invalidateAll, which writes 4 to
 * flags and requests a rebind. executeBindings then copies and clears the flags under the lock and
 * resets the click listeners of fourteen views and the list's item listener.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;

public class LoginBinding3 extends LoginBaseBinding
{


    public static final SparseIntArray sparseIds;

    static
    {
        sparseIds = new SparseIntArray();
        // Slots 16 to 25 are filled by id. Slots 0 to 15 are left for views that carry binding
        // tags.
        sparseIds.put(R.id.login_title_bar, 16);
        sparseIds.put(R.id.login_divider, 17);
        sparseIds.put(R.id.login_user_layout, 18);
        sparseIds.put(R.id.input_login_username, 19);
        sparseIds.put(R.id.login_drop_button, 20);
        sparseIds.put(R.id.login_pwd_layout, 21);
        sparseIds.put(R.id.input_login_password, 22);
        sparseIds.put(R.id.agree_box, 23);
        sparseIds.put(R.id.forget_pwd_layout, 24);
        sparseIds.put(R.id.other_way_login, 25);
    }

    public LoginBinding3(DataBindingComponent component, View root) {
        // The array needs 26 entries because the highest slot in the id table is 25.
        this(component, root, ViewDataBinding.mapBindings(component, root, 26, null, sparseIds));
    }

    private LoginBinding3(DataBindingComponent component, View root, Object[] views) {
        // Slot order example: slot 9 is the login button, 13 the user icon, 12 the password icon
        // and 15 the user list. The base constructor takes them by position, not by type.
        super(component, root, 0, (CheckBox) views[23], (TextView) views[7], (TextView) views[6], (FrameLayout) views[24], (EditText) views[22], (EditText) views[19], (AppCompatImageView) views[1], (Button) views[9], (ImageView) views[13], (ImageView) views[12], (ImageView) views[14], (View) views[17], (ImageView) views[20], (FrameLayout) views[3], (TextView) views[10], (ImageView) views[4], (LinearLayout) views[21], (TextView) views[11], (ConstraintLayout) views[16], (LinearLayout) views[18], (ImageView) views[2], (ImageView) views[5], (TextView) views[25], (TextView) views[8], (MuxListView) views[15]);
        // Removes the binding tag from each view that gets a field, after mapBindings has read
        // those tags.
        titleText.setTag(null);
        subtitleText.setTag(null);
        dropIcon.setTag(null);
        loginButton.setTag(null);
        userIcon.setTag(null);
        passwordIcon.setTag(null);
        clearIcon.setTag(null);
        userLayout.setTag(null);
        forgetPwdText.setTag(null);
        eyeIcon.setTag(null);
        otherWayText.setTag(null);
        agreeIcon.setTag(null);
        closeIcon.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        registerText.setTag(null);
        userList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * This class has no click variable, so executeBindings only ever sets listeners to null. invalidateAll sets bit 4,
     * which passes both mask 5 and mask 6, so the first pass clears the view click listeners and
     * the list item listener. No method in this class sets bits 1 or 2.
     */
    @Override public boolean hasPendingBindings() {synchronized(this) {if (flags != 0) {return true;}}return false;}@Override public void executeBindings() {long dirtyFlags = 0;synchronized(this) {dirtyFlags = flags;flags = (long)0L;};if((dirtyFlags & 5L) != 0L)  {titleText.setOnClickListener(null);subtitleText.setOnClickListener(null);dropIcon.setOnClickListener(null);loginButton.setOnClickListener(null);userIcon.setOnClickListener(null);passwordIcon.setOnClickListener(null);clearIcon.setOnClickListener(null);userLayout.setOnClickListener(null);forgetPwdText.setOnClickListener(null);eyeIcon.setOnClickListener(null);otherWayText.setOnClickListener(null);agreeIcon.setOnClickListener(null);closeIcon.setOnClickListener(null);registerText.setOnClickListener(null);}if((dirtyFlags & 6L) != 0L)  {userList.setOnItemClickListener(null);}}@Override public void invalidateAll() {synchronized(this) {flags = (long)4L;}; requestRebind();}public long flags = -1;
}
