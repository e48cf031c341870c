/*
 * Data-binding base for a one-text layout; the constructor drops captionText, so only the root
 * view is kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {

    public AbstractSingleTextBinding(Object bindingComponent, View zOne, int zOneId, TextView captionText) {
        super(bindingComponent, zOne, zOneId);
    }

}
