/*
 * Abstract base that keeps a title text view, a RadioGroup and a subtitle text view from the views
 * a concrete binding passes in. The constructor assigns them by parameter position and has no
 * other logic. It declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {

  // views
  public final android.widget.TextView title;
  public final android.widget.RadioGroup roleGroup;
  public final android.widget.TextView subtitle;


  public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.TextView titleView
        , android.widget.RadioGroup radioGroup
        , android.widget.TextView subtitleView
        , android.widget.RadioButton firstButton
        , android.widget.RadioButton secondButton
        ) {
        // The local field count is forwarded to the superclass unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = titleView;
        this.roleGroup = radioGroup;
        this.subtitle = subtitleView;
  }

}
