/*
 * Connects StudentIdentifyActivity to its layout. The constructor looks up each required view by
 * id in the source view, casts it to the field's type and stores it on the target. Click handling
 * is wrapped in DebouncingOnClickListener instances that forward to OnClick or OnBuyAction. Each
 * view that gets a listener is also kept in a field here so unbind can remove that listener.
 * unbind clears every target field and listener and may run only once, since a second call finds
 * target null and throws.
 */
package com.drarorel.reader.core.account.main.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentIdentifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which treats null as the already-unbound
   * marker.
   */
  public StudentIdentifyActivity target;

  /**
   * Held only so unbind can detach the listener from the same view instance that received it; the
   * other view fields below serve the same purpose.
   */
  public View viewIdentifyBtn;

  public View viewBack;

  public View viewMore;

  public View viewAction;

  public View view15;

  public View view16;

  public View view17;

  public View view18;

  /**
   * Each lookup uses Butterknife's findRequiredView, which reports the quoted description when the
   * id is absent from source. castView checks the view against the given class. The descriptions
   * name the field and, for clickable views, the handler method.
   */
  public StudentIdentifyActivity_ViewBinding(final StudentIdentifyActivity target, View source) {
    this.target = target;

    View view;
    target.mUserIcon = Utils.castView(Utils.findRequiredView(source, R.id.student_identify_0401, "field 'mUserIcon'"), R.id.student_identify_0401, "field 'mUserIcon'", CircleImageView.class);
    target.mUserName = Utils.castView(Utils.findRequiredView(source, R.id.student_identify_0402, "field 'mUserName'"), R.id.student_identify_0402, "field 'mUserName'", AppCompatTextView.class);
    target.mIdentifyView = Utils.castView(Utils.findRequiredView(source, R.id.student_identify_0403, "field 'mIdentifyView'"), R.id.student_identify_0403, "field 'mIdentifyView'", AppCompatTextView.class);
    // student_identify_0404 is both bound to mIdentifyBtn and wired to OnClick, so the view is
    // looked up once and reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.student_identify_0404, "field 'mIdentifyBtn' and method 'OnClick'");
    target.mIdentifyBtn = Utils.castView(view, R.id.student_identify_0404, "field 'mIdentifyBtn'", AppCompatImageView.class);
    viewIdentifyBtn = view;
    // Clicks pass through DebouncingOnClickListener.doClick before reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.mIdentify08Root = Utils.castView(Utils.findRequiredView(source, R.id.student_identify_08_root, "field 'mIdentify08Root'"), R.id.student_identify_08_root, "field 'mIdentify08Root'", ConstraintLayout.class);
    target.mIdentify10 = Utils.castView(Utils.findRequiredView(source, R.id.student_identify_10, "field 'mIdentify10'"), R.id.student_identify_10, "field 'mIdentify10'", AppCompatImageView.class);
    target.mIdentify11 = Utils.castView(Utils.findRequiredView(source, R.id.student_identify_11, "field 'mIdentify11'"), R.id.student_identify_11, "field 'mIdentify11'", AppCompatImageView.class);
    target.mIdentify12 = Utils.castView(Utils.findRequiredView(source, R.id.student_identify_12, "field 'mIdentify12'"), R.id.student_identify_12, "field 'mIdentify12'", AppCompatImageView.class);
    target.mIdentify13 = Utils.castView(Utils.findRequiredView(source, R.id.student_identify_13, "field 'mIdentify13'"), R.id.student_identify_13, "field 'mIdentify13'", AppCompatImageView.class);
    target.mIdentify19 = Utils.castView(Utils.findRequiredView(source, R.id.student_identify_19, "field 'mIdentify19'"), R.id.student_identify_19, "field 'mIdentify19'", AppCompatImageView.class);
    // student_identify_20 is the action image whose drawable updateVerifyState swaps; its taps go
    // to OnBuyAction, which checks verified before launching anything.
    view = Utils.findRequiredView(source, R.id.student_identify_20, "field 'mActionView' and method 'OnBuyAction'");
    target.mActionView = Utils.castView(view, R.id.student_identify_20, "field 'mActionView'", AppCompatImageView.class);
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnBuyAction(clickedView);
      }
    });
    target.mIntroduceBg = Utils.castView(Utils.findRequiredView(source, R.id.student_identify_22, "field 'mIntroduceBg'"), R.id.student_identify_22, "field 'mIntroduceBg'", AppCompatImageView.class);
    // The back and more buttons have no field on the activity; only this class keeps them, to
    // remove their listeners later.
    view = Utils.findRequiredView(source, R.id.student_identity_back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_identity_more, "method 'OnClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Ids 15 to 18 all route to OnBuyAction, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.student_identify_15, "method 'OnBuyAction'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnBuyAction(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_identify_16, "method 'OnBuyAction'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnBuyAction(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_identify_17, "method 'OnBuyAction'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnBuyAction(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_identify_18, "method 'OnBuyAction'");
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnBuyAction(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the method null the field and still clear the
    // activity's view fields; a repeated call throws IllegalStateException.
    StudentIdentifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIcon = null;
    target.mUserName = null;
    target.mIdentifyView = null;
    target.mIdentifyBtn = null;
    target.mIdentify08Root = null;
    target.mIdentify10 = null;
    target.mIdentify11 = null;
    target.mIdentify12 = null;
    target.mIdentify13 = null;
    target.mIdentify19 = null;
    target.mActionView = null;
    target.mIntroduceBg = null;

    // Listeners are removed from the stored views and the references dropped, so the anonymous
    // listeners, each capturing the activity, are no longer reachable from those views.
    viewIdentifyBtn.setOnClickListener(null);
    viewIdentifyBtn = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;
  }
}
