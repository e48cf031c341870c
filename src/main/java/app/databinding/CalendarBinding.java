/*
 * Abstract data-binding base holding typed references to a CalendarView and the header views
 * around it. The constructor hands its first three arguments to ViewDataBinding and keeps nine of
 * the views, renaming several. Concrete subclasses implement setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import calendar.CalendarView;

public abstract class CalendarBinding extends ViewDataBinding {

    /**
     * A compile-time constant, so any class that reads it has the value 0 inlined and must be
     * recompiled if the value changes.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * headerLayout, leftTag and rightTag are not stored. weekText, monthText and todayText come
     * from rightTitle, rightSubtitle and rightButton.
     */
    public CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        CalendarView calendarView, ConstraintLayout containerLayout, 
        ConstraintLayout headerLayout, AppCompatTextView leftTitle, 
        AppCompatTextView leftSubtitle, AppCompatTextView leftTag, 
        AppCompatImageView leftIcon, AppCompatImageView rightIcon, 
        AppCompatTextView rightTitle, AppCompatTextView rightSubtitle, 
        AppCompatTextView rightTag, AppCompatTextView rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.containerLayout = containerLayout;
        this.titleText = leftTitle;
        this.subtitleText = leftSubtitle;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.weekText = rightTitle;
        this.monthText = rightSubtitle;
        this.todayText = rightButton;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public @NonNull final CalendarView calendarView;

    public @NonNull final ConstraintLayout containerLayout;

    public final @NonNull AppCompatTextView titleText;

    public final @NonNull AppCompatTextView subtitleText;

    public final @NonNull AppCompatImageView leftIcon;

    public final @NonNull AppCompatImageView rightIcon;

    public final @NonNull AppCompatTextView weekText;

    public final @NonNull AppCompatTextView monthText;

    public final @NonNull AppCompatTextView todayText;

    public View.OnClickListener clickListener;
}
