/*
 * Turns the account-info response for AccountActivity into either a list of unexpired VIP records
 * in the activity's menu adapter or the plain info list. Before branching, it stores the parsed
 * "des" object in accountActivity.info and "subTitle" in tagText, so every later branch can use
 * them. The VIP path runs only when the user is logged in locally, the response sets vip, and it
 * carries "vipList". If the response then reports login as false, the login screen is launched
 * instead. A failed request calls showInfoList with null.
 */
package app.callback2;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0004;
import com.drarorel.reader.core.account.main.activity.AccountActivity;

import java.util.ArrayList;

import app.launcher.ActivityLauncher;
import app.net.ActivityResponseHandler;
import app.session.UserPrefs;
import app.ui.OnvDetailAdapter;
import app.util2.ViewUtils;
import okhttp3.Headers;

public class AccountLoadCallback extends ActivityResponseHandler {

    public final AccountActivity accountActivity;

    public AccountLoadCallback(AccountActivity accountActivity, Activity activity) {
        super(activity);
        this.accountActivity = accountActivity;
    }

    @Override
    public void handleFailure(Exception e) {
        accountActivity.showInfoList(null);
    }

    @Override
    public void handleSuccess(int statusCode, Headers headers, String body) {
        JSONObject jsonObject = JSON.parseObject(body);
        try {
            // Feature.OrderedField keeps the keys of the parsed object in the order they appear in
            // the response.
            accountActivity.info = JSON.parseObject(jsonObject.getString("des"), Feature.OrderedField);
            // getBooleanValue gives false for a missing key, so an absent vip or login flag is
            // treated as false.
            boolean vip = jsonObject.getBooleanValue("vip");
            boolean login = jsonObject.getBooleanValue("login");
            accountActivity.tagText = jsonObject.getString("subTitle");
            if (UserPrefs.isLoggedIn() && vip && jsonObject.containsKey("vipList")) {
                if (login) {
                    JSONArray vipArray = jsonObject.getJSONArray("vipList");
                    ArrayList<ONV0004> vipList = new ArrayList<>();
                    if (vipArray != null && vipArray.size() > 0) {
                        for (int i = 0; i < vipArray.size(); i++) {
                            JSONObject item = vipArray.getJSONObject(i);
                            // only records that have not expired yet are shown
                            if (System.currentTimeMillis() < item.getLong("expireTime")) {
                                vipList.add(JSON.parseObject(item.toJSONString(), ONV0004.class));
                            }
                        }
                        // If every record has expired, this falls back to the info list, just as
                        // an empty or missing array does.
                        if (vipList.size() > 0) {
                            OnvDetailAdapter adapter = accountActivity.menuAdapter;
                            adapter.items = vipList;
                            adapter.notifyDataSetChanged();
                            accountActivity.binding.includedBinding.cardLayout.setVisibility(View.GONE);
                            // The header appears only when at least two records remain: three
                            // records show it, one record hides it.
                            accountActivity.binding.includedBinding.headerLayout.setVisibility(vipList.size() <= 1 ? View.GONE : View.VISIBLE);
                            ViewUtils.setImage(accountActivity.binding.includedBinding.vipStateImage, ViewUtils.getDrawable(accountActivity, R.drawable.icon_personal_center_23));
                        } else {
                            accountActivity.showInfoList(accountActivity.info);
                        }
                    } else {
                        accountActivity.showInfoList(accountActivity.info);
                    }
                } else {
                    ActivityLauncher.launchLogin(accountActivity);
                }
            } else {
                accountActivity.showInfoList(accountActivity.info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
