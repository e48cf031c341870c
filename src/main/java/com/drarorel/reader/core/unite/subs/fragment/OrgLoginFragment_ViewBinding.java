/*
 * Connects OrgLoginFragment to its layout by assigning the two edit fields and the button,
 * attaching a text watcher to each field and a click listener to the button. Each listened view
 * and its watcher are kept in fields so that unbind can detach exactly those listeners before
 * clearing everything. A missing or wrongly typed view makes the constructor fail instead of
 * leaving a null field.
 */
package com.drarorel.reader.core.unite.subs.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrgLoginFragment_ViewBinding implements Unbinder {
  public OrgLoginFragment target;

  /**
   * These views and watchers are held only so unbind can remove the same listener instances it
   * added.
   */
  public View userView;
  public TextWatcher userWatcher;
  public View pwdView;
  public TextWatcher pwdWatcher;
  public View bindView;

  public OrgLoginFragment_ViewBinding(final OrgLoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_org_login_user, "field 'mUserEdit' and method 'textChanged'");
    target.mUserEdit = Utils.castView(view, R.id.fragment_org_login_user, "field 'mUserEdit'", EditText.class);
    userView = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks stay empty.
    userWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        target.textChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(userWatcher);
    view = Utils.findRequiredView(source, R.id.fragment_org_login_pwd, "field 'mPwdEdit' and method 'textChanged'");
    target.mPwdEdit = Utils.castView(view, R.id.fragment_org_login_pwd, "field 'mPwdEdit'", EditText.class);
    pwdView = view;
    pwdWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        target.textChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(pwdWatcher);
    view = Utils.findRequiredView(source, R.id.fragment_org_login_bind, "field 'mBindBtn' and method 'doBind'");
    target.mBindBtn = Utils.castView(view, R.id.fragment_org_login_bind, "field 'mBindBtn'", Button.class);
    bindView = view;
    // Clicks reach doBind() only through this DebouncingOnClickListener's doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBind();
      }
    });
  }

  @Override
  public void unbind() {
    OrgLoginFragment target = this.target;
    // Unbinding twice fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserEdit = null;
    target.mPwdEdit = null;
    target.mBindBtn = null;

    ((TextView) userView).removeTextChangedListener(userWatcher);
    userWatcher = null;
    userView = null;
    ((TextView) pwdView).removeTextChangedListener(pwdWatcher);
    pwdWatcher = null;
    pwdView = null;
    // Drops the click listener so a later click cannot reach doBind.
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
