/*
 * Lets a logged-in user bind their account to an institution login. It then records the binding
 * locally and returns it to the caller. At start it shows a management fragment if the user
 * already has stored bindings, otherwise a login fragment. When a fragment reports a picked
 * institution through the InstViewListener callbacks, the bind request is posted with the
 * institution's credentials. On success the binding is upserted into the local instbind table, and
 * the bean is returned as the activity result. The loading dialog is shared between the pick step
 * and the listener that ends it.
 */
package com.drarorel.reader.core.unite.main;

import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ui.base2.StatusBarActivity;
import app.bind.InstNameCallback;
import app.database.SearchDao;
import app.dialog2.LoadingDialog2;
import app.inst.InstItemListener;
import app.inst.InstViewListener;
import app.session.UserPrefs;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.unite.bean.InstBean;
import com.drarorel.reader.core.unite.subs.fragment.OrgLoginFragment;
import com.drarorel.reader.core.unite.subs.fragment.OrgManagerFragment;

import java.util.LinkedHashMap;

public class LoginBindActivity extends StatusBarActivity implements InstViewListener {

    @BindView(R.id.activity_login_bind_cancle)
    public TextView mCancelText;

    /**
     * Created in init, so onInstPicked must not run before init.
     */
    public LoadingDialog2 loadingDialog;

    @Override
    public void init() {
        loadingDialog = LoadingDialog2.newInstance(getSupportFragmentManager());
        // Any stored binding for the current login name sends the user to the management fragment
        // first; an empty list opens the login fragment directly.
        if (SearchDao.getNoArgInstance().getInstBindings(UserPrefs.getLoginName()).size() > 0) {
            FragmentManager ft = getSupportFragmentManager();
            FragmentTransaction st = ft.beginTransaction();
            st.replace(R.id.activity_login_bind_container, new OrgManagerFragment());
            st.commitAllowingStateLoss();
        } else {
            FragmentManager ft = getSupportFragmentManager();
            FragmentTransaction st = ft.beginTransaction();
            st.replace(R.id.activity_login_bind_container, new OrgLoginFragment());
            st.commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_org_zalvito_login;
    }

    /**
     * Undoes the back-stack entry that onShowLoading pushes, then hides the cancel text again so
     * it is visible only while that entry exists.
     */
    @OnClick(R.id.activity_login_bind_cancle)
    public void cancelAction() {
        FragmentManager fm = getSupportFragmentManager();
        // 弹出返回栈
        fm.popBackStack();
        mCancelText.setVisibility(View.GONE);
    }

    /**
     * Posts a bind request for the picked institution and keeps the loading dialog up until one of
     * the listener's result methods dismisses it.
     */
    @Override
    public void onInstPicked(InstBean instBean) {
        loadingDialog.showCenter("绑定中...");
        InstItemListener desireBindingOrg = new InstItemListener() {
            @Override
            public void onInstChecked(InstBean bean) {
                loadingDialog.dismissAllowingStateLoss();
                SQLiteDatabase db = SearchDao.getNoArgInstance().dbHelper.getReadableDatabase();
                // Null fields become empty strings. The account and institution user are
                // lowercased and trimmed, so " AbC " is stored as "abc" and later lookups match
                // regardless of case or stray spaces.
                Object[] insertArgs = new Object[]{
                        bean.getAccount() == null ? "" : bean.getAccount().toLowerCase().trim(),
                        bean.getInstName() == null ? "" : bean.getInstName(),
                        bean.getInstUser() == null ? "" : bean.getInstUser().toLowerCase().trim(),
                        bean.getPassword() == null ? "" : bean.getPassword()
                };
                // Order must follow the UPDATE placeholders: three SET values first (name, user,
                // password), then the WHERE values (account, user).
                Object[] updateArgs = new Object[]{
                        bean.getInstName() == null ? "" : bean.getInstName(),
                        bean.getInstUser() == null ? "" : bean.getInstUser().toLowerCase().trim(),
                        bean.getPassword() == null ? "" : bean.getPassword(),
                        bean.getAccount() == null ? "" : bean.getAccount().toLowerCase().trim(),
                        bean.getInstUser() == null ? "" : bean.getInstUser().toLowerCase().trim()
                };
                // Uses the same normalisation as insertArgs so the existence check finds rows
                // written by either statement.
                String[] selectArgs = new String[]{
                        bean.getAccount() == null ? "" : bean.getAccount().toLowerCase().trim(),
                        bean.getInstUser() == null ? "" : bean.getInstUser().toLowerCase().trim()
                };
                if (db.isOpen()) {
                    // An existing row for this account and institution user is updated, and any
                    // other case inserts a new one, so repeated binds never duplicate a row.
                    Cursor cursor = db.rawQuery("SELECT * FROM instbind WHERE account=? AND instuser=?", selectArgs);
                    if (cursor.moveToFirst()) {
                        db.execSQL("UPDATE instbind SET instname=?,instuser=?,instpwd=? WHERE account=? AND instuser=?", updateArgs);
                    } else {
                        db.execSQL("INSERT INTO instbind (account,instname,instuser,instpwd) VALUES (?,?,?,?)", insertArgs);
                    }
                    // The cursor is closed before the database, and only on the open branch, where
                    // it was created.
                    cursor.close();
                    db.close();
                }
                // The bean travels back under the "data" key with RESULT_OK; OrgBindActivity reads
                // that key for request code 900.
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onInstUnchecked(InstBean bean) {
            }

            // Ends the wait and shows the passed string as an error toast, leaving the activity
            // open so the user can retry.
            @Override
            public void onKeywordChanged(String keyword) {
                loadingDialog.dismissAllowingStateLoss();
                com.lanvarix.utils.library.ToastUtils.showErrorToast(LoginBindActivity.this, keyword);
            }

            @Override
            public void onKeywordCleared(String keyword) {
            }
        };
        // LinkedHashMap keeps the parameters in insertion order. A bindType of 1 is used here,
        // while OrgBindActivity.unBindAction sends 2 to the same endpoint.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("PlateForm", String.valueOf(0));
        map.put("openid", UserPrefs.getOpenid());
        map.put("parentName", instBean.getInstUser());
        map.put("password", instBean.getPassword());
        map.put("bindType", String.valueOf(1));
        map.put("isAllowRoam", "false");
        // The callback receives both the picked bean and the listener above, so the result can be
        // reported with this bean.
        AppUtils.postApiWithParams("V5", "https://api.service.example/m014/api/account/BindUser", map, new InstNameCallback(instBean, desireBindingOrg));
    }

    /**
     * Swaps in a fresh login fragment and records the change on the back stack, so cancelAction
     * can return to the previous fragment; the cancel text is shown for that purpose.
     */
    @Override
    public void onShowLoading() {
        FragmentManager ft = getSupportFragmentManager();
        FragmentTransaction st = ft.beginTransaction();
        st.replace(R.id.activity_login_bind_container, new OrgLoginFragment());
        // 加入返回栈，取消时弹出
        st.addToBackStack(null);
        st.commitAllowingStateLoss();
        mCancelText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoading() {
        // Replaces the container with a login fragment without a back-stack entry, so cancel has
        // nothing of this step to pop.
        FragmentManager ft = getSupportFragmentManager();
        FragmentTransaction st = ft.beginTransaction();
        st.replace(R.id.activity_login_bind_container, new OrgLoginFragment());
        st.commitAllowingStateLoss();
    }
}
