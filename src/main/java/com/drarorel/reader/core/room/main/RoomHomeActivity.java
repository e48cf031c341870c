/*
 * Home screen for the organisation the app is bound to. init takes the bound org id, and
 * loadOrgInfo fetches that organisation's record. A successful response goes straight to
 * showOrgContent, which fills the collapsing header, builds the tab strip from the subscription
 * type and places RoomHomeFragment in the container. Failures switch viewSwitcher to child 2, and
 * reload shows child 0 and repeats the request. As the app bar collapses, onOffsetChanged swaps
 * the large header for a compact avatar and subtitle, and onExit unbinds the organisation and
 * blanks the stored ids.
 */
package com.drarorel.reader.core.room.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import http.HttpCallback;

import app.ui.base2.ConditionalStatusBarActivity;
import org.zalvito.OrgBindHelper;
import app.databinding.MainHomeBaseBinding;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import app.filter.ExitPopup;
import app.room.handler.HomeTabSelectListener;
import app.ui.list.CommonUtils;
import app.launcher.ActivityLauncher;
import app.magazine.RoomHomeFragment;
import image.ImageOptions;
import params.FormParamsBuilder;
import engine.ScaleType;
import com.bumptech.glide.load.MultiTransformation;
import app.util.AppUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0002;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.Headers;

public class RoomHomeActivity extends ConditionalStatusBarActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener, ExitPopup.ExitListener {
    /**
     * Index 0 is always the first tab; indices 1 and 2 are added according to the subscription
     * type.
     */
    public static final CharSequence[] tabTitles = new CharSequence[]{"首页", "图书", "期刊"};
    public MainHomeBaseBinding binding;
    public RLA0002 orgInfo;
    public String orgId;

