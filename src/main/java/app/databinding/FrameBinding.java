/*
 * Holds a final reference to one FrameLayout plus a mutable click listener field, and leaves to a
 * subclass the abstract setter that delivers the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public View.OnClickListener mClickListener;

    public FrameBinding(Object _local, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_local, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
