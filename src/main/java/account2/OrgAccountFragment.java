/*
 * Shows the organization binding of the signed-in account and handles its three buttons.
 * onCreateView inflates the binding and makes this fragment its click listener. onViewCreated then
 * creates the loading dialog and starts AuthorizationHelper.load, whose OrgRelevanceCallback fills
 * the views. Clicks open a relevance dialog or a bind dialog, or they send an unbind request whose
 * UnbindResponseHandler calls reload to fetch the state again. The binding and dialogHelper fields
 * are public because those callbacks read them directly.
 */
package account2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import account.AuthorizationHelper;
import account.EquipmentListener;
import app.fragment.BaseFragment;
import app.callback2.ActionCallback;
import app.callback2.MultiCallback;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import app.databinding.ListBaseBinding2;
import app.dialog2.AddRelevanceFragment;
import app.dialog2.BindOrgDialog;
import app.dialog2.LoadingDialog2;
import log.Logger2;
import prefs.BindStore;
import app.session.UserPrefs;
import app.avatar.ToastHelper;
import app.util.AppUtils;

public class OrgAccountFragment extends BaseFragment implements View.OnClickListener, EquipmentListener {

    /**
     * Content switcher child shown when the account has no organization binding or the load fails;
     * child 1 shows the bound organization.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onViewCreated, shown before the unbind request and dismissed by
     * UnbindResponseHandler.
     */
    public LoadingDialog2 dialogHelper;

    public ListBaseBinding2 binding;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.org_account_relevance) {
            // With no organization name stored, this opens the dialog for linking one; otherwise
            // the toast reports the current name instead.
            if (AppUtils.isEmpty(UserPrefs.getOrgName())) {
                FragmentManager fragmentManager = getChildFragmentManager();
                MultiCallback callback = new MultiCallback(this, 2);
                AddRelevanceFragment relevanceFragment = new AddRelevanceFragment();
                relevanceFragment.fragmentManager = fragmentManager;
                relevanceFragment.callback = callback;
                relevanceFragment.setGravity(Gravity.CENTER).setAnimation(0).setCancelAble(true).show(fragmentManager);
            } else {
                ToastHelper.showToast(getContext(), AppUtils.formatLocale("", UserPrefs.getOrgName()));
            }
        } else if (id == R.id.org_ip_relevance) {
            FragmentManager fragmentManager = getChildFragmentManager();
            ActionCallback actionCallback = new ActionCallback(this, 3);
            BindOrgDialog bindOrgDialog = new BindOrgDialog();
            bindOrgDialog.listener = actionCallback;
            bindOrgDialog.fragmentManager = fragmentManager;
            // Unlike the relevance dialog, this one is not cancelable.
            bindOrgDialog.setGravity(Gravity.CENTER).setAnimation(0).setCancelAble(false).show(fragmentManager);
        } else if (id == R.id.ozs_0000_cancle_relevance) {
            // The loading dialog stays up until UnbindResponseHandler dismisses it, on success or
            // on failure.
            dialogHelper.showCenter("");
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("username", UserPrefs.getLoginName());
            // The parent account name comes from the stored orgaccount entry, which defaults to an
            // empty string.
            jsonObject.put("parentName", BindStore.getString(ReaderApplication.getAppContext(), "user", "user", "orgaccount", ""));
            jsonObject.put("driver", AppUtils.getDeviceId());
            jsonObject.put("source", "android".toUpperCase());
            jsonObject.put("appid", "YOUR_APP_ID");
            jsonObject.put("bindType", 2);
            jsonObject.put("isAllowRoam", true);

            Logger2.debug("" + jsonObject.toString());

            // The reply goes to UnbindResponseHandler, which calls reload when the server reports
            // success.
            AppUtils.postJsonMediaType("", "https://sso.example/passporttest/resource/api/account/user_bind_org",
                    jsonObject.toJSONString(), new UnbindResponseHandler(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_organization_open_switch, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogHelper = LoadingDialog2.newInstance(getChildFragmentManager());
        AuthorizationHelper.load(getContext(), new OrgRelevanceCallback(this));
    }

    public final void reload() {
        // Skipped when the fragment is detached, since the unbind reply can arrive after the
        // fragment has left its host.
        if (isAdded()) {
            if (null != binding.switcher) {
                // The outer switcher goes back to child 0 until OrgRelevanceCallback.onSuccess
                // moves it to child 1 again.
                binding.switcher.setDisplayedChild(0);
            }
            AuthorizationHelper.load(getContext(), new OrgRelevanceCallback(this));
        }
    }
}
