/*
 * Holds the views of a logout screen (two texts, a button and a NoScrollWebView) along with the
 * click handler that LogoutAccountBinding attaches to the button. The view fields are final and
 * fixed at construction; only mClickHandler changes later, through setClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.core.account.view.NoScrollWebView;

public abstract class LogoutAccountBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Passed unchanged to the button's setOnClickListener during executeBindings, including when
     * it is null.
     */
    public View.OnClickListener mClickHandler;
    public final TextView mLogoutAccount;
    public final TextView mLogoutAccountBalance;
    public final Button mLogoutButton;
    public final NoScrollWebView mWebView;

    static {
        DEFAULT_VALUE = 0;
    }

    public LogoutAccountBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView LogoutAccount, TextView LogoutAccountBalance, AppCompatImageView LogoutWarning,
        Button LogoutButton, NoScrollWebView WebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLogoutAccount = LogoutAccount;
        this.mLogoutAccountBalance = LogoutAccountBalance;
        this.mLogoutButton = LogoutButton;
        this.mWebView = WebView;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
