/*
 * Shows one organization's reading room by loading the organization's info, then its category
 * list, and filling a header, a category popup and a tabbed pager from them. init reads the
 * organization and optional category ids from the intent and starts loadOrgInfo. When that
 * succeeds it chains a second request, whose reply JournalCategoryLoadCallback handles. Every
 * failure switches contentFlipper to child 2 through showErrorView. showOrgInfo reads the shared
 * fields orgInfo, cateList, orgId and cateId, so they must be set before it runs. Layout clicks,
 * category picks and the exit menu come back through the three listener interfaces this class
 * implements.
 */
package com.drarorel.reader.core.room.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.filter.CategoryPopup;
import app.filter.ExitPopup;
import com.bumptech.glide.load.MultiTransformation;
import app.room.handler.JournalCategoryLoadCallback;
import app.room.handler.JournalPageChangeListener;
import app.ui.base2.ConditionalStatusBarActivity;
import app.ui.list.CommonUtils;
import app.callback2.MultiCallback;
import app.databinding.ProfileBaseBinding;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import ui.adapter.RlaPagerAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0001;
import com.drarorel.reader.bean.RLA.RLA0002;
import com.google.android.material.tabs.TabLayoutMediator;

import com.lanvarix.utils.library.ToastUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import engine.ScaleType;

import http.HttpCallback;

import log.Logger2;

import params.FormParamsBuilder;

import org.zalvito.OrgBindHelper;

import okhttp3.Headers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import image.ImageOptions;

public class RoomJournalActivity extends ConditionalStatusBarActivity implements CategoryPopup.CategoryListener, View.OnClickListener, ExitPopup.ExitListener {

    /**
     * Set in beforeSetContent; every view access here and in the static helpers goes through it.
     */
    public ProfileBaseBinding binding;

    /**
     * Only the first entry is used in this class, as the subtitle text set in showOrgInfo.
     */
    public static final CharSequence[] TAB_TITLES = new CharSequence[]{"期刊", "图书"};

    /**
     * Created in showOrgInfo from cateList, so it stays null until the data has loaded, and the
     * category button in onClick depends on it.
     */
    public CategoryPopup popupMenu;
    /**
     * Pager position picked in showOrgInfo and handed to the popup when it opens, so the popup can
     * mark the current category.
     */
    public int selectedIndex;

    public String orgId;
    /**
     * May be null or blank when the intent has no category; showOrgInfo then stays on the first
     * page.
     */
    public String cateId;
    public RLA0002 orgInfo;
    public List<RLA0001> cateList;

    @Override
    public boolean isStatusBarTintEnabled() {
        return false;
    }

    @Override
    public void beforeSetContent() {
        // Binding the layout and registering this activity as its click handler is how the
        // layout's buttons reach onClick.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_journal);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        // Either extra may be absent. orgId is sent as is in both requests, and cateId is only
        // used to pick the starting page.
        orgId = getIntent().getStringExtra("OrgId");
        cateId = getIntent().getStringExtra("CATE");
        loadOrgInfo();
    }

    /**
     * Runs two requests in sequence, both authorised with parameters built from orgId and the
     * stored bind ticket. The category list is requested only after the organization reply has
     * been parsed successfully.
     */
    public final void loadOrgInfo() {
        String bindTicket = AppUtils.bindTicket(this);

        LinkedHashMap<String, String> authParams = AppUtils.buildAuthParams(orgId, bindTicket);

        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("orgid", orgId);

        String apiOrgInfo = "https://reader.example/orglibapi/magazine/getorginfo";
        HttpCallback requestCallback = new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                showErrorView(RoomJournalActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object result) {
                // The reply arrives as a string and is parsed with fastjson; a malformed body
                // throws inside the try and ends in the error view.
                String resultString = (String) result;
                try {
                    Logger2.log(resultString);

                    JSONObject object = JSON.parseObject(resultString);

                    int code = object.getIntValue("code");
                    JSONObject data = object.getJSONObject("data");

                    // Both checks are needed: a reply with code 0 but no data object still counts
                    // as an error.
                    if (code == 0 && data != null) {
                        orgInfo = JSON.parseObject(data.getString("orgInfo"), RLA0002.class);
                        // Organization info loaded, now request the category list
                        RoomJournalActivity activity = RoomJournalActivity.this;
                        // The category request re-reads the bind ticket and builds the same kind
                        // of auth parameters. Its reply is handled by JournalCategoryLoadCallback,
                        // not here.
                        LinkedHashMap<String, String> cateAuthParams = AppUtils.buildAuthParams(activity.orgId, AppUtils.bindTicket(activity));
                        HashMap<String, String> cateQueryParams = new HashMap<>();
                        cateQueryParams.put("orgid", activity.orgId);
                        AppUtils.getApiWithQuery("https://reader.example/orglibapi/magazine/getmagacate", cateAuthParams, cateQueryParams, new JournalCategoryLoadCallback(activity));
                    } else {
                        showErrorView(RoomJournalActivity.this);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorView(RoomJournalActivity.this);
                }
            }
        };

        AppUtils.getApiWithQuery(apiOrgInfo, authParams, queryParams, requestCallback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mArray) {
            // Uses popupMenu from showOrgInfo, so this button only works once loading has
            // succeeded.
            popupMenu.showAt(binding.badgeIcon, selectedIndex);
        } else if (v.getId() == R.id.reload) {
            // Returns the flipper to child 0 before retrying, replacing the error view at child 2.
            if (binding.contentFlipper != null)
                binding.contentFlipper.setDisplayedChild(0);
            loadOrgInfo();
        } else if (v.getId() == R.id.back) {
            onBackPressed();
        } else if (v.getId() == R.id.more) {
            ExitPopup.showAt(v.getContext(), v, this);
        } else if (v.getId() == R.id.bookshelf) {
            ActivityLauncher.launchStarJournal(this);
        } else if (v.getId() == R.id.search) {
            ActivityLauncher.launchReadingSearch(v.getContext());
        }
    }

