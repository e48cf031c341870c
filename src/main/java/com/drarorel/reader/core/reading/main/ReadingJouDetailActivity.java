/*
 * Shows a journal's detail page as one scrolling grid of mixed rows. init reads the journal name
 * and sets up the list, then requestDetail fetches the journal info. On success it stores
 * detailJson and chains loadCatalog, whose ReadingJouLoadCallback handles the article catalog.
 * renderDetail turns detailJson and listJson into the flat items list and attaches the adapter.
 * The flipper shows child 0 while reloading, 1 once rendered and 2 on any failure, while
 * JournalScrollListener fades the title and tints the toolbar as the header scrolls.
 */
package com.drarorel.reader.core.reading.main;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RJD.RJD0000;
import com.drarorel.reader.bean.RJD.RJD0100;
import com.drarorel.reader.bean.RJD.RJD0300;
import com.drarorel.reader.bean.RJD.RJD0400;
import com.drarorel.reader.bean.RJD.RJD0500;
import com.drarorel.reader.bean.RJD.RJD0600;
import com.drarorel.reader.bean.RJD.RJD0700;
import com.drarorel.reader.bean.RJD.RJD0800;
import com.drarorel.reader.bean.RJD.RJD0900;
import com.drarorel.reader.bean.RJD.RJD1000;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.journal.adapter.RjdAdapter;
import app.ui.base2.ConditionalStatusBarActivity;
import app.callback2.UiCallback;
import app.databinding.ReadingJouBaseBinding;
import phonebind.AddShelfDialog;
import app.util2.DensityUtils;
import app.reading.download.JournalEpubDownloadListener;
import app.reading.download.JournalPdfDownloadListener;
import http.HttpCallback;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.pay.purchase.PurchaseClickListener;
import app.reading.listener.ReadingJouItemDecoration;
import app.reading.listener.ReadingJouLoadCallback;
import app.reading.listener.ReadingJouShelfListener;
import app.session.UserPrefs;
import app.util.AppUtils;

import okhttp3.Headers;

