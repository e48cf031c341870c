/*
 * Abstract base that keeps only a ViewAnimator from the views a concrete binding passes in. It
 * declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewAnimatorBinding extends ViewDataBinding {

  // views
  public final android.widget.ViewAnimator animator;


  public ViewAnimatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout0
        , android.widget.FrameLayout frameLayout1
        , android.widget.ViewAnimator animator0
        ) {
        // The local field count is forwarded unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.animator = animator0;
  }



}
