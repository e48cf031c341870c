/*
 * Shows one book's detail page. init reads the book code from the launching intent and sets up a
 * three-column grid, then loadBookDetail fetches the detail and the recommendations. On a code 0
 * reply, bindBookDetail configures the download view and appends header, description, contents,
 * author and publication rows to the shared items list. bindRecommendList then appends a category
 * row and recommended books before handing the list to the adapter. The animator shows child 1
 * once content is bound, child 2 on any failure and child 0 while a reload runs, and a scroll
 * listener fades in the title and toolbar as the first row moves up.
 */
package com.drarorel.reader.core.reading.main;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BKI.BKI0000;
import com.drarorel.reader.bean.RPD.RPD0000;
import com.drarorel.reader.bean.RPD.RPD0100;
import com.drarorel.reader.bean.RPD.RPD0200;
import com.drarorel.reader.bean.RPD.RPD0300;
import com.drarorel.reader.bean.RPD.RPD0400;
import com.drarorel.reader.bean.RPD.RPD0500;
import com.drarorel.reader.bean.RPD.RPD0600;
import com.drarorel.reader.bean.RPD.RPD0700;
import com.drarorel.reader.core.reading.view.ReadingZalsaNixDownView;

import app.ui.base2.ConditionalStatusBarActivity;
import app.databinding.AbstractToolbarPageBinding;
import app.util2.DensityUtils;
import app.pay.purchase.PurchaseClickListener;
import http.HttpCallback;
import app.label.LabelUtils;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.reading.download.ZalsaNixEpubDownloadListener;
import app.reading.download.ZalsaNixPdfDownloadListener;
import app.reading.listener.ReadingMultiListener;
import app.reading.listener.ReadingZalsaNixItemDecoration;
import app.reading.listener.ReadingZalsaNixShelfListener;
import adapter.FooterAdapter;
import app.journal.adapter.RpdAdapter;
import app.session.UserPrefs;
import phonebind.AddShelfDialog;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class ReadingZalsaNixActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    /**
     * Read from the "CODE" intent extra in init and used both for the detail request and for the
     * add-to-shelf dialog.
     */
    public String bookCode;
    public int gapSmall;
    public int gapLarge;
    /**
     * A single list shared with the adapter; rows are only ever appended, so it has to be cleared
     * before each reload.
     */
    public ArrayList<RPD0000> items;
    public RpdAdapter adapter;
    public AbstractToolbarPageBinding binding;
    public int toolbarColor = Color.parseColor("#808080");

    public class ToolbarScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast holds because init installs a GridLayoutManager, which is a
            // LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Only the first row drives the effect; once it is scrolled out and recycled this
                // returns null and the colors keep their last values.
                View view = layoutManager.findViewByPosition(0);
                if (view != null) {
                    // The title fades in over the first row's height minus 160dp. For a 1000px row
                    // with 160dp at 480px, alphaHeight is 520, and at top -260 the offset is 260,
                    // giving 260/520 = 0.5 and alpha 127. Past an offset of 520 the title is
                    // opaque white.
                    int alphaHeight = view.getHeight() - DensityUtils.dp2px(recyclerView.getContext(), 160);
                    int alphaOffset = Math.abs(view.getTop());
                    if (alphaOffset <= alphaHeight) {
                        float alphaFlow = (float) alphaOffset / (float) alphaHeight;
                        int alphaCount = (int) (alphaFlow * 255);
                        binding.titleText.setTextColor(Color.argb(alphaCount, 255, 255, 255));
                    } else {
                        binding.titleText.setTextColor(0xffffffff);
                    }
                    // The toolbar background switches straight to gray, without fading, once the
                    // row has moved 5px or more.
                    binding.rootLayout.setBackgroundColor(alphaOffset >= 5 ? toolbarColor : Color.TRANSPARENT);
                }
            }
        }
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reading_pin_de);
        binding.setClickListener(this);
    }

    public final void loadBookDetail() {
        // Both the headers and the orgid parameter come from AppUtils.bindOrgId.
        LinkedHashMap<String, String> headers = AppUtils.buildAuthParams(AppUtils.bindOrgId(this), AppUtils.bindTicket(this));
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("bookcode", bookCode);
        params.put("username", UserPrefs.getLoginName());
        params.put("orgid", AppUtils.bindOrgId(this));
        params.put("sourceflag", String.valueOf(0));
        AppUtils.getApiWithQuery("https://library.example/orglibapi/book/getbookdetail", headers, params, new HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                if (binding.animator != null) {
                    binding.animator.setDisplayedChild(2);
                }
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object responseBody) {
                String response = (String) responseBody;
                // Any parse failure, including a missing data, bookInfo or recommendList object,
                // lands in the catch and shows the error view; rows appended before the failure
                // stay in items until a reload clears them.
                try {
                    JSONObject object = JSON.parseObject(response);
                    String msg = object.getString("msg");
                    int code = object.getIntValue("code");
                    // Only code 0 counts as success; any other code shows the server's msg as a
                    // toast and then the error view.
                    if (code == 0) {
                        JSONObject data = object.getJSONObject("data");
                        JSONObject bookInfo = data.getJSONObject("bookInfo");
                        JSONObject recommendList = data.getJSONObject("recommendList");
                        bindBookDetail(ReadingZalsaNixActivity.this, bookInfo);
                        bindRecommendList(ReadingZalsaNixActivity.this, bookInfo, recommendList);
                    } else {
                        com.lanvarix.utils.library.ToastUtils.showShortToast(getApplicationContext(), msg);
                        if (binding.animator != null) binding.animator.setDisplayedChild(2);
                    }
                } catch (Exception ex) {
                    if (binding.animator != null) binding.animator.setDisplayedChild(2);
                }
            }
        });
    }

    public static void bindBookDetail(ReadingZalsaNixActivity activity, JSONObject object) {
        // Serializes the JSON object back to text so that fastjson can map it onto the BKI0000
        // bean.
        BKI0000 bookInfo = JSON.parseObject(object.toJSONString(), BKI0000.class);

        ReadingZalsaNixDownView downView = activity.binding.toolbar.pinView;
        downView.mBean = bookInfo;
        downView.mHost = activity;
        // Each format gets a purchase handler built from its own entry of the download view, plus
        // a progress listener that wraps the view.
        downView.mPdfTask = new PurchaseClickListener(activity.getSupportFragmentManager(), downView.getEntry("pdf"));
        downView.mPdfButton.setOnProgressClickListener(new ZalsaNixPdfDownloadListener(downView));
        downView.mEpubTask = new PurchaseClickListener(downView.mHost.getSupportFragmentManager(), downView.getEntry("epub"));
        downView.mEpubButton.setOnProgressClickListener(new ZalsaNixEpubDownloadListener(downView));
        // An epub edition replaces the pdf download button
        boolean hasEpub = !TextUtils.isEmpty(downView.mBean.getEpubcode());
        // Enabled state follows visibility, so the hidden button also cannot be clicked.
        downView.mEpubButton.setEnabled(hasEpub);
        downView.mPdfButton.setEnabled(!hasEpub);
        downView.mPdfButton.setVisibility(hasEpub ? View.GONE : View.VISIBLE);
        downView.mEpubButton.setVisibility(hasEpub ? View.VISIBLE : View.GONE);
        downView.refreshProgress();

        activity.binding.titleText.setText(bookInfo.getBookname());
        // The switcher shows child 1 when the book is already on the user's shelf and child 0
        // otherwise.
        activity.binding.toolbar.switcher.setDisplayedChild(bookInfo.isOnusershelf() ? 1 : 0);

        RPD0100 rpd0100 = new RPD0100();
        rpd0100.setSku(bookInfo.getBookcode());
        rpd0100.setName(bookInfo.getBookname());
        rpd0100.setAuthor(bookInfo.getAuthor());
        rpd0100.setTotal(bookInfo.getCopycount());
        rpd0100.setLoan(bookInfo.getBorrowcount());
        rpd0100.setCoverpic(bookInfo.getCoverpic());
        // The header row is always added first, and the sections below are appended in this order
        // only when they have content.
        activity.items.add(rpd0100);

        if (!TextUtils.isEmpty(bookInfo.getBookdes())) {
            boolean isExpanded = false;
            // Overflow is judged on the raw description before HTML is stripped, so markup counts
            // toward the 125-character limit; for example, 100 visible characters plus 30
            // characters of tags count as overflowing.
            boolean isOverflow = !TextUtils.isEmpty(bookInfo.getBookdes()) && bookInfo.getBookdes().length() > 125;
            String text = LabelUtils.stripHtml(bookInfo.getBookdes());
            RPD0200 rpd0200 = new RPD0200(isExpanded, isOverflow, text);
            activity.items.add(rpd0200);
        }

        if (!TextUtils.isEmpty(bookInfo.getWonderfulbook())) {
            // wonderfulbook holds a JSON array string whose Title fields are joined one per line,
            // so titles A, B and C become three lines; the row overflows only with more than five
            // titles.
            JSONArray jsonArray = JSON.parseArray(bookInfo.getWonderfulbook());
            if (jsonArray != null && jsonArray.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject tempObject = jsonArray.getJSONObject(i);
                    if (i == 0) {
                        sb.append(tempObject.getString("Title"));
                    } else {
                        sb.append(AppUtils.formatLocale("\n%s", tempObject.getString("Title")));
                    }
                }
                boolean isExpanded = false;
                boolean isOverflow = jsonArray.size() > 5;
                String text = LabelUtils.stripHtml(sb.toString());
                RPD0300 rpd0300 = new RPD0300(isExpanded, isOverflow, text);
                activity.items.add(rpd0300);
            }
        }

        if (!TextUtils.isEmpty(bookInfo.getAuthor()) || !TextUtils.isEmpty(bookInfo.getAuthordes())) {
            // Added when either the author name or the author description is present, and it
            // always starts collapsed and marked as overflowing.
            RPD0400 rpd0400 = new RPD0400(false, true, bookInfo.getAuthor(), LabelUtils.stripHtml(bookInfo.getAuthordes()));
            activity.items.add(rpd0400);
        }

        // Only publisher, publication time or word count trigger this row; ISBN and org nickname
        // appear only alongside one of them.
        if (!TextUtils.isEmpty(bookInfo.getPublisher()) ||
                !TextUtils.isEmpty(bookInfo.getPubtime()) ||
                !TextUtils.isEmpty(bookInfo.getWordcount())) {
            RPD0500 rpd0500 = new RPD0500(bookInfo.getPublisher(),
                    bookInfo.getPubtime(),
                    bookInfo.getIsbn(),
                    bookInfo.getWordcount(),
                    bookInfo.getPdorgnickname());
            activity.items.add(rpd0500);
        }

    }

    public static void bindRecommendList(ReadingZalsaNixActivity activity, JSONObject bookInfo, JSONObject recommendData) {
        // The category row and the books are added only when the book has a category id and the
        // list is non-empty; otherwise only the adapter setup below runs.
        String cateId = bookInfo.getString("cateid");
        JSONArray jsonArray = recommendData.getJSONArray("list");
        if (!TextUtils.isEmpty(cateId) && jsonArray != null && jsonArray.size() > 0) {
            RPD0600 rpd0600 = new RPD0600(cateId);
            activity.items.add(rpd0600);
            List<RPD0700> recommendList = JSON.parseArray(jsonArray.toJSONString(), RPD0700.class);
            // Recommendations go through AppUtils.take with a limit of 6 and are then appended by
            // addAllWithBorder.
            List<RPD0700> seriesList = AppUtils.take(recommendList, 6);
            AppUtils.addAllWithBorder(activity.items, seriesList);
        }
        FooterAdapter footerAdapter = activity.adapter;
        // The adapter receives the same list object rather than a copy, so clearing items on
        // reload also empties what the adapter holds.
        footerAdapter.items = activity.items;
        // The adapter is attached only after every row exists, and the content view is revealed
        // last.
        activity.binding.toolbar.monitorView.setCompatAdapter(footerAdapter);
        activity.binding.divider.setVisibility(View.GONE);
        activity.binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        if (activity.binding.animator != null) activity.binding.animator.setDisplayedChild(1);
    }

    @Override
    public void init() {
        bookCode = getIntent().getStringExtra("CODE");
        items = new ArrayList<>();
        gapSmall = DensityUtils.dp2px(this, 6);
        gapLarge = DensityUtils.dp2px(this, 10);
        // The scroll listener, layout manager and decoration are in place before the request
        // starts, so they are ready when rows arrive.
        binding.toolbar.monitorView.addOnScrollListener(new ToolbarScrollListener());
        binding.toolbar.monitorView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.toolbar.monitorView.addItemDecoration(new ReadingZalsaNixItemDecoration(this));
        // Created here but attached to the list only in bindRecommendList, after a successful
        // load.
        adapter = new RpdAdapter();
        adapter.listener = new ReadingMultiListener(this, 0);
        loadBookDetail();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reading_pin_de_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.reading_pin_de_bookshelf) {
            ActivityLauncher.launchStarJournal(this);
        } else if (id == R.id.click_reload_view) {
            // Returns to child 0 and empties the list before requesting again; without clearing,
            // each retry would append another copy of every row.
            if (binding.animator != null) binding.animator.setDisplayedChild(0);
            items.clear();
            loadBookDetail();
        } else if (id == R.id.add_bookshelf) {
            // Passes the book code to the add-to-shelf dialog together with a listener that
            // receives this activity.
            AddShelfDialog.show(getSupportFragmentManager(), bookCode, 1, new ReadingZalsaNixShelfListener(this));
        }
    }
}
