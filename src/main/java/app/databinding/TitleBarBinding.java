/*
 * Abstract holder for a title bar: a RelativeLayout and its title text, kept in final fields, plus
 * a click listener field and an abstract setClickListener for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

  public View.OnClickListener mClickListener;
  public final RelativeLayout titleRoot;
  public final AppCompatTextView titleText;

  /**
   * The two views arrive already resolved and are stored as given, so a mapping subclass must pass
   * the bar first and the title second.
   */
  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleRoot, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleRoot = titleRoot;
    this.titleText = titleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
