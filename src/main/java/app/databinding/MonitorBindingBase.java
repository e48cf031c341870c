/*
 * Holds four final views (a MonitorView, a ViewAnimator, a FrameLayout and an ImageView), fixed
 * once by the constructor. It declares no click handler and no abstract setter, so subclasses bind
 * no variables through it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import com.lanvarix.monitor.library.view.MonitorView;

public abstract class MonitorBindingBase extends ViewDataBinding {
    public final MonitorView mMonitor;
    public final ViewAnimator mViewAnimator;
    public final FrameLayout mContainer;
    public final ImageView mImage;

    public MonitorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        MonitorView monitor, ViewAnimator ViewAnimator, FrameLayout Container, ImageView Image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mMonitor = monitor;
        this.mViewAnimator = ViewAnimator;
        this.mContainer = Container;
        this.mImage = Image;
    }
}
