/*
 * Declares the abstract binding for a settings layout holding fourteen views: text labels, an
 * icon, a container and a root layout. It also holds a click listener that a subclass applies
 * through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingBindingBase extends ViewDataBinding
{

    public final LinearLayout containerLayout;
    public final TextView actionView;
    public final TextView bottomView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView badgeView;
    public final AppCompatTextView footerView;
    public final AppCompatTextView tagView;
    public final LinearLayoutCompat rootLayout;
    public final TextView detailView;
    /**
     * Receives the constructor parameter named extra.
     */
    public final TextView cacheSizeText;
    public final TextView hintView;
    public final TextView summaryView;
    public final TextView titleView;
    public final TextView valueView;
    public View.OnClickListener clickListener;

    /**
     * Parameter order differs from field order, and some names differ: layout becomes rootLayout
     * and extra becomes cacheSizeText. Many parameters share the TextView type, so a swapped
     * argument still compiles and binds the wrong label.
     */
    public SettingBindingBase(Object component, View root, int localFieldCount,
            TextView action, AppCompatImageView icon, TextView summary, TextView title, TextView bottom,
            TextView hint, AppCompatTextView badge, LinearLayoutCompat layout, AppCompatTextView footer,
            TextView extra, TextView detail,
            AppCompatTextView tag, LinearLayout containerLayout, TextView valueView)
    {
        super(component, root, localFieldCount);
        this.actionView = action;
        this.titleView = title;
        this.iconView = icon;
        this.summaryView = summary;
        this.bottomView = bottom;
        this.hintView = hint;
        this.badgeView = badge;
        this.rootLayout = layout;
        this.footerView = footer;
        this.cacheSizeText = extra;
        this.detailView = detail;
        this.tagView = tag;
        this.containerLayout = containerLayout;
        this.valueView = valueView;
    }

    public abstract void setClickListener(View.OnClickListener listener);

}
