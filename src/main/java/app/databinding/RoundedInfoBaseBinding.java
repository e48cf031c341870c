/*
 * Abstract binding that holds an included ClickableLayoutBindingBase, a rounded image, a
 * ViewAnimator, a MonitorView, an icon and three texts, plus a click listener that can be
 * replaced. Subclasses implement setClickHandler to store the listener and apply it to their views
 * on the next binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvarix.monitor.library.view.MonitorView;

public abstract class RoundedInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final ClickableLayoutBindingBase headerInclude;
    @NonNull
    public final RoundedImageView roundedImage;
    @NonNull
    public final ViewAnimator flipper;
    @NonNull
    public final MonitorView monitorView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView titleText;
    /**
     * Public and non-final so setClickHandler can swap it between binding passes.
     */
    public View.OnClickListener clickListener;

    /**
     * Assignment is by name; the parameter order (include, title, icon, image, monitor, info,
     * flipper, footer) differs from the field order, so callers must follow this list.
     */
    public RoundedInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ClickableLayoutBindingBase headerInclude
            , TextView titleText
            , AppCompatImageView iconView
            , RoundedImageView roundedImage
            , MonitorView monitorView
            , TextView infoText
            , ViewAnimator flipper
            , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.roundedImage = roundedImage;
        this.flipper = flipper;
        this.monitorView = monitorView;
        this.iconView = iconView;
        this.infoText = infoText;
        this.footerText = footerText;
        this.titleText = titleText;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
