/*
 * Shows a loading layout and, once its view exists, posts a JSON request that binds the logged-in
 * user's account to an organisation, sending the login name, device model and fixed client fields.
 * BindOrgCallback receives the reply, dismisses this dialog, and uses listener and fragmentManager
 * to report the result. Both fields must be set before the dialog is shown.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;

import account.AccountCallback;
import app.util.AppUtils;
import log.Logger2;
import app.session.UserPrefs;

public class BindOrgDialog extends com.lanvarix.cube.library.CubeDialog<BindOrgDialog> {

    /**
     * Gets onBound with the organisation name after a successful bind.
     */
    public AccountCallback listener;
    /**
     * Used by the callback to show the success dialog.
     */
    public FragmentManager fragmentManager;


    @Override
    public int initContentView() {
        return R.layout.layout_loading;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = (TextView) view.findViewById(R.id.tv_msg);
        textView.setText("");

        // The request is built and sent from onViewCreated, so every new creation of the view
        // sends it again.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", UserPrefs.getLoginName());
        jsonObject.put("driver", AppUtils.deviceModelName());
        jsonObject.put("source", "android".toUpperCase());
        jsonObject.put("appid", "YOUR_APP_ID");
        jsonObject.put("bindType", 1);
        jsonObject.put("isAllowRoam", true);
        Logger2.debug("" + jsonObject.toString());
        AppUtils.postJsonMediaType("", "https://passport.service.example/passporttest/resource/api/account/user_bind_org_ip",
                jsonObject.toJSONString(),
                new BindOrgCallback(this));
    }
}
