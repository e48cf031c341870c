/*
 * Holds final references to twelve views of one layout, filled once by the constructor. It also
 * holds a mutable click listener field and an abstract setter that a concrete subclass must
 * supply; the class itself binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FindPwdByEmailBinding extends ViewDataBinding {
    public final AppCompatImageView backImage;
    public final Button okButton;
    public final Button submitButton;
    public final ImageView clearImage;
    public final TextView tipText;
    public final EditText codeInput;
    public final ImageView logoImage;
    public final ViewAnimator switcher;
    public final TextView usernameText;
    public final Button sendButton;
    public final EditText emailInput;
    public final TextView noticeText;

    public View.OnClickListener mClickListener;

    /**
     * The view arguments arrive in a different order from the field declarations, so each one is
     * matched to its field by name. The first three arguments go straight to ViewDataBinding,
     * which records the root view and sizes its observer table from _localFieldCount.
     */
    public FindPwdByEmailBinding(Object _local, View _root, int _localFieldCount, AppCompatImageView backImage, ImageView logoImage, TextView noticeText, EditText emailInput, EditText codeInput, ImageView clearImage, Button sendButton, TextView tipText, Button submitButton, ViewAnimator switcher, TextView usernameText, Button okButton) {
        super(_local, _root, _localFieldCount);
        this.backImage = backImage;
        this.okButton = okButton;
        this.submitButton = submitButton;
        this.clearImage = clearImage;
        this.tipText = tipText;
        this.codeInput = codeInput;
        this.logoImage = logoImage;
        this.switcher = switcher;
        this.usernameText = usernameText;
        this.sendButton = sendButton;
        this.emailInput = emailInput;
        this.noticeText = noticeText;
    }

    /**
     * Left abstract, so each concrete binding decides how the listener reaches its views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
