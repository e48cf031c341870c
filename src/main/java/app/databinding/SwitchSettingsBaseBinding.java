/*
 * Holds the views of a settings panel with two ViewAnimators, three SwitchCompat toggles and a
 * help icon, plus one click-listener variable. Subclasses collect the views, pass them to the
 * constructor and implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBaseBinding extends ViewDataBinding
{


    public final ViewAnimator modeSwitcher;
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final AppCompatImageView helpIcon;
    public final SwitchCompat thirdSwitch;
    public final ViewAnimator contentSwitcher;

    /**
     * TextView labels are interleaved with the switches in the parameter list. Callers must keep
     * this order, because swapping two arguments of the same type compiles but binds the wrong
     * views.
     */
    public SwitchSettingsBaseBinding(Object bindingComponent, View root, int localFieldCount, ViewAnimator modeSwitcher, TextView firstLabel, SwitchCompat firstSwitch, TextView secondLabel, SwitchCompat secondSwitch, TextView helpLabel, AppCompatImageView helpIcon, SwitchCompat thirdSwitch, TextView thirdLabel, ViewAnimator contentSwitcher, TextView bottomLabel) {
        super(bindingComponent, root, localFieldCount);

        this.modeSwitcher = modeSwitcher;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.helpIcon = helpIcon;
        this.thirdSwitch = thirdSwitch;

        this.contentSwitcher = contentSwitcher;
    }

    public abstract void setClickListener(View.OnClickListener variable);

    public View.OnClickListener clickListener;

}
