/*
 * Shows one organization's details for a subject. init reads orgCode and subCode from the
 * launching intent, and loadOrgInfo posts them as JSON. On a status of 0 the parsed OrgBean goes
 * to fillOrgInfo, which fills the header counts and builds the tabbed pager from that same bean.
 * The ViewAnimator mSwitcher tracks request state: onReload shows child 0 while a request runs,
 * any response shows child 1, and a network failure shows child 2. The generated binding sets the
 * view fields and nulls them on unbind, which is why the callbacks test them for null.
 */
package com.drarorel.reader.core.organize.main.activity;

import http.HttpCallback;

import image.ImageLoader;
import log.Logger2;
import app.organize.OrgPagerAdapter;
import app.organize.listener.OrgPageChangeListener;
import app.storage.LocalDictDao;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;

import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ORG.OrgBean;
import com.google.android.material.tabs.TabLayout;
import com.lanvarix.utils.library.ToastUtils;

import okhttp3.Headers;

public class OrgActivity extends StatusBarActivity {
    public String orgCode;
    public String subCode;
    @BindView(R.id.activity_org_switch)
    public ViewAnimator mSwitcher;
    @BindView(R.id.activity_org_name)
    public TextView mOrgName;
    @BindView(R.id.activity_org_dep)
    public TextView mDepText;
    @BindView(R.id.activity_org_author_num)
    public TextView mAuthorNumText;
    @BindView(R.id.activity_org_literature_num)
    public TextView mLiteratureNumText;
    @BindView(R.id.activity_org_reference_num)
    public TextView mReferenceNumText;
    @BindView(R.id.activity_org_down_num)
    public TextView mDownNumText;
    @BindView(R.id.activity_org_tabs)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_org_vp)
    public ViewPager mViewPager;

    /**
     * Requests the organization info for the current orgCode and subCode, so init must set them
     * before the first call; onReload calls it again with the same codes.
     */
    public final void loadOrgInfo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("subject", subCode);
        jsonObject.put("code", orgCode);
        String url = "https://api.example/m002/api/dept/info";
        AppUtils.postJsonSimple(url, jsonObject.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers hs, Object t) {
                // The callback delivers the body as an Object; it is treated as the response text.
                String content = (String) t;
                Logger2.log("org success " + (content == null ? "null" : content));
                try {
                    JSONObject jsonObject = JSON.parseObject(content);
                    // The server signals success with obj equal to 0; any other value shows the
                    // server's errormessage as a toast.
                    int status = jsonObject.getIntValue("obj");
                    String message = jsonObject.getString("errormessage");
                    if (status == 0) {
                        String rows = jsonObject.getString("rows");
                        OrgBean orgBean = JSON.parseObject(rows, OrgBean.class);
                        // The codes are copied onto the bean because fillOrgInfo reads them from
                        // it, for example to look up the department label by subCode.
                        orgBean.setOrgCode(orgCode);
                        orgBean.setSubCode(subCode);
                        fillOrgInfo(OrgActivity.this, orgBean);
                    } else {
                        ToastUtils.showErrorToast(getApplicationContext(), message);
                    }
                } catch (Exception e) {
                    // A body that fails to parse, or rows that yield no bean, ends here with a
                    // fixed toast instead of crashing the callback.
                    ToastUtils.showErrorToast(getApplicationContext(), "服务器返回数据异常");
                }
                // Child 1 is shown after every response, even a rejected or unparsable one, so
                // those cases are reported by the toast rather than the failure screen.
                if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
            }

            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, new StringBuilder("org failure ")));
                // Only transport failures switch to child 2, the screen whose reload view calls
                // onReload.
                if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
            }
        });
    }

    /**
     * The binding sets and clears all view fields together, so a non-null mOrgName means the other
     * header views are bound too; the same holds for mViewPager and mTabLayout.
     */
    public static void fillOrgInfo(OrgActivity activity, OrgBean orgBean) {
        if (activity.mOrgName != null) {
            activity.mOrgName.setText(orgBean.getJgmc());
            activity.mDepText.setText(LocalDictDao.getNameByCode(orgBean.getSubCode()));
            activity.mAuthorNumText.setText(orgBean.getKyryzl());
            activity.mLiteratureNumText.setText(orgBean.getWxzl());
            activity.mReferenceNumText.setText(String.valueOf(orgBean.getBycs()));
            activity.mDownNumText.setText(String.valueOf(orgBean.getXzcs()));
        }
        if (activity.mViewPager != null) {
            // The pager adapter gets the whole bean, and setupWithViewPager then builds the tabs
            // from that adapter's pages.
            activity.mViewPager.setAdapter(new OrgPagerAdapter(activity.getSupportFragmentManager(), orgBean));
            activity.mTabLayout.setupWithViewPager(activity.mViewPager);
            activity.mViewPager.addOnPageChangeListener(new OrgPageChangeListener(activity));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_org;
    }

    @Override
    public void init() {
        // Both extras are read as plain strings with no default if the launcher omitted one.
        orgCode = getIntent().getStringExtra("orgCode");
        subCode = getIntent().getStringExtra("subCode");
        loadOrgInfo();
    }

    @OnClick(R.id.activity_org_back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.activity_org_reload)
    public void onReload() {
        if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
        loadOrgInfo();
    }
}
