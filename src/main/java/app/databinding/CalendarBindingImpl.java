/*
 * Binds the calendar layout. A 12-slot view array is unpacked into CalendarBinding's fields, which
 * cover the CalendarView, the start and end time labels, and the two icons and two texts that take
 * clicks. setClickListener or invalidateAll marks dirtyFlags under the lock and requests a rebind.
 * executeBindings then clears the flags and applies one shared listener to the left icon, right
 * icon, week text and today text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import calendar.CalendarView;

public class CalendarBindingImpl extends CalendarBinding {

    /**
     * Slots 5 to 11 are found by these ids; slots 0 to 4 hold the root and the four views carrying
     * binding markers.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.drarorel.reader.R.id.calendar_time_holder, 5);
        sViewsWithIds.put(com.drarorel.reader.R.id.start_time_desc, 6);
        sViewsWithIds.put(com.drarorel.reader.R.id.start_time, 7);
        sViewsWithIds.put(com.drarorel.reader.R.id.end_time_desc, 8);
        sViewsWithIds.put(com.drarorel.reader.R.id.end_time, 9);
        sViewsWithIds.put(com.drarorel.reader.R.id.current_month, 10);
        sViewsWithIds.put(com.drarorel.reader.R.id.calendar, 11);
    }

    // bit 0: click listener changed, bit 1: everything invalidated
    public long dirtyFlags = -1L;

    public CalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 12 covers indices 0 to 11, the highest being the CalendarView at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CalendarView) bindings[11], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]);
        // Only the root and the four clickable views have their marker tags cleared; the id-mapped
        // views are left as they are.
        this.containerLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.weekText.setTag(null);
        this.todayText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        android.view.View.OnClickListener listener = clickListener;

        // Bit 0 or bit 1 set means all four views get the current listener, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftIcon.setOnClickListener(listener);
            this.rightIcon.setOnClickListener(listener);
            this.weekText.setOnClickListener(listener);
            this.todayText.setOnClickListener(listener);
        }
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener Listener) {
        this.clickListener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
