/*
 * Concrete binding for the reading login screen with 24 slots. The constructor casts them to the
 * types the base expects and clears tags on the eight views that take clicks. One click listener
 * is stored, and when it changes or a full rebind is requested, executeBindings sets it on all
 * eight views at once; nothing else in the layout is bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class ReadingLoginBindingImpl extends AccountEditBinding {

    /**
     * Ids here fill slots 9 to 23; slots 0 to 8 are the root and views not looked up by id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.reading_login_back_layout, 9);
        VIEW_IDS.put(R.id.reading_login_logo, 10);
        VIEW_IDS.put(R.id.reading_login_title, 11);
        VIEW_IDS.put(R.id.login_username_layout, 12);
        VIEW_IDS.put(R.id.input_login_username, 13);
        VIEW_IDS.put(R.id.login_password_layout, 14);
        VIEW_IDS.put(R.id.input_login_password, 15);
        VIEW_IDS.put(R.id.reading_cnki_order, 16);
        VIEW_IDS.put(R.id.reading_cnki_route, 17);
        VIEW_IDS.put(R.id.reading_cnki_qq_left, 18);
        VIEW_IDS.put(R.id.reading_cnki_tel_left, 19);
        VIEW_IDS.put(R.id.reading_cnki_route_divider, 20);
        VIEW_IDS.put(R.id.reading_cnki_logo, 21);
        VIEW_IDS.put(R.id.reading_cnki_divider, 22);
        VIEW_IDS.put(R.id.reading_cnki_text, 23);
    }
    // bit 0: click listener changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public ReadingLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the array size, covering slots 0 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_IDS));
    }
    private ReadingLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 15 comes
        // first and slot 11 last, so reordering them would put views into the wrong fields.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[15]
            , (AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (View) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[18]
            , (LinearLayoutCompat) bindings[17]
            , (View) bindings[20]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[11]
        );
        // The eight views cleared here are the same ones that receive the listener in
        // executeBindings.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.lastIcon.setTag(null);
        // Tagging the root with this binding lets the library find it again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 0x2 so the first executeBindings applies the listener, even while it
        // is still null.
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
        // 0x3 matches either the listener bit 0x1 or the full-rebind bit 0x2; for example, after
        // setClickListener alone the flags are 0x1 and all eight views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
        // All eight views share one listener, so it has to tell them apart by the clicked view.
        this.firstIcon.setOnClickListener(clickListener);
        this.secondIcon.setOnClickListener(clickListener);
        this.thirdIcon.setOnClickListener(clickListener);
        this.label1.setOnClickListener(clickListener);
        this.label2.setOnClickListener(clickListener);
        this.label3.setOnClickListener(clickListener);
        this.label4.setOnClickListener(clickListener);
        this.lastIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is the one each binding here reports for its click listener.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
