/*
 * Replays a login step on behalf of the user, or supplies a bind ticket to a form, depending on
 * which interface the caller uses. As a RegisterDialog.RegisterCallback, onRegister casts payload
 * to a login fragment chosen by mode, ticks that fragment's agreement box and clicks the
 * social-login icon that matches orgId. As a FormParamsProvider, provide casts payload to a String
 * and writes it with orgId as form fields. An instance therefore works with only one of its two
 * roles: the payload given to the constructor must match the method that will be called, or the
 * cast throws ClassCastException.
 */
package app.callback2;

import app.social.SocialLogin;
import app.databinding.MuxListBinding;
import app.databinding.RegisterFormBinding;
import app.dialog2.RegisterDialog;
import params.FormParamsBuilder;
import params.FormParamsProvider;
import app.reader.util.ReaderHelper;
import account2.NoPassLoginFragment;
import account2.NormalLoginFragment;

public final class AccountBindTask implements FormParamsProvider, RegisterDialog.RegisterCallback {
    /**
     * Read only by onRegister: 1 selects NormalLoginFragment and any other value selects
     * NoPassLoginFragment; provide ignores it.
     */
    public final int mode;
    /**
     * Holds a login fragment for onRegister or a bind ticket String for provide, and each method
     * casts it without checking which kind it holds.
     */
    public final Object payload;
    /**
     * Compared with the SocialLogin constants to pick which icon to click, and sent unchanged as
     * the orgId form field.
     */
    public final String orgId;
    public AccountBindTask(Object payload, String orgId, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.orgId = orgId;
    }

    @Override
    public void onRegister() {
        switch (this.mode) {
            case 1:
                NormalLoginFragment normalLoginFragment = (NormalLoginFragment) this.payload;
                // The fragment is checked before its binding is read, so a missing payload fails
                // here rather than at the field access.
                ReaderHelper.checkParameterNotNull(normalLoginFragment, "this$0");
                MuxListBinding muxListBinding = normalLoginFragment.binding;
                // A null binding means the fragment has no view binding yet; each such branch
                // calls throwUninitialized and then throw null, so the method ends in an exception
                // rather than returning quietly.
                if (muxListBinding != null) {
                    // The box is ticked before the icon click is replayed, so the click runs with
                    // the agreement already checked.
                    muxListBinding.agreeBox.setChecked(true);
                    // WECHAT, SINA and TENCENT map to the first, second and third icon of
                    // otherLoginBinding; the binding is read again before each click.
                    if (ReaderHelper.areEqual(SocialLogin.WECHAT, this.orgId)) {
                        MuxListBinding muxListBinding2 = normalLoginFragment.binding;
                        if (muxListBinding2 != null) {
                            muxListBinding2.otherLoginBinding.iconFirst.callOnClick();
                            return;
                        } else {
                            ReaderHelper.throwUninitialized("mBinding");
                            throw null;
                        }
                    } else if (ReaderHelper.areEqual(SocialLogin.SINA, this.orgId)) {
                        MuxListBinding muxListBinding3 = normalLoginFragment.binding;
                        if (muxListBinding3 != null) {
                            muxListBinding3.otherLoginBinding.iconSecond.callOnClick();
                            return;
                        } else {
                            ReaderHelper.throwUninitialized("mBinding");
                            throw null;
                        }
                    } else if (ReaderHelper.areEqual(SocialLogin.TENCENT, this.orgId)) {
                        MuxListBinding muxListBinding4 = normalLoginFragment.binding;
                        if (muxListBinding4 != null) {
                            muxListBinding4.otherLoginBinding.iconThird.callOnClick();
                            return;
                        } else {
                            ReaderHelper.throwUninitialized("mBinding");
                            throw null;
                        }
                    } else {
                        // An orgId matching none of the three leaves only the box ticked and
                        // clicks nothing.
                        return;
                    }
                } else {
                    ReaderHelper.throwUninitialized("mBinding");
                    throw null;
                }
            // Every mode other than 1 lands here, so for example mode 0 with orgId SINA ticks
            // checkBox and clicks includedToolbar.iconSecond.
            default:
                NoPassLoginFragment noPassLoginFragment = (NoPassLoginFragment) this.payload;
                ReaderHelper.checkParameterNotNull(noPassLoginFragment, "this$0");
                RegisterFormBinding registerFormBinding = noPassLoginFragment.binding;
                if (registerFormBinding != null) {
                    registerFormBinding.checkBox.setChecked(true);
                    if (ReaderHelper.areEqual(SocialLogin.WECHAT, this.orgId)) {
                        RegisterFormBinding registerFormBinding2 = noPassLoginFragment.binding;
                        if (registerFormBinding2 != null) {
                            registerFormBinding2.includedToolbar.iconFirst.callOnClick();
                            return;
                        } else {
                            ReaderHelper.throwUninitialized("mBinding");
                            throw null;
                        }
                    } else if (ReaderHelper.areEqual(SocialLogin.SINA, this.orgId)) {
                        RegisterFormBinding registerFormBinding3 = noPassLoginFragment.binding;
                        if (registerFormBinding3 != null) {
                            registerFormBinding3.includedToolbar.iconSecond.callOnClick();
                            return;
                        } else {
                            ReaderHelper.throwUninitialized("mBinding");
                            throw null;
                        }
                    } else if (ReaderHelper.areEqual(SocialLogin.TENCENT, this.orgId)) {
                        RegisterFormBinding registerFormBinding4 = noPassLoginFragment.binding;
                        if (registerFormBinding4 != null) {
                            registerFormBinding4.includedToolbar.iconThird.callOnClick();
                            return;
                        } else {
                            ReaderHelper.throwUninitialized("mBinding");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    ReaderHelper.throwUninitialized("mBinding");
                    throw null;
                }
        }
    }

    @Override
    public void provide(FormParamsBuilder formParamsBuilder) {
        // The keys orgId and bindTicket match those written by UiCallback.provide, which reads
        // both values from an ORG0001 object instead.
        String bindTicket = (String) this.payload;
        formParamsBuilder.putString("orgId", this.orgId);
        formParamsBuilder.putString("bindTicket", bindTicket);
    }
}
