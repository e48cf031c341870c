/*
 * Holds views of the success screen for its concrete binding, along with the click listener that
 * binding's setter stores and its executeBindings applies.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class OpenSuccessBindingBase extends ViewDataBinding {

    /**
     * The constructor takes nine views but keeps five; bottomLayout, rightNoticeText, rootLayout
     * and validityText are not reachable through this class afterwards.
     */
    public OpenSuccessBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, LinearLayoutCompat bottomLayout, AppCompatImageView successIcon, AppCompatImageView noticeIcon, AppCompatTextView noticeText, AppCompatTextView rightNoticeText, WebView rightsWebView, ConstraintLayout rootLayout, AppCompatTextView validityText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.successIcon = successIcon;
        this.noticeIcon = noticeIcon;
        this.noticeText = noticeText;
        this.rightsWebView = rightsWebView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public final AppCompatTextView titleText;
    public final AppCompatImageView successIcon;
    public final AppCompatImageView noticeIcon;
    public final AppCompatTextView noticeText;
    public final WebView rightsWebView;
    public View.OnClickListener clickListener;
}