public class ReadingJouDetailActivity extends ConditionalStatusBarActivity
        implements View.OnClickListener {

    public String journalName;
    /**
     * Pixel sizes for 5dp and 10dp at the device density, computed in init.
     */
    public int smallMargin, largeMargin;
    public ReadingJouBaseBinding binding;
    /**
     * detailJson holds the data object of the detail response and must be set for renderDetail to
     * do anything; listJson holds the catalog, and articles are shown only when it is set.
     */
    public JSONObject detailJson, listJson;
    /**
     * Background shown behind the title once the list has scrolled; JournalScrollListener applies
     * it.
     */
    public int toolbarColor = Color.parseColor("#808080");
    /**
     * Flat list of every row the adapter shows; renderDetail appends to it and hands this same
     * list to the adapter.
     */
    public ArrayList<RJD0000> items;
    public RjdAdapter adapter;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reading_jou_detail);
        binding.setClickHandler(this);
    }

    /**
     * Fetches the journal detail by name with org and ticket auth parameters. Runs from init and
     * again on each reload, and starts the detail, catalog and render chain.
     */
    public final void requestDetail() {
        String appId = AppUtils.bindOrgId(this);
        String token = AppUtils.bindTicket(this);
        LinkedHashMap auth = AppUtils.buildAuthParams(appId, token);

        LinkedHashMap query = new LinkedHashMap<>();
        query.put("thname", journalName);
        query.put("username", UserPrefs.getLoginName());
        query.put("orgid", AppUtils.bindOrgId(this));
        String url = "https://api.example/orglibapi/magazine/getmagainfo";
        AppUtils.getApiWithQuery(url, auth, query, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                // Child 2 is the error page, shown alike for a network failure, a nonzero code and
                // a parse error.
                if (null != binding.flipper) {
                    binding.flipper.setDisplayedChild(2);
                }
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, final Object result) {
                try {
                    JSONObject response = JSON.parseObject((String) result);
                    String msg = response.getString("msg");
                    int code = response.getIntValue("code");
                    if (code == 0) {
                        // detailJson is stored before loadCatalog runs, so the render step that
                        // follows the catalog can read it.
                        detailJson = response.getJSONObject("data");
                        loadCatalog(ReadingJouDetailActivity.this);
                    } else {
                        com.lanvarix.utils.library.ToastUtils.showShortToast(getApplicationContext(), msg);
                        if (null != binding.flipper) {
                            binding.flipper.setDisplayedChild(2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != binding.flipper) {
                        binding.flipper.setDisplayedChild(2);
                    }
                }
            }
        });
    }

    @Override
    public void init() {
        // 获取关联的期刊名字
        journalName = getIntent().getStringExtra("VALUE");

        // 创建期刊数据源
        items = new ArrayList<>();

        // 换算边距
        smallMargin = DensityUtils.dp2px(this, 5);
        largeMargin = DensityUtils.dp2px(this, 10);

        // 设置滚动监听器
        binding.titleBinding.monitorView.addOnScrollListener(new JournalScrollListener());
        // Three columns; GridLayoutManager extends LinearLayoutManager, which the scroll listener
        // casts to.
        binding.titleBinding.monitorView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.titleBinding.monitorView.addItemDecoration(new ReadingJouItemDecoration(this));

        // 设置适配器和点击事件监听器
        adapter = new RjdAdapter();
        // The adapter gets its listener now but holds no items and is attached only in
        // renderDetail, after the data arrives.
        adapter.listener = new UiCallback(this, 0x1A);

        // 请求期刊数据
        requestDetail();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reading_jou_detail_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.reading_jou_detail_bookshelf) {
            ActivityLauncher.launchStarJournal(this);
        } else if (id == R.id.click_reload_view) {
            // Reload shows child 0 and repeats the whole detail and catalog chain.
            if (null != binding.flipper) {
                binding.flipper.setDisplayedChild(0);
            }
            requestDetail();
        } else if (id == R.id.add_bookshelf) {
            FragmentManager manager = getSupportFragmentManager();
            ReadingJouShelfListener listener = new ReadingJouShelfListener(this);
            AddShelfDialog.show(manager, journalName, 0, listener);
        }
    }

    /**
     * Fades the title from transparent to white and switches the toolbar background as the first
     * row, the header, scrolls up.
     */
    public class JournalScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 如果布局管理器为空，则返回
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The cast holds because the grid manager set in init is a LinearLayoutManager.
            if (manager == null) return;

            // 如果第0项的view为空则返回
            View view = manager.findViewByPosition(0);
            // Once row 0 is scrolled far out and detached, there is no view for it, so the colors
            // keep their last values.
            if (view == null) return;

            // 计算整体的滚动距离
            int threshold = DensityUtils.dp2px(recyclerView.getContext(), 160);
            // m is how far the header can scroll before the title turns fully opaque. Example: a
            // 600px header and 160dp = 480px at density 3 give m = 120; n = 60 yields alpha 127,
            // and any n above 120 gives plain white.
            int m = view.getHeight() - threshold;
            int n = Math.abs(view.getTop());
            if (n <= m) {
                int alpha = (int) (255 * (n / (float) m));
                binding.titleView.setTextColor(Color.argb(alpha, 255, 255, 255));
            } else {
                binding.titleView.setTextColor(Color.WHITE);
            }

            // 根据滚动距离设置背景色
            int alpha = 5;
            // The 5 above is a scroll distance in pixels, not an alpha: a scroll of 5px or more
            // shows toolbarColor, and less leaves the background transparent.
            binding.rootLayout.setBackgroundColor(n >= alpha ? toolbarColor : 0);
        }
    }

    /**
     * Fetches the issue's article catalog for activity.journalName, with ReadingJouLoadCallback
     * handling the response. It is static and takes the activity explicitly, and is called from
     * requestDetail's success branch after detailJson is set.
     */
    public static void loadCatalog(final ReadingJouDetailActivity activity) {
        String appId = AppUtils.bindOrgId(activity);
        String token = AppUtils.bindTicket(activity);
        LinkedHashMap auth = AppUtils.buildAuthParams(appId, token);

        LinkedHashMap query = new LinkedHashMap<>();
        query.put("dbcode", "CJFD");
        query.put("showcolumn", "0");
        query.put("thname", activity.journalName);
        query.put("username", UserPrefs.getLoginName());
        query.put("orgid", AppUtils.bindOrgId(activity));
        String url = "https://api.example/orglibapi/kbase/catelog";
        AppUtils.getApiWithQuery(url, auth, query, new ReadingJouLoadCallback(activity));
    }

    /**
     * Builds the rows from detailJson and listJson and attaches them, returning with no change
     * when detailJson is null. The order is journal info, the action row unless read-only, the
     * issue header and articles when a catalog exists, past issues, then recommendations.
     */
    public static void renderDetail(final ReadingJouDetailActivity activity) {
        // 如果json为空则返回
        JSONObject json = activity.detailJson;
        if (json == null) return;

        // 获取"isOnShelf"、"isOnlyRead"和"isHavaEpub"字段值
        int onShelf = json.getIntValue("isOnShelf");
        int onlyRead = json.getIntValue("isOnlyRead");
        // isHavaEpub is read as a string and compared with "1" further down.
        String haveEpub = json.getString("isHavaEpub");

        // 解析期刊信息
        RJD0100 journalInfo = JSON.parseObject(json.getJSONObject("magaInfo").toJSONString(),
                RJD0100.class);
        journalInfo.setIsHaveEpub(haveEpub);

        // 将期刊信息和期刊操作放入数据源
        activity.items.add(journalInfo);
        // isOnlyRead 0 adds the action row built from the journal info; any other value leaves it
        // out and also makes articles not full order.
        if (onlyRead == 0) {
            activity.items.add(journalInfo.toRJD0200());
        }

        // 设置期刊名字
        activity.binding.titleView.setText(journalInfo.getName());

        // 绑定期刊信息和宿主
        activity.binding.titleBinding.downView.mBean = journalInfo;
        // mHost must be set before the EPUB listener below, which takes its fragment manager from
        // mHost.
        activity.binding.titleBinding.downView.mHost = activity;

        // 设置期刊的PDF下载按钮
        activity.binding.titleBinding.downView.mPdfTask =
                new PurchaseClickListener(activity.getSupportFragmentManager(),
                        activity.binding.titleBinding.downView.getEntry("pdf"));
        JournalPdfDownloadListener pdfListener = new JournalPdfDownloadListener(activity.binding.titleBinding.downView);
        activity.binding.titleBinding.downView.mPdfButton.setOnProgressClickListener(pdfListener);

        // 设置期刊的下载EPUB按钮。
        activity.binding.titleBinding.downView.mEpubTask =
                new PurchaseClickListener(activity.binding.titleBinding.downView.mHost.getSupportFragmentManager(),
                        activity.binding.titleBinding.downView.getEntry("epub"));
        JournalEpubDownloadListener epubListener = new JournalEpubDownloadListener(activity.binding.titleBinding.downView);
        activity.binding.titleBinding.downView.mEpubButton.setOnProgressClickListener(epubListener);
        // The EPUB button is enabled and visible only when isHavaEpub is "1"; any other value, or
        // null, disables and hides it.
        boolean showEpub = "1".equals(activity.binding.titleBinding.downView.mBean.getIsHaveEpub());
        activity.binding.titleBinding.downView.mEpubButton.setEnabled(showEpub);
        activity.binding.titleBinding.downView.mEpubButton.setVisibility(showEpub ? View.VISIBLE : View.GONE);
        activity.binding.titleBinding.downView.refreshProgress();

        // 根据期刊是否在架展示不同View
        activity.binding.titleBinding.switcher.setDisplayedChild(onShelf == 0 ? 0 : 1);

        // 如果目录不为空，则展示本期的目录
        if (activity.listJson != null) {
            JSONArray items = activity.listJson.getJSONArray("list");
            // The issue section appears only with a non-empty catalog list; an empty or missing
            // list adds no header and no articles.
            if (activity.detailJson != null && items != null && items.size() > 0) {
                // 获取"onlyRead"、"year"和"period"，构造“节”信息，插入数据源
                onlyRead = activity.detailJson.getIntValue("isOnlyRead");
                String year = activity.detailJson.getJSONObject("magaInfo").getString("year");
                String period = activity.detailJson.getJSONObject("magaInfo").getString("period");
                activity.items.add(new RJD0300(AppUtils.formatLocale("%s年%s期", year, period)));

                // 构造“篇”信息
                ArrayList<RJD0400> viewMores = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    // 获取当前“篇”信息，并构造
                    JSONObject current = items.getJSONObject(i);
                    RJD0400 article = new RJD0400();
                    article.setName(current.getString("Title"));
                    article.setCode(current.getString("FileName"));
                    article.setAuthor(current.getString("Author"));
                    article.setFullOrder(onlyRead == 0);
                    // The last flag marks the final article of the whole list, which sits inside
                    // the container when there are more than four.
                    article.setLast(i == items.size() - 1);

                    // 根据位置将数据插入不同集合
                    if (i < 4) {
                        // The first four articles, indices 0 to 3, go straight into the rows. With
                        // 10 articles, 4 are inline and the other 6 go into one RJD0500 row.
                        activity.items.add(article);
                    } else {
                        viewMores.add(article);
                    }
                }

                // 如果存在更多本期信息，则创建充当容器的对象
                if (viewMores.size() > 0) {
                    activity.items.add(new RJD0500(viewMores));
                }
            }
        }

        // 填充期刊的往期信息和推荐信息
        JSONObject magaInfo = activity.detailJson.getJSONObject("magaInfo");

        // 获取往期列表、期刊的名字和代码等
        JSONArray magaYearList = activity.detailJson.getJSONArray("magaYearPeriodList");
        // The past-issue section needs a non-empty magaYearPeriodList and shows at most 6 entries.
        // For example, 9 issues show the first 6 in server order, followed by an RJD0800 row with
        // the journal name and code.
        if (magaYearList != null && magaYearList.size() > 0) {
            activity.items.add(new RJD0300("查看更多往期"));
            List<RJD0700> itemsPeriod = JSON.parseArray(
                    magaYearList.toJSONString(), RJD0700.class);
            List<RJD0700> displays = itemsPeriod.size() > 6 ?
                    itemsPeriod.subList(0, 6) : itemsPeriod;
            AppUtils.addAllWithBorder(activity.items, displays);
            String name = magaInfo.getString("name");
            String code = magaInfo.getString("code");
            activity.items.add(new RJD0800(name, code));
        }

        // 获取推荐列表和期刊分类
        JSONArray magaRecommendList = activity.detailJson.getJSONArray("recommendMagaList");
        // The recommendation section is an RJD0600 row, then an RJD0900 row with the org id and
        // category id, then the entries that AppUtils.take returns.
        if (magaRecommendList != null && magaRecommendList.size() > 0) {
            activity.items.add(new RJD0600());
            String id = AppUtils.bindOrgId(activity);
            String code = magaInfo.getString("cateID");
            activity.items.add(new RJD0900(id, code));
            List<RJD1000> itemsRecommend = JSON.parseArray(
                    magaRecommendList.toJSONString(), RJD1000.class);
            AppUtils.addAllWithBorder(activity.items, AppUtils.take(itemsRecommend, 6));
        }

        // 设置数据给适配器并填充到视图
        activity.adapter.items = activity.items;
        activity.binding.divider.setVisibility(View.GONE);
        activity.binding.titleBinding.monitorView.setCompatAdapter(activity.adapter);

        // 设置背景为透明色，并切换View
        activity.binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        // The background stays transparent until the scroll listener sets it; child 1 then reveals
        // the content.
        if (activity.binding.flipper != null) {
            activity.binding.flipper.setDisplayedChild(1);
        }
    }
}
