/*
 * Shows one scholar's profile page and lets the user share or bookmark it. init reads the author
 * name and code from the launching intent, strips any prefix from the code, builds the chart query
 * in visualParam, and posts the profile request with an AuthorDetailCallback that is handed this
 * activity. bindAuthor fills the header views and sets author and dataLoaded, which the share and
 * star handlers depend on. showChartAndTabs draws the trend line and attaches the tab pager, and
 * requestAnalyze posts visualParam with an AuthorChartCallback. The generated binding routes the
 * five clickable views to onClick.
 */
package com.drarorel.reader.core.scholar.main;

import author.AuthorPagerAdapter;
import author.TitleAdapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.base2.StatusBarActivity;

import butterknife.BindView;
import butterknife.OnClick;

import scholar.author.AuthorChartCallback;
import scholar.author.AuthorDetailCallback;
import scholar.author.ImageAnimator;

import app.chart2.LineChartUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.AuthorBean;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.core.chart.bean.LineChartBean;
import com.drarorel.reader.core.chart.main.activity.VisualScholarsAchievementsActivity;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.drarorel.reader.utils.params.KeyWord;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;

import app.fieldmap.AuthorFieldMap;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import log.Logger2;

import app.session.UserPrefs;

import app.share.ShareBox;

import app.util.AppUtils;

import app.util2.DensityUtils;

public class AuthorDetailActivity extends StatusBarActivity
{
    /**
     * Both values come from the launching intent. init overwrites authorCode with its stripPrefix
     * result, so every later reader sees the stripped code.
     */
    public String authorName, authorCode;
    public AuthorBean author;
    /**
     * Only bindAuthor sets this, and it sets author at the same moment, so the share handler
     * treats true as meaning author is non-null.
     */
    public boolean dataLoaded = false;
    public VisualParam visualParam; // 有关可视化研究中的数据。

    /**
     * AuthorDetailActivity_ViewBinding assigns these view fields and resets them to null in its
     * unbind.
     */
    @BindView(R.id.author_detail_share_icon) public ImageView mShareIcon;
    @BindView(R.id.author_detail_star_icon) public ImageView mStarIcon;
    @BindView(R.id.activity_author_detail_switcher) public ViewAnimator mSwitcher;

    @BindView(R.id.author_detail_name) public TextView mNameView;
    @BindView(R.id.author_detail_workunit) public TextView mWorkUnitView;
    @BindView(R.id.author_detail_professional) public RecyclerView mProfessionalView;
    @BindView(R.id.author_detail_researcharea) public TextView mResearchAreaView;

    @BindView(R.id.author_detail_hindex) public TextView mHindexView;
    @BindView(R.id.author_detail_gindex) public TextView mGindexView;
    @BindView(R.id.author_detail_citations) public TextView mCitationsView;
    @BindView(R.id.author_detail_downcount) public TextView mDownCountView;

    @BindView(R.id.author_awarded_holder) public LinearLayout mAwardedHolder;
    @BindView(R.id.author_detail_awarded) public ExpandableTextView mAwardedView;

    @BindView(R.id.author_focus_areas)public LinearLayout mFocusHolder;
    @BindView(R.id.author_detail_focusArea) public TextView  mFocusAreaView;

    @BindView(R.id.research_chart) public LineChart mResearchChartView;

