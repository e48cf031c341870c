/*
 * Shows one organisation's book catalogue as a tabbed pager with one page per category. init reads
 * the organisation, the preferred category and the hot flag from the launching Intent, then starts
 * a chain of two requests. loadOrgInfo fetches the organisation record into orgInfo and, on
 * success, loadCateList asks for the category list. showOrgContent needs both orgInfo and cates
 * filled before it can build the header, the category dropdown and the pager. Any failure switches
 * contentFlipper to child 2, and the reload button shows child 0 and restarts the chain from
 * loadOrgInfo.
 */
package com.drarorel.reader.core.room.main;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import http.HttpCallback;

import ui.adapter.RlaPagerAdapter;
import app.ui.base2.ConditionalStatusBarActivity;
import org.zalvito.OrgBindHelper;
import constants.BindValues;
import app.databinding.ProfileBaseBinding;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import app.filter.CategoryPopup;
import app.filter.ExitPopup;
import app.room.handler.BookCategoryLoadCallback;
import app.room.handler.BookPageChangeListener;
import app.room.handler.MultiActionListener;
import app.ui.list.CommonUtils;
import app.launcher.ActivityLauncher;
import log.Logger2;
import image.ImageOptions;
import prefs.BindStore;
import engine.ScaleType;
import com.bumptech.glide.load.MultiTransformation;
import app.util.AppUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0001;
import com.drarorel.reader.bean.RLA.RLA0002;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

/**
 * Acts as three listeners at once: the category dropdown's (onItemClick), the click handler bound
 * into the layout (onClick), and the exit popup's (onExit).
 */
public class RoomBookActivity extends ConditionalStatusBarActivity implements CategoryPopup.CategoryListener, View.OnClickListener, ExitPopup.ExitListener {
    /**
     * Only index 1 is used here, as the subtitle text in showOrgContent.
     */
    public static final CharSequence[] tabTitles = new CharSequence[]{"期刊", "图书"};
    public ProfileBaseBinding binding;
    public RLA0002 orgInfo;
    public CategoryPopup cateDropdown;
    /**
     * Category list that showOrgContent hands to both the dropdown and the pager adapter.
     */
    public List<RLA0001> cates;
    public String orgId;
    public String cateId;
    public boolean hot;
    /**
     * Set to the initial pager position in showOrgContent and passed to the dropdown in onClick.
     */
    public int currentTabIndex;

    /**
     * The auth headers are built from the organisation the app is bound to, while the orgid query
     * parameter is this activity's orgId, so the two can differ. hassub is fixed at 1, and the
     * response goes to a BookCategoryLoadCallback that holds this activity.
     */
    public static void loadCateList(RoomBookActivity activity) {
        String boundOrgId = AppUtils.bindOrgId(activity);
        String bindTicket = AppUtils.bindTicket(activity);
        String url = "https://library.example/orglibapi/book/getbookcatelist";
        LinkedHashMap<String, String> headers = AppUtils.buildAuthParams(boundOrgId, bindTicket);
        HashMap<String, String> params = new HashMap<>();
        params.put("orgid", activity.orgId);
        params.put("hassub", "1");
        AppUtils.getApiWithQuery(url, headers, params, new BookCategoryLoadCallback(activity));
    }

    /**
     * Child 2 is the view every failure path in this class selects; the null check skips layouts
     * that lack a contentFlipper.
     */
    public static void showError(RoomBookActivity activity) {
        if (activity.binding.contentFlipper != null) {
            activity.binding.contentFlipper.setDisplayedChild(2);
        }
    }