    /**
     * Both the auth headers and the orgid query use orgId. Only code 0 with a data object counts
     * as success; any other code, a parse exception or a network failure ends in showError.
     */
    public final void loadOrgInfo() {
        String bindTicket = AppUtils.bindTicket(this);
        String url = "https://library.example/orglibapi/magazine/getorginfo";
        LinkedHashMap<String, String> headers = AppUtils.buildAuthParams(orgId, bindTicket);
        HashMap<String, String> params = new HashMap<>();
        params.put("orgid", orgId);
        AppUtils.getApiWithQuery(url, headers, params, new HttpCallback() {

            @Override
            public void onFailure(Exception e) {
                showError(RoomHomeActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object result) {
                String response = (String) result;
                try {
                    JSONObject jObject = JSON.parseObject(response);
                    int code = jObject.getIntValue("code");
                    JSONObject data = jObject.getJSONObject("data");
                    if (code == 0 && data != null) {
                        // orgInfo must be assigned before showOrgContent, which reads it
                        // throughout.
                        orgInfo = JSON.parseObject(data.getString("orgInfo"), RLA0002.class);
                        showOrgContent(RoomHomeActivity.this);
                    } else {
                        showError(RoomHomeActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(RoomHomeActivity.this);
                }
            }
        });
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_home);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        // The id comes from the stored binding, not from the launching Intent.
        orgId = AppUtils.bindOrgId(this);
        loadOrgInfo();
    }

    public static void showError(RoomHomeActivity activity) {
        // The null check skips layouts that lack a viewSwitcher.
        if (activity.binding.viewSwitcher != null) {
            activity.binding.viewSwitcher.setDisplayedChild(2);
        }
    }

    /**
     * Requires orgInfo to be set. The same logo is loaded twice: into the large header avatar and
     * into the compact avatar that onOffsetChanged reveals.
     */
    public static void showOrgContent(RoomHomeActivity activity) {
        activity.binding.titleText.setText(activity.orgInfo.getOrgname());
        CommonUtils.loadResourceRequest(R.drawable.user_default_icon, Glide.with(activity).load(activity.orgInfo.getLogopic()))
                .into(activity.binding.avatarImage);
        CommonUtils.loadResourceRequest(R.drawable.user_default_icon, Glide.with(activity).load(activity.orgInfo.getLogopic()))
                .into(activity.binding.profileAvatar);
        Glide.with(activity).load(activity.orgInfo.getAppbgpic())
                .apply(ImageOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(1, 1), new ColorFilterTransformation(0x66000000)))
                        .centerCrop().scaleType(ScaleType.CENTER_CROP))
                .into(activity.binding.searchIcon);
        activity.binding.subtitleText.setText(activity.orgInfo.getOrgname());

        if (activity.binding.viewSwitcher != null) {
            activity.binding.viewSwitcher.setDisplayedChild(1);
        }

        // Old tabs are cleared so that showing content again after a reload does not repeat them.
        activity.binding.tabLayout.removeAllTabs();
        activity.binding.tabLayout.addTab(activity.binding.tabLayout.newTab().setText(tabTitles[0]));
        // Tabs after the first depend on the type. Type 1 adds tabTitles[2], type 2 adds
        // tabTitles[1], and type 3 adds both in that order, giving three tabs at positions 0, 1
        // and 2. Any other value leaves only the first tab.
        int subscribeType = activity.orgInfo.getSubscribetype();
        if (subscribeType == 1) {
            activity.binding.tabLayout.addTab(activity.binding.tabLayout.newTab().setText(tabTitles[2]));
        } else if (subscribeType == 2) {
            activity.binding.tabLayout.addTab(activity.binding.tabLayout.newTab().setText(tabTitles[1]));
        } else if (subscribeType == 3) {
            activity.binding.tabLayout.addTab(activity.binding.tabLayout.newTab().setText(tabTitles[1]));
            activity.binding.tabLayout.addTab(activity.binding.tabLayout.newTab().setText(tabTitles[2]));
        }

        activity.binding.tabLayout.addOnTabSelectedListener(new HomeTabSelectListener(activity));

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = new RoomHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORGID", activity.orgId);
        fragment.setArguments(bundle);
        transaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss lets this commit go ahead from a network callback even after the
        // activity state was saved. The cost is that the transaction may be lost if the activity
        // is later restored.
        transaction.commitAllowingStateLoss();

        // Registered here, so the collapse handling starts only once content is shown.
        activity.binding.appBar.addOnOffsetChangedListener(activity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.more) {
            ExitPopup.showAt(v.getContext(), v, this);
        } else if (id == R.id.bookshelf) {
            ActivityLauncher.launchStarJournal(this);
        } else if (id == R.id.search) {
            ActivityLauncher.launchReadingSearch(v.getContext());
        } else if (id == R.id.reload) {
            if (binding.viewSwitcher != null) {
                binding.viewSwitcher.setDisplayedChild(0);
            }
            loadOrgInfo();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int h = binding.avatarImage.getHeight() + verticalOffset;
        if (h + binding.titleText.getHeight() < 0) {
            binding.profileAvatar.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            binding.profileAvatar.setVisibility(View.INVISIBLE);
            binding.subtitleText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isStatusBarTintEnabled() {
        return false;
    }

    @Override
    public int getBackgroundResId() {
        return android.R.color.transparent;
    }

    @Override
    public void onExit() {
        OrgBindHelper.unbind(this, new OrgBindHelper.UnbindListener() {
            @Override
            public void onSuccess() {
                finish();
                // Clear the stored organisation binding
                Context context = RoomHomeActivity.this;
                if (context != null && !TextUtils.isEmpty("bind")) {
                    // Mode 0 is Context.MODE_PRIVATE, and the preferences file is named after the
                    // package plus ".bind".
                    SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName() + ".bind",
                            0).edit();
                    FormParamsBuilder writer = new FormParamsBuilder(context, "bind", editor);
                    // orgId and bindTicket are overwritten with empty strings rather than removed.
                    // editor.apply() then writes the edit asynchronously.
                    writer.putString("orgId", "");
                    writer.putString("bindTicket", "");
                    editor.apply();
                }
            }

            @Override
            public void onError() {
                com.lanvarix.utils.library.ToastUtils.showShortToast(RoomHomeActivity.this, "退出失败");
            }

        });
    }
}