    /**
     * Unbinds the organization. Only on success are the stored orgId and bindTicket replaced with
     * empty strings in the private prefs file named after the package plus ".bind". apply() then
     * saves that editor without blocking.
     */
    @Override
    public void onExit() {
        ToastUtils.showShortToast(this, "退出");
        OrgBindHelper.unbind(this, new OrgBindHelper.UnbindListener() {
            @Override
            public void onError() {
                ToastUtils.showShortToast(RoomJournalActivity.this, "退出失败");
            }

            @Override
            public void onSuccess() {
                ToastUtils.showShortToast(RoomJournalActivity.this, "退出成功");
                // Clear the stored binding
                Context context = RoomJournalActivity.this;
                if (context != null && !TextUtils.isEmpty("bind")) {
                    SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName() + ".bind",
                            0).edit();
                    FormParamsBuilder prefs = new FormParamsBuilder(context, "bind", editor);
                    prefs.putString("orgId", "");
                    prefs.putString("bindTicket", "");
                    editor.apply();
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The popup position maps straight to a pager page because the popup and the adapter are
        // both built from cateList.
        binding.pager.setCurrentItem(position);
    }

    /**
     * Requires activity.orgInfo to be non-null, since its name and images are read directly. The
     * background image is blurred with radius 15 and sampling 1, then darkened by a
     * half-transparent black filter before it is drawn into firstIcon.
     */
    public static void showOrgInfo(final RoomJournalActivity activity) {
        activity.binding.titleText.setVisibility(View.VISIBLE);
        activity.binding.titleText.setText(activity.orgInfo.getOrgname());

        activity.binding.avatar.setVisibility(View.VISIBLE);
        CommonUtils.loadResourceRequest(R.drawable.icon_user_default_black,
                Glide.with(activity).load(activity.orgInfo.getLogopic())
        ).into(activity.binding.avatar);

        Glide.with(activity).load(activity.orgInfo.getAppbgpic())
                .apply(ImageOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(15, 1), new ColorFilterTransformation(0x88000000))).centerCrop().scaleType(ScaleType.DEFAULT))
                .into(activity.binding.firstIcon);

        activity.popupMenu = new CategoryPopup(activity, activity.cateList, activity);
        activity.popupMenu.popup.addAnimationPair(activity.binding.badgeIcon, R.anim.rotate_0_to_180, R.anim.rotate_180_to_0);

        // Child 1 holds the content. The null check covers layouts that have no contentFlipper
        // view.
        if (activity.binding.contentFlipper != null)
            activity.binding.contentFlipper.setDisplayedChild(1);

        activity.binding.subtitleText.setText(TAB_TITLES[0]);
        activity.binding.pager.setAdapter(new RlaPagerAdapter(activity, activity.cateList, activity.orgId, 0));

        // The search starts at 1, so index 0 is the fallback, and the first category whose id is a
        // prefix of cateId wins. For example, with ids [X, "A1", "A12"] and cateId "A12", i=1
        // already matches because "A12".startsWith("A1"), giving index 1 rather than 2.
        int index = 0;
        if (activity.cateList != null && activity.cateList.size() > 0 && !AppUtils.isBlank(activity.cateId))
            for (int i = 1; i < activity.cateList.size(); i++) {
                if (activity.cateId.startsWith(activity.cateList.get(i).getCateid())) {
                    index = i;
                    break;
                }
            }

        activity.selectedIndex = index;
        activity.binding.pager.setCurrentItem(index, false);
        // Attached after the adapter is set, because TabLayoutMediator.attach needs the pager to
        // already have an adapter.
        new TabLayoutMediator(activity.binding.tabs, activity.binding.pager, new MultiCallback(activity, 25)).attach();

        activity.binding.pager.registerOnPageChangeCallback(new JournalPageChangeListener(activity));
    }

    /**
     * Child 2 is the error view; every failure path of loadOrgInfo ends here.
     */
    public static void showErrorView(RoomJournalActivity activity) {
        if (activity.binding.contentFlipper != null)
            activity.binding.contentFlipper.setDisplayedChild(2);
    }
}