    @BindView(R.id.activity_author_detail_tabs) public TabLayout mTabLayout;
    @BindView(R.id.activity_author_detail_vp) public ViewPager mViewPager;

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_author_detail;
    }

    @Override
    public void init()
    {
        // The AuthorCode extra must be present, because stripPrefix calls contains on it.
        Intent intent = getIntent();
        authorName = intent.getStringExtra("AuthorName");
        authorCode = intent.getStringExtra("AuthorCode");

        authorCode = stripPrefix(authorCode);

        // 初始化图表请求参数
        ParamsBean bean = new ParamsBean();
        // The chart query filters on one keyword: the stripped author code, tagged as the
        // author-code field. The visual parameters then combine that query with the author name
        // and every key from AppUtils.totalYearKeys.
        ArrayList<KeyWord> list = new ArrayList<>();
        list.add(new KeyWord(authorCode, "作者代码"));
        bean.setKeyWords(list);
        bean.setDatabase("CJFDTOTAL,CDMDTOTAL,CPFDTOTAL,CCNDTOAL");
        bean.setOrder("relevant");
        this.visualParam = AppUtils.buildVisualParam(authorName, bean, AppUtils.totalYearKeys());

        // visualParam is built before this request goes out, and requestAnalyze serializes that
        // same field.
        requestAuthorInfo();
    }

    /**
     * 含冒号时取冒号后的部分，格式不符时返回空串。
     */
    public final String stripPrefix(String authorCode)
    {
        // The code is split on colons and kept only when there are exactly two parts. For example,
        // "abc:123" becomes "123", ":123" also becomes "123", and "a:b:c" becomes "". "abc:"
        // becomes "" too, because split drops the trailing empty part. A code with no colon is
        // returned unchanged, so calling this again on the result changes nothing.
        if (authorCode.contains(":"))
        {
            authorCode = authorCode.split(":").length == 2 ? authorCode.split(":")[1] : "";
        }
        return authorCode;
    }

    //region 请求作者页可视化结果集
    public static void requestAnalyze(AuthorDetailActivity author)
    {
        // The parameters are serialized twice, once for the request body and once for the log
        // line. Both calls read the same visualParam.
        String param = JSON.toJSONString(author.visualParam);
        Logger2.log("[参数]" + JSON.toJSONString(author.visualParam));
        AppUtils.postJsonMediaType("V5", "https://api.scholar.example/m002/api/search/analyze", param, new AuthorChartCallback(author));
    }
    //endregion

    //region 请求作者页单纯的数据
    public final void requestAuthorInfo()
    {
        // The body carries the stripped code and a column list built from AuthorFieldMap.
        JSONObject params = buildAuthorRequest(authorCode);
        AppUtils.postJsonMediaType("V5", "https://api.scholar.example/m002/api/author/info", params.toString(), new AuthorDetailCallback(this));
    }

    private JSONObject buildAuthorRequest(String authorCode)
    {
        // Produces {"code": ..., "Columns": [{"name": key, "mapper": value, "limit": 0}, ...]}.
        // There is one column per entry in AuthorFieldMap.authorFields, listed in the map's
        // iteration order. An empty map yields an empty Columns array.
        JSONObject object = new JSONObject();
        object.put("code", authorCode);
        JSONArray array = new JSONArray();
        for (Map.Entry<String, String> pair : AuthorFieldMap.authorFields.entrySet())
        {
            JSONObject column = new JSONObject();
            column.put("name", pair.getKey());
            column.put("mapper", pair.getValue());
            column.put("limit", 0);
            array.add(column);
        }
        object.put("Columns", array);

        Logger2.log(object.toString());
        return object;
    }
    //endregion

    /**
     * 持有作者信息，并绑定UI显示。
     */
    public void bindAuthor(AuthorBean author)
    {
        // These two assignments are what enable the share and star handlers in onClick.
        this.author = author;
        this.dataLoaded = true;

        mShareIcon.setImageResource(R.drawable.action_bar_icon_share_black);

        // If the response has no name, the name from the intent is shown instead.
        mNameView.setText(TextUtils.isEmpty(author.getName()) ? authorName : author.getName());
        // A null or empty metric is shown as "0", so these views never show blank text.
        mWorkUnitView.setText(valueOrZero(author.getWorkUnit()));
        mResearchAreaView.setText(valueOrZero(author.getResearchArea()));
        mHindexView.setText(valueOrZero(author.getHIndex()));
        mGindexView.setText(valueOrZero(author.getGIndex()));
        mCitationsView.setText(valueOrZero(author.getCitations()));
        mDownCountView.setText(valueOrZero(author.getDownloadCount()));

        // 有获奖的情况
        String awardedStr = author.getAwarded();
        // An empty award string hides the whole award section. Otherwise each ASCII semicolon is
        // replaced by a full-width semicolon plus a line break, so "A;B" shows as "A；" on one line
        // and "B" on the next.
        if (TextUtils.isEmpty(awardedStr))
        {
            mAwardedHolder.setVisibility(View.GONE);
        } else
        {
            mAwardedView.setText(awardedStr.replaceAll(";", "；\n"));
        }

        // 研究领域
        String focusAreaStr = author.getFocusArea();
        // An empty focus area hides its holder; otherwise the text is shown as it is.
        if (TextUtils.isEmpty(focusAreaStr))
        {
            mFocusHolder.setVisibility(View.GONE);
        } else
        {
            mFocusAreaView.setText(focusAreaStr);
        }

        // 专业领域
        String prof = author.getProfessional();
        if (!TextUtils.isEmpty(prof))
        {
            // A wrapping row flexbox lets the tags flow onto several lines instead of one
            // scrolling row.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setFlexDirection(FlexDirection.ROW);
            mProfessionalView.setLayoutManager(manager);
            // The text is split on a semicolon, an ASCII comma or a full-width comma. For example,
            // "a;b，c" yields three tags: a, b and c.
            String[] array = prof.split("[;,，]");
            TitleAdapter adapter = new TitleAdapter(array);
            mProfessionalView.setAdapter(adapter);
            mProfessionalView.setVisibility(View.VISIBLE);
        } else
        {
            mProfessionalView.setVisibility(View.GONE);
        }
    }

    public final String valueOrZero(String value)
    {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    //region 制作折线图
    public final void showChartAndTabs(ArrayList<LineChartBean> chartBeans)
    {
        // The chart utility takes a list of series, so the single author series is wrapped as the
        // only element.
        ArrayList<List<LineChartBean>> arrays = new ArrayList<>();
        arrays.add(chartBeans);
        LineChartUtil.setupLineChart(mResearchChartView, 20.0f, arrays);

        // The pager receives the already stripped authorCode together with the intent name.
        mViewPager.setAdapter(new AuthorPagerAdapter(this.getSupportFragmentManager(), authorName, authorCode));
        mTabLayout.setupWithViewPager(mViewPager);
    }
    //endregion

    @OnClick({R.id.author_detail_back, R.id.activity_author_detail_failure_reload, R.id.author_detail_share_icon,
            R.id.author_detail_star_icon, R.id.author_visual_layout})
    public void onClick(View editor)
    {
        Intent intent;
        switch (editor.getId())
        {
            case R.id.author_detail_back:
            {
                ActivityFinisher.finishWithSlideOut(this);
                break;
            }
            case R.id.activity_author_detail_failure_reload:
            {
                // Switches back to child 0 before the new request starts. The null check covers
                // calls made after unbind.
                if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
                requestAuthorInfo();
                break;
            }
            case R.id.author_detail_share_icon:
            {
                // Nothing happens until bindAuthor has run, since the handler reads the H-index
                // and G-index from author.
                if (this.dataLoaded)
                {
                    String name = this.authorName;
                    // stripPrefix returns a code without a colon unchanged, so re-applying it to
                    // the stored code has no effect.
                    String code = stripPrefix(this.authorCode);
                    String hIndex = this.author.getHIndex();
                    String gIndex = this.author.getGIndex();

                    if (name != null && code != null)
                    {
                        try
                        {
                            String lineOneText = AppUtils.buildScholarUrl(name, code, hIndex, gIndex);

                            // Only the name is URL-encoded, as UTF-8; the code is appended raw.
                            String lineTwoUrl = "https://www.scholar.example/web/Scholar/Index?code=" + code + "&name=" + URLEncoder.encode(name, "UTF-8");

                            ShareBox shareBox = ShareBox.create(this);
                            shareBox.title = name + "的学者主页";
                            shareBox.url = lineTwoUrl;
                            shareBox.text = lineOneText;
                            shareBox.prepare();
                            shareBox.show();
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case R.id.author_detail_star_icon:
            {
                // The handler does nothing before the profile has loaded. A user who is not logged
                // in is sent to login and no collection request is built.
                if (this.author != null)
                {
                    ImageView icon = this.mStarIcon;

                    if (!UserPrefs.isLoggedIn()) ActivityLauncher.launchLogin(this);
                    else
                    {
                        // The same icon is animated here and also wrapped in an ImageAnimator,
                        // which is passed to showProcessBox.
                        AppUtils.startLoadingAnimation(icon);

                        String loginName = UserPrefs.getLoginName();
                        String code = author.getCode();
                        String title = author.getName();

                        CollectionModel collection = new CollectionModel();
                        collection.setUserName(loginName);
                        collection.setCode(code);
                        collection.setTitle(title);
                        collection.setType(14);
                        // The key is the hash of the login name, code and type 14 joined as one
                        // string; for login "u" and code "C1" the plain text is "uC114".
                        String plain = loginName + code + 14;
                        collection.setKey(DensityUtils.hash(plain));
                        collection.setAction("add");
                        collection.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                        collection.setDevice("Android");
                        collection.setIndex(1);

                        JSONObject object = new JSONObject();
                        // Work unit and research area are stored raw here, not passed through
                        // valueOrZero.
                        object.put("WorkUnit", author.getWorkUnit());
                        object.put("ResearchArea", author.getResearchArea());
                        collection.setExtendField(object.toJSONString());

                        AppUtils.showProcessBox(this, collection, new ImageAnimator(this, icon));
                    }
                }
                break;
            }
            case R.id.author_visual_layout: // 可视化成果统计
            {
                // Opens the achievements screen with the same visualParam built in init.
                if (this.visualParam != null)
                {
                    intent = new Intent(AuthorDetailActivity.this, VisualScholarsAchievementsActivity.class);
                    intent.putExtra("VisualParam", this.visualParam);
                    startActivity(intent);
                }
                break;
            }
        }
    }
}
