/*
 * Abstract base for a form binding. It stores thirteen views and one included binding that a
 * concrete subclass passes in, and it declares setClickListener for that subclass to implement.
 * Its constructor only assigns parameters to final fields in order and does not touch the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MuxListBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0x0;

  // views
  public final android.widget.CheckBox agreeBox;
  public final android.widget.TextView telHint;
  public final android.widget.TextView errorNotice;
  public final android.widget.Button getCodeButton;
  public final android.widget.TextView switchLabel;
  public final android.widget.EditText codeInput;
  public final androidx.appcompat.widget.AppCompatEditText passwordInput;
  public final android.widget.ImageView telBgView;
  public final android.widget.ImageView codeBgView;
  public final android.widget.ImageView clearView;
  public final com.drarorel.reader.core.view.MuxListView muxList;
  /**
   * Binding of an included layout. It is kept here so a subclass can pass it handlers and run it
   * as a contained binding.
   */
  public final ShareIconsBaseBinding otherLoginBinding;
  public final android.widget.LinearLayout telLayout;
  public final android.widget.LinearLayout codeLayout;
  // variables
    public android.view.View.OnClickListener clickListener;


  public MuxListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox mAgree0
        , android.widget.TextView mAgreeText0
        , android.widget.TextView mBack0
        , android.widget.Button mContainer0
        , android.widget.TextView mCountryName0
        , android.widget.EditText mEffectField0
        , androidx.appcompat.widget.AppCompatEditText mEffectField_only_pwd0
        , android.widget.ImageView mEffectIllu0
        , android.widget.ImageView mIllu0
        , android.widget.ImageView mIllu_effectEyeOnly0
        , com.drarorel.reader.core.view.MuxListView mIllu_effectKey0
        , ShareIconsBaseBinding mIllu_effectKey_keyLabel0
        , android.widget.FrameLayout mIllu_keyHint0
        , android.widget.LinearLayout mMask0
        , android.widget.LinearLayout mMask_MaskType0
        ) {
        // Parameters are assigned by position, not by name: mAgree0 becomes agreeBox, mBack0
        // becomes errorNotice, mIllu_effectKey0 becomes muxList, and so on. A subclass must
        // therefore pass its views in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeBox = mAgree0;
        this.telHint = mAgreeText0;
        this.errorNotice = mBack0;
        this.getCodeButton = mContainer0;
        this.switchLabel = mCountryName0;
        this.codeInput = mEffectField0;
        this.passwordInput = mEffectField_only_pwd0;
        this.telBgView = mEffectIllu0;
        this.codeBgView = mIllu0;
        this.clearView = mIllu_effectEyeOnly0;
        this.muxList = mIllu_effectKey0;
        this.otherLoginBinding = mIllu_effectKey_keyLabel0;
        this.telLayout = mMask0;
        this.codeLayout = mMask_MaskType0;
  }


    /**
     * Implementations store the listener and set a dirty bit, so their next executeBindings
     * applies it.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
