/*
 * Holds final references to the widgets of one form layout: a checkbox, two inputs and their
 * container layouts, text views and a submit button. It also holds the binding of an included
 * layout and a mutable click listener; a subclass supplies the abstract listener setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RegisterFormBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final CheckBox checkBox;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView hintView;
    public final Button submitButton;
    public final AppCompatEditText inputView;
    public final LinearLayout inputLayout;
    public final AppCompatEditText codeInputView;
    public final LinearLayout codeLayout;
    public final AppCompatTextView errorView;
    /**
     * Unlike the other fields it is neither final nor set by the constructor, so it stays null
     * until something assigns it.
     */
    public View.OnClickListener clickListener;
    /**
     * A nested binding object for an included layout rather than a View, so that layout's own
     * views are reached through it.
     */
    public final ShareIconsBaseBinding includedToolbar;

    public RegisterFormBinding(Object _local, View _root, int _localFieldCount, CheckBox checkBox, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView hintView, Button submitButton, AppCompatEditText inputView, LinearLayout inputLayout, AppCompatEditText codeInputView, LinearLayout codeLayout, AppCompatTextView errorView, ShareIconsBaseBinding includedToolbar) {
        super(_local, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.submitButton = submitButton;
        this.inputView = inputView;
        this.inputLayout = inputLayout;
        this.codeInputView = codeInputView;
        this.codeLayout = codeLayout;
        this.errorView = errorView;
        this.includedToolbar = includedToolbar;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
