/*
 * Wraps a root view as a binding with no view fields; bind rejects null and casts the view to
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class ItemLoadingBinding
{

    public ItemLoadingBinding(LinearLayout rootView)
    {
    }

    public static ItemLoadingBinding bind(View rootView)
    {
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }
        return new ItemLoadingBinding((LinearLayout) rootView);
    }

}
