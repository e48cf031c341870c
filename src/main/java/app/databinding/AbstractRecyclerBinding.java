/*
 * Abstract data-binding holder for a page with a back icon, title and subtitle texts, an action
 * text and a RecyclerView; a subclass implements setClickListener to store and apply the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;

    public final View divider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final AppCompatTextView actionText;

    public final RecyclerView recyclerView;

    public View.OnClickListener clickListener;

    /**
     * page is accepted but not stored; captionText becomes titleText and indicatorText becomes
     * subtitleText, so look these views up under the field names.
     */
    public AbstractRecyclerBinding(Object bindingComponent, View zOne, int zOneId, AppCompatImageView mBackIcon, ConstraintLayout page, View divider, TextView captionText, TextView indicatorText, AppCompatTextView actionText, RecyclerView recyclerView) {
        super(bindingComponent, zOne, zOneId);
        this.backIcon = mBackIcon;
        this.divider = divider;
        this.titleText = captionText;
        this.subtitleText = indicatorText;
        this.actionText = actionText;
        this.recyclerView = recyclerView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

}
