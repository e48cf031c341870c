/*
 * Abstract base that holds a RelativeLayout, a MonitorView and a ViewAnimator handed in by a
 * concrete binding, plus a public click listener field. Subclasses implement setClickListener to
 * store the listener and apply it in their own executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MonitorBinding4 extends ViewDataBinding {

  // views
  public final android.widget.RelativeLayout layout;
  public final com.lanvarix.monitor.library.view.MonitorView monitor;
  public final android.widget.ViewAnimator animator;
  // variables
    public android.view.View.OnClickListener clickListener;


  public MonitorBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout layout0
        , android.widget.TextView textView0
        , com.lanvarix.monitor.library.view.MonitorView monitor0
        , android.widget.TextView textView1
        , android.widget.ViewAnimator animator0
        ) {
        // The local field count is passed straight to the superclass, which uses it to size its
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout0;
        this.monitor = monitor0;
        this.animator = animator0;
  }


    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
