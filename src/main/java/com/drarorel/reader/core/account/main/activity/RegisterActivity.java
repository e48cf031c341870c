/*
 * Hosts registration. init posts to the register-type endpoint with a RegisterResponseHandler that
 * holds this activity. The static showFragment places one of three forms in the container: union
 * for type 0, phone for 1 and email for 2. It then flips contentFlipper to its second child.
 * beforeSetContent must run first because showFragment reads the binding; every click routed to
 * this activity closes it.
 */
package com.drarorel.reader.core.account.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.subs.PhoneRegisterFragment;
import com.drarorel.reader.core.account.subs.UnionRegisterFragment;

import app.ui.base2.ConditionalStatusBarActivity;

import app.callback2.RegisterResponseHandler;

import account2.EmailRegisterFragment;

import app.launcher.ActivityFinisher;

import app.util.AppUtils;

import app.databinding.RegisterBindingBase;

public class RegisterActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public RegisterBindingBase binding;

    /**
     * Does nothing once the activity is finishing, so a call that arrives after finishing has
     * begun commits no transaction.
     */
    public static void showFragment(RegisterActivity registerActivity, int target) {
        if (!registerActivity.isFinishing()) {
            int type = target;
            // Unknown register types fall back to the first form
            if (type < 0 || type > 2) {
                // For example, -1 or 3 shows the union form, the same as 0.
                type = 0;
            }
            // Each case uses replace, so a second call swaps the current form instead of stacking
            // another on top.
            switch (type) {
                case 0:
                    FragmentManager supportFragmentManager = registerActivity.getSupportFragmentManager();
                    UnionRegisterFragment unionRegisterFragment = new UnionRegisterFragment();
                    FragmentTransaction ta = supportFragmentManager.beginTransaction();
                    ta.replace(R.id.register_container, unionRegisterFragment);
                    ta.commitAllowingStateLoss();
                    break;
                case 1:
                    FragmentManager supportFragmentManager2 = registerActivity.getSupportFragmentManager();
                    PhoneRegisterFragment phoneRegisterFragment = new PhoneRegisterFragment();
                    FragmentTransaction tb = supportFragmentManager2.beginTransaction();
                    tb.replace(R.id.register_container, phoneRegisterFragment);
                    tb.commitAllowingStateLoss();
                    break;
                case 2:
                    FragmentManager supportFragmentManager3 = registerActivity.getSupportFragmentManager();
                    EmailRegisterFragment emailRegisterFragment = new EmailRegisterFragment();
                    FragmentTransaction tc = supportFragmentManager3.beginTransaction();
                    tc.replace(R.id.register_container, emailRegisterFragment);
                    tc.commitAllowingStateLoss();
                    break;
            }
            // The flip runs for every type once the commit has been requested; the null check
            // covers a layout without the flipper.
            ViewAnimator viewAnimator = registerActivity.binding.contentFlipper;
            if (null != viewAnimator) {
                viewAnimator.setDisplayedChild(1);
            }
        }
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_container);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        AppUtils.postApi("", "https://reader-api.example/m014/api/account/retype",
                new RegisterResponseHandler(this));
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored: any click routed here through the binding finishes the
        // screen.
        ActivityFinisher.finishWithSlideOut(this);
    }
}
