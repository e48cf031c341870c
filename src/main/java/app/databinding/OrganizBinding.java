/*
 * Abstract holder for an organiz row built from a title holder, a switch holder and a summary
 * holder. Of the views its constructor receives, it keeps final references to the icon, the line
 * view and the switch icon. It also has a click listener field and an abstract setClickListener
 * for a subclass to implement. The parameters are positional, so a mapping subclass must pass them
 * in this exact order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class OrganizBinding extends ViewDataBinding {

  public View.OnClickListener mClickListener;
  public final ImageView organizIcon;
  public final View organizLine;
  public final ImageView organizSwitchIcon;

  public OrganizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView organizIcon, TextView organizSwitch, View organizLine,
      ImageView organizSwitchIcon, FrameLayout organizSummaryHolder,
      SwitchButton organizSwitch2, LinearLayout organizSwitchHolder,
      ConstraintLayout organizTitleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.organizIcon = organizIcon;
    this.organizLine = organizLine;
    this.organizSwitchIcon = organizSwitchIcon;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
