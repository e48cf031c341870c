/*
 * Connects SecretInfoActivity to its inflated layout in the ButterKnife style. The constructor
 * looks up each required view by id, stores the two text views in the activity's fields, and sends
 * clicks from secret_key, the back view and secret_copy to the activity's single onClick. It keeps
 * those three views so unbind can detach their listeners and clear the activity's fields.
 */
package com.drarorel.reader.subs.secret;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SecretInfoActivity_ViewBinding implements Unbinder {
  public SecretInfoActivity target;

  public View keyView;

  public View backView;

  public View copyView;

  public SecretInfoActivity_ViewBinding(SecretInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.activity_secret_info_name, "field 'mNameView'"), R.id.activity_secret_info_name, "field 'mNameView'", TextView.class);
    // secret_key is both a field and a click target, so it is looked up once and the same view is
    // used for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.secret_key, "field 'mKeyView' and method 'onClick'");
    target.mKeyView = Utils.castView(view, R.id.secret_key, "field 'mKeyView'", TextView.class);
    keyView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_secret_info_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.secret_copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SecretInfoActivity target = this.target;
    // unbind may run once per binding; after it nulls target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mKeyView = null;

    keyView.setOnClickListener(null);
    keyView = null;
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
