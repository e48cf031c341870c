/*
 * Holds final references to three TextViews of one layout, a mutable click listener field and an
 * abstract setter that a subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public View.OnClickListener mClickListener;

    /**
     * Stores each TextView in the field of the same name after ViewDataBinding receives the
     * binding state.
     */
    public TripleTextBinding(Object _local, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        super(_local, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
