/*
 * Abstract binding for a layout with a guider view and a container, holding one click handler. The
 * subclass maps the views, and its setter marks a dirty bit so the handler reaches the container
 * on the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.widget.guiderview.GuiderView;

public abstract class GuiderBinding extends ViewDataBinding {

    // variables
    public View.OnClickListener clickHandler;
    // views
    public final GuiderView guiderView;
    public final LinearLayout guideContainer;

    public GuiderBinding(Object bindingComponent, View root, int localFieldCount
            , GuiderView guiderView
            , LinearLayout guideContainer
            , GridView guideGrid
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guiderView = guiderView;
        this.guideContainer = guideContainer;
    }

    /**
     * Implementations store the handler, set a dirty bit under the lock and request a rebind.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
