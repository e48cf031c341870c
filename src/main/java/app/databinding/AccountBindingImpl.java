/*
 * Binds the account screen layout. mapBindings splits the inflated view tree into a 42-slot array,
 * the private constructor hands those slots to PersonalCenterBinding as typed views, and one
 * shared View.OnClickListener is pushed onto 21 of them. dirtyFlags and the inherited
 * clickListener field are the state shared between calls. setClickListener and invalidateAll set
 * bits under the object's lock and then ask for a rebind. executeBindings later takes and clears
 * those bits and applies the listener. The constructor leaves bit 1 set, so a listener given
 * before the first rebind is applied in that first full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

/**
 * Fills in the PersonalCenterBinding view fields and implements its rebind cycle; the listener
 * itself lives in the inherited clickListener field.
 */
public class AccountBindingImpl extends PersonalCenterBinding {

    /**
     * Maps layout view ids to array slots 22 through 41, which mapBindings fills by id; the lower
     * slots come from the layout's binding markers, with slot 0 the root ScrollView.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_status, 22);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_switch, 23);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_login_register_tv, 24);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_default_org, 25);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_username, 26);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_student, 27);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_org_layout, 28);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_org_name, 29);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_next, 30);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_balance, 31);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_vip_content, 32);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_indicator_01_layout, 33);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_indicator_01_view, 34);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_open_vip_icon, 35);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_open_vip_desc, 36);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_vip_now_open, 37);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_vip_notice, 38);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_indicator_02_layout, 39);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_indicator_02_view, 40);
        sViewsWithIds.put(com.drarorel.reader.R.id.account_activity_null, 41);
    }

    // bit 0: click listener changed, bit 1: everything invalidated
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks root once and returns an array of 42 slots, indices 0 to 41, which the
     * private constructor unpacks; the size must cover the highest slot used, 41.
     */
    public AccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
    }

    private AccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so no change listeners are registered. Each
        // cast assumes the view at that slot has that type, or a ClassCastException results.
        // Arguments follow the PersonalCenterBinding parameter order rather than slot order; slot
        // 31 comes first, for example.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[31],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (de.hdodenhof.circleimageview.CircleImageView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.TextView) bindings[25],
                (androidx.appcompat.widget.AppCompatTextView) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[18],
                (android.widget.RelativeLayout) bindings[33], (android.view.View) bindings[34], (android.widget.RelativeLayout) bindings[39],
                (android.view.View) bindings[40], (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[24],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatImageView) bindings[30],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[41],
                (androidx.appcompat.widget.AppCompatTextView) bindings[36], (androidx.appcompat.widget.AppCompatImageView) bindings[35],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[28], (androidx.appcompat.widget.AppCompatTextView) bindings[29],
                (androidx.appcompat.widget.AppCompatTextView) bindings[17], (androidx.appcompat.widget.LinearLayoutCompat) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[21],
                (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (android.view.View) bindings[22], (android.widget.TextView) bindings[27],
                (android.widget.ViewAnimator) bindings[23], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (de.hdodenhof.circleimageview.CircleImageView) bindings[4], (android.widget.TextView) bindings[26],
                (androidx.recyclerview.widget.RecyclerView) bindings[32], (androidx.recyclerview.widget.RecyclerView) bindings[38],
                (androidx.appcompat.widget.AppCompatImageView) bindings[37], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]);
        // Clearing each tag removes the marker mapBindings matched. Only the 21 views that later
        // get the listener, plus the root ScrollView, are cleared here.
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.itemText4.setTag(null);
        this.eighthText.setTag(null);
        this.labelText.setTag(null);
        this.avatarIcon.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        this.itemText1.setTag(null);
        this.eleventhText.setTag(null);
        this.statusText.setTag(null);
        this.itemText3.setTag(null);
        this.countText.setTag(null);
        this.itemText2.setTag(null);
        this.profileLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.actionBar.setTag(null);
        this.rootLayout.setTag(null);
        this.badgeImage.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding tag on root is what lets
        // DataBindingUtil.getBinding(root) find it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 0x2, so the first executeBindings runs the full pass even if
        // setClickListener is never called; the listener applied then is null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen; any
        // nonzero value means a pass is owed.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: a full pass covers the listener bit too, so dropping a
            // pending 0x1 loses nothing.
            dirtyFlags = 0x2L;
        }
        // Schedules a later executeBindings rather than updating views now.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking the snapshot and resetting the field happen in one locked step. A bit set after
        // the reset, for example by setClickListener during this pass, stays in the field and
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once into a local, so every view below gets the same listener even if
        // the field is reassigned meanwhile.
        android.view.View.OnClickListener listener = clickListener;

        // The 0x3 mask tests both bits: 0x1 after setClickListener and 0x2 after invalidateAll.
        // For example, 0x2 & 0x3 = 0x2, which is nonzero, so the listener is applied. A null
        // listener is applied as well, which removes an earlier one from each view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.secondText.setOnClickListener(listener);
            this.thirdText.setOnClickListener(listener);
            this.itemText4.setOnClickListener(listener);
            this.eighthText.setOnClickListener(listener);
            this.labelText.setOnClickListener(listener);
            this.avatarIcon.setOnClickListener(listener);
            this.fourthText.setOnClickListener(listener);
            this.fifthText.setOnClickListener(listener);
            this.sixthText.setOnClickListener(listener);
            this.seventhText.setOnClickListener(listener);
            this.itemText1.setOnClickListener(listener);
            this.eleventhText.setOnClickListener(listener);
            this.statusText.setOnClickListener(listener);
            this.itemText3.setOnClickListener(listener);
            this.countText.setOnClickListener(listener);
            this.itemText2.setOnClickListener(listener);
            this.profileLayout.setOnClickListener(listener);
            this.cardLayout.setOnClickListener(listener);
            this.actionBar.setOnClickListener(listener);
            this.rootLayout.setOnClickListener(listener);
            this.badgeImage.setOnClickListener(listener);
        }
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener Listener) {
        // The field is written before the bit is set; executeBindings reads the field only after
        // taking the bits, so it sees this listener.
        this.clickListener = Listener;
        synchronized (this) {
            // OR keeps a pending 0x2, so a requested full pass is not narrowed to the listener
            // bit.
            dirtyFlags |= 0x1L;
        }
        // Raises a property change for id 1 to any registered OnPropertyChangedCallback.
        notifyPropertyChanged(1);
        // Until the requested pass runs, the views keep their previous listener.
        super.requestRebind();
    }

}