    /**
     * Unlike loadCateList, both the auth headers and the query use this activity's orgId. A
     * response counts as success only when code is 0 and data is present. Any other code, a parse
     * exception or a network failure ends in showError.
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
                showError(RoomBookActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object result) {
                String response = (String) result;
                try {
                    Logger2.log(response);
                    JSONObject jObject = JSON.parseObject(response);
                    int code = jObject.getIntValue("code");
                    JSONObject data = jObject.getJSONObject("data");
                    if (code == 0 && data != null) {
                        // orgInfo is set before the category request starts, because the content
                        // step later reads its name and images.
                        orgInfo = JSON.parseObject(data.getString("orgInfo"), RLA0002.class);
                        loadCateList(RoomBookActivity.this);
                    } else {
                        showError(RoomBookActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(RoomBookActivity.this);
                }
            }
        });
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_journal);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        orgId = intent.getStringExtra("OrgId");
        cateId = intent.getStringExtra("CATE");
        hot = intent.getBooleanExtra("HOT", false);
        loadOrgInfo();
    }

    /**
     * Expects orgInfo and cates to be filled; the first loop dereferences cates directly. It
     * copies the hot flag onto every category.
     */
    public static void showOrgContent(RoomBookActivity activity) {
        for (RLA0001 item : activity.cates) {
            item.setHot(activity.hot);
        }
        activity.binding.titleText.setVisibility(View.VISIBLE);
        activity.binding.titleText.setText(activity.orgInfo.getOrgname());

        activity.binding.avatar.setVisibility(View.VISIBLE);
        CommonUtils.loadResourceRequest(R.drawable.icon_user_default_black, Glide.with(activity).load(activity.orgInfo.getLogopic()))
                .into(activity.binding.avatar);
        // The background picture is blurred and colour-filtered, then centre-cropped into
        // firstIcon.
        Glide.with(activity).load(activity.orgInfo.getAppbgpic())
                .apply(ImageOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(15, 1), new ColorFilterTransformation(0x88000000)))
                        .centerCrop().scaleType(ScaleType.CENTER_CROP))
                .into(activity.binding.firstIcon);

        // The dropdown is created only here, so the dropdown branch in onClick depends on this
        // method having run.
        activity.cateDropdown = new CategoryPopup(activity, activity.cates, activity);
        activity.cateDropdown.popup.addAnimationPair(activity.binding.badgeIcon,
                R.anim.rotate_0_to_180, R.anim.rotate_180_to_0);
        if (activity.binding.contentFlipper != null) {
            activity.binding.contentFlipper.setDisplayedChild(1);
        }
        activity.binding.subtitleText.setText(tabTitles[1]);

        RlaPagerAdapter pagerAdapter = new RlaPagerAdapter(activity, activity.cates, activity.orgId, 1);
        activity.binding.pager.setAdapter(pagerAdapter);

        // Picks the page whose category id equals cateId. With ids a, b, c and cateId b, the loop
        // stops at 1. A blank cateId, an empty list or no match leaves 0.
        int selectTab = 0;
        if (activity.cates != null && activity.cates.size() > 0 && !AppUtils.isBlank(activity.cateId)) {
            for (int i = 0; i < activity.cates.size(); i++) {
                if (activity.cateId.equals(activity.cates.get(i).getCateid())) {
                    selectTab = i;
                    break;
                }
            }
        }

        activity.currentTabIndex = selectTab;
        // Passing false jumps to the page without a smooth-scroll animation, before the tabs are
        // attached.
        activity.binding.pager.setCurrentItem(selectTab, false);
        // The mediator links the tab strip to the pager and calls MultiActionListener to set up
        // each tab. The page-change callback is registered only after the initial jump.
        new TabLayoutMediator(activity.binding.tabs, activity.binding.pager, new MultiActionListener(activity, 0)).attach();
        activity.binding.pager.registerOnPageChangeCallback(new BookPageChangeListener(activity));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mArray) {
            cateDropdown.showAt(binding.badgeIcon, currentTabIndex);
        } else if (id == R.id.reload) {
            // Shows child 0 again before retrying, so the whole chain restarts from the
            // organisation record.
            if (binding.contentFlipper != null) {
                binding.contentFlipper.setDisplayedChild(0);
            }
            loadOrgInfo();
        } else if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.more) {
            ExitPopup.showAt(v.getContext(), v, this);
        } else if (id == R.id.bookshelf) {
            ActivityLauncher.launchStarJournal(this);
        } else if (id == R.id.search) {
            ActivityLauncher.launchReadingSearch(v.getContext());
        }
    }

    @Override
    public boolean isStatusBarTintEnabled() {
        return false;
    }

    @Override
    public void onExit() {
        com.lanvarix.utils.library.ToastUtils.showShortToast(this, "退出");
        OrgBindHelper.unbind(this, new OrgBindHelper.UnbindListener() {
            @Override
            public void onSuccess() {
                com.lanvarix.utils.library.ToastUtils.showShortToast(RoomBookActivity.this, "退出成功");
                BindStore.write(RoomBookActivity.this, "bind", "bind", BindValues.RESET);
            }

            @Override
            public void onError() {
                com.lanvarix.utils.library.ToastUtils.showShortToast(RoomBookActivity.this, "退出失败");
            }

        });
    }

    @Override
    public void onItemClick(int position) {
        binding.pager.setCurrentItem(position);
    }
}
