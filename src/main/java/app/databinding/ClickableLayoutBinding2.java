package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Click listener set here must also be recorded as a dirty flag by the subclass, or the next executeBindings
 * pass keeps the old listener.
 */
public abstract class ClickableLayoutBinding2 extends ViewDataBinding
{


    public ClickableLayoutBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }


    public final LinearLayoutCompat container;

    public abstract void setClickListener(View.OnClickListener variable);

    public View.OnClickListener clickListener;

}
