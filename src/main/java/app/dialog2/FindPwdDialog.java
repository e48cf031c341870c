/*
 * Offers a choice between recovering a user name and recovering a password, and closes itself
 * after either choice or cancel. Password recovery depends on account: if it is blank, the
 * password screen opens directly; otherwise a CheckUserDialog is shown for that account. Each
 * button is wired to this dialog's own onClick in onViewCreated.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.main.activity.FindPwdActivity;
import com.drarorel.reader.core.account.main.activity.FindUserNameActivity;

import app.ui.list.CommonUtils;
import app.util.AppUtils;

public class FindPwdDialog extends com.lanvarix.cube.library.CubeDialog<FindPwdDialog> implements View.OnClickListener {

    public FragmentManager fragmentManager;
    /**
     * Decides the password path; set it before the user taps to skip straight to checking that
     * account.
     */
    public String account;

    @Override
    public int initContentView() {
        return R.layout.cube_find_pwd;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.cube_find_pwd).setOnClickListener(this);
        findViewById(R.id.cube_find_cancel).setOnClickListener(this);
        findViewById(R.id.cube_find_username).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // 找回用户名
        if (i == R.id.cube_find_username) {
            final Context mContext = getContext();
            // A detached dialog has no context; the activity is then skipped, but the dialog is
            // still dismissed.
            if (mContext != null) {
                CommonUtils.startActivityByClass(mContext, FindUserNameActivity.class);
            }
            dismissAllowingStateLoss();
            // 找回密码
        } else if (i == R.id.cube_find_pwd) {
            if (AppUtils.isBlank(account)) {
                final Context mContext = getContext();
                if (mContext != null) {
                    CommonUtils.startActivityByClass(mContext, FindPwdActivity.class);
                }
            } else {
                // The check dialog goes on the parent fragment manager, so it stays shown after
                // this dialog closes.
                CheckUserDialog.newInstance(getParentFragmentManager())
                        .showWithParameter(account);
            }

            dismissAllowingStateLoss();
        } else if (i == R.id.cube_find_cancel) {
            dismissAllowingStateLoss();
        }
    }

}
