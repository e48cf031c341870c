/*
 * Connects BuyCardSuccessActivity to its views. The constructor looks up each required view in
 * source, casts it to the field's declared type and assigns it to the target. It also gives three
 * views debounced click listeners that forward to target.OnClick. unbind reverses all of this: it
 * clears the fields, removes the listeners and drops the target, so a second unbind throws.
 */
package com.drarorel.reader.core.card.main;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyCardSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  public BuyCardSuccessActivity target;

  /**
   * Kept with the two views below so unbind can detach their listeners.
   */
  public View backClickListenerView;

  public View reloadClickListenerView;

  public View invoiceClickListenerView;

  public BuyCardSuccessActivity_ViewBinding(final BuyCardSuccessActivity target, View source) {
    this.target = target;
    // findRequiredView fails with an exception naming the field if the id is missing, and castView
    // fails if the view has the wrong type. A layout change therefore breaks here rather than
    // later on a null field.
    target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.buy_card_success_switcher, "field 'mSwitcherView'"), R.id.buy_card_success_switcher, "field 'mSwitcherView'", ViewAnimator.class);
    target.mCardBgView = Utils.castView(Utils.findRequiredView(source, R.id.card_bg, "field 'mCardBgView'"), R.id.card_bg, "field 'mCardBgView'", ConstraintLayout.class);
    target.mCardName = Utils.castView(Utils.findRequiredView(source, R.id.card_name, "field 'mCardName'"), R.id.card_name, "field 'mCardName'", AppCompatTextView.class);
    target.mCardValidity = Utils.castView(Utils.findRequiredView(source, R.id.card_validity, "field 'mCardValidity'"), R.id.card_validity, "field 'mCardValidity'", AppCompatTextView.class);
    target.mCardDetail = Utils.castView(Utils.findRequiredView(source, R.id.card_detail, "field 'mCardDetail'"), R.id.card_detail, "field 'mCardDetail'", AppCompatTextView.class);
    target.mUserIcon = Utils.castView(Utils.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'"), R.id.user_icon, "field 'mUserIcon'", CircleImageView.class);
    target.mUserNotice = Utils.castView(Utils.findRequiredView(source, R.id.user_notice, "field 'mUserNotice'"), R.id.user_notice, "field 'mUserNotice'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buy_card_success_back, "method 'OnClick'");
    this.backClickListenerView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls OnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_reload_layout, "method 'OnClick'");
    this.reloadClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_invoice, "method 'OnClick'");
    this.invoiceClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });

  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after this.target is set to
    // null.
    BuyCardSuccessActivity target = this.target;
    if (target == null) {
      // A second unbind lands here, because the first one left the target null.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mSwitcherView = null;
      target.mCardBgView = null;
      target.mCardName = null;
      target.mCardValidity = null;
      target.mCardDetail = null;
      target.mUserIcon = null;
      target.mUserNotice = null;
      // Each listener is removed before the view reference is dropped, so the views no longer call
      // back into the activity.
      this.backClickListenerView.setOnClickListener(null);
      this.backClickListenerView = null;
      this.reloadClickListenerView.setOnClickListener(null);
      this.reloadClickListenerView = null;
      this.invoiceClickListenerView.setOnClickListener(null);
      this.invoiceClickListenerView = null;
    }
  }
}
