/*
 * Declares the abstract binding for an info item layout. It holds six of the views its constructor
 * receives, plus a click listener that a subclass applies through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoLayoutBinding extends ViewDataBinding
{

    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;
    public final ImageView imageView;
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView valueView;
    public View.OnClickListener clickListener;

    /**
     * Fields are filled by parameter position, not by name. The third view becomes iconView, the
     * fourth imageView, the sixth subtitleView, the eighth detailView and the ninth valueView.
     */
    public ItemInfoLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView title,
            TextView badge, AppCompatImageView detailLayout, ImageView clickIcon, TextView container, TextView money,
            TextView state, TextView extra, TextView date, TextView section)
    {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title;
        this.iconView = detailLayout;
        this.imageView = clickIcon;
        this.subtitleView = money;
        this.valueView = date;
        this.detailView = extra;
    }

    public abstract void setClickListener(View.OnClickListener listener);

}
