/*
 * Loads one article by code and shows its summary page. init builds a header, a web view and a
 * footer into a nested top area, with a recycler view as the bottom area, and only then calls
 * loadArticle. On success the callback stores the parsed article and journal in fields, and
 * showArticle fills the title, authors, footer status, an HTML summary and a one-journal list. Any
 * failure goes to showLoadError. The binding's mSwitcher shows child 1 for content and child 2 for
 * errors. Reload sets child 0 and repeats the request.
 */
package com.drarorel.reader.core.room.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.FooterAdapter;
import app.ui.base2.ConditionalStatusBarActivity;
import app.dialog2.DispatchClickListener;
import app.databinding.NestedScrollBindingBase;
import download.WebViewBridgeClient;
import app.room.handler.ArticleNodeJsBridge;
import http.HttpCallback;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import link.LinkItem;
import ui.adapter.RanListAdapter;
import log.Logger2;
import app.session.UserPrefs;
import app.util.AppUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RAN.RAN0000;
import com.drarorel.reader.bean.RAN.RAN0001;
import com.drarorel.reader.bean.RAN.RAN0100;
import com.drarorel.reader.core.room.view.ArticleDownLoadView;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior;
import com.lanvarix.text.library.LinkTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

/**
 * Implements View.OnClickListener because beforeSetContent passes this activity to
 * binding.setClickHandler, so the layout's reload, back and bookshelf clicks arrive in onClick.
 */
public class RoomArticleNodeActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    /**
     * Both views are inflated with no parent and then handed to nestedLayout, which places them
     * above and below the web view.
     */
    public View headerView;
    public View footerView;
    public com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout nestedLayout;
    public com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView recyclerView;
    public com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopWebView webView;

    /**
     * Taken from the "CODE" intent extra and sent as the request's "filename".
     */
    public String articleCode;
    /**
     * Stays null until loadArticle's success callback sets it along with journal; showArticle
     * reads both.
     */
    public RAN0001 article;
    public RAN0100 journal;

    public ArticleDownLoadView downloadView;
    /**
     * The same list instance becomes the adapter's items, and showArticle clears it before each
     * fill.
     */
    public List<RAN0000> articles = new ArrayList<>();

    public NestedScrollBindingBase binding;

    @Override
    public void beforeSetContent() {
        // The binding must exist before init runs, because initRecyclerView installs both scroll
        // areas into binding.mNestedLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_article_node);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        articleCode = getIntent().getStringExtra("CODE");
        // Header and footer must be inflated before initNestedLayout attaches them, and
        // nestedLayout must exist before initWebView sets its delegate.
        initHeaderView();

        initFooterView();
        downloadView = footerView.findViewById(R.id.download);
        // Lets downloadView follow this activity's lifecycle; onDestroy removes the observer
        // again.
        getLifecycle().addObserver(downloadView);
        downloadView.setFragmentActivity(this);

        initNestedLayout();
        initWebView();
        initRecyclerView();

        // Runs last so that the response callbacks find every view already built.
        loadArticle();
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.item_room_article_node_0001, null);
    }

    private void initFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.item_room_article_node_0002, null);
    }

    private void initNestedLayout() {
        nestedLayout = new com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout(this);
        nestedLayout.setHeaderView(headerView);
        nestedLayout.setFooterView(footerView);
    }

    private void initWebView() {
        webView = new com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopWebView(this);
        // The web view sits between the header and footer inside the same scrolling top area.
        nestedLayout.setDelegateView(webView);

        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled because the page built in showArticle sends "readXML" and image
        // sources through window.QMUIBridge.
        webView.setWebViewClient(new WebViewBridgeClient(true, true, new ArticleNodeJsBridge(this, webView)));
    }

    private void initRecyclerView() {
        recyclerView = new com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView(this);

        CoordinatorLayout.LayoutParams paramsTop = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        paramsTop.setBehavior(new QMUIContinuousNestedTopAreaBehavior(this, null));
        // The top area holds header, web view and footer; the matching behaviors below let it hand
        // scrolling over to the recycler view as one continuous scroll.
        binding.mNestedLayout.setTopAreaView(nestedLayout, paramsTop);

        CoordinatorLayout.LayoutParams paramsBottom = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        paramsBottom.setBehavior(new QMUIContinuousNestedBottomAreaBehavior());
        binding.mNestedLayout.setBottomAreaView(recyclerView, paramsBottom);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Static and passed the activity. The guard returns early once onDestroy has nulled webView,
     * so a late response draws nothing.
     */
    public static void showArticle(RoomArticleNodeActivity activity) {
        if (activity.binding.mSwitcher == null || activity.webView == null) return;
        TextView title = activity.headerView.findViewById(R.id.title);
        LinkTextView author = activity.headerView.findViewById(R.id.author);

        title.setText(activity.article.getTitle());
        if (AppUtils.isEmpty(activity.article.getAuthor())) {
            author.setVisibility(View.GONE);

        } else {
            String names = activity.article.getAuthor();
            ArrayList<LinkItem> segments = new ArrayList<>();
            // Splits on a semicolon, an ASCII comma or a full-width comma. For example "A;B,C"
            // gives "A;", "B;" and "C" as gray clickable segments; empty middle parts are skipped,
            // but the last part is always added.
            String[] parts = names != null ? names.split("[;,\uff0c]") : null;
            if (parts != null && parts.length > 0) {
                // Every name but the last is followed by a separator
                for (int i = 0; i < parts.length - 1; i++) {
                    if (!AppUtils.isEmpty(parts[i])) {
                        segments.add(new LinkSegment(parts[i] + ";", "#8F8F8F", true));
                    }
                }
                segments.add(new LinkSegment(parts[parts.length - 1], "#8F8F8F", true));
            }
            author.setLinkText(segments);
            author.setVisibility(View.VISIBLE);
        }

        // Uses the summary when present, otherwise the full content. An empty string remains if
        // both are blank.
        String content = AppUtils.defaultIfBlank(activity.article.getSummary(), "");
        if (AppUtils.isEmpty(content)) content = AppUtils.defaultIfBlank(activity.article.getContent(), "");

        if (content.length() > 300) {
            // The cut to 300 characters happens before the replacements, so the replacements work
            // only on the kept text.
            content = content.substring(0, 300);
        }

        content = content.replaceAll("\ue5e5", "");
        // A "$$" marker and any whitespace after it become a paragraph break, so "a$$  b" becomes
        // "a<p/>b". The text is inserted into the page as raw HTML.
        content = content.replaceAll("\\$\\$\\s*", "<p/>");

        // downloadView gets the article before the footer's status child is chosen.
        activity.downloadView.setData(activity.article);
        ViewAnimator animator = activity.footerView.findViewById(R.id.status);
        View container = activity.footerView.findViewById(R.id.down_container);

        // Status "8" hides the download container and skips the summary page
        boolean test = false;
        // A null status throws NullPointerException from the string switch. loadArticle's catch
        // turns that into the error page. Example: "3" shows child 5 with the download container
        // visible; an unknown status hides the animator and keeps the container.
        switch (activity.article.getArticleStatus()) {
            case "1":
                animator.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                animator.setDisplayedChild(6);
                break;

            case "2":
                animator.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                animator.setDisplayedChild(1);
                break;

            case "3":
                animator.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                animator.setDisplayedChild(5);
                break;

            case "4":
                animator.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                animator.setDisplayedChild(0);
                break;

            case "5":
                animator.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                animator.setDisplayedChild(4);
                break;

            case "6":
                animator.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                animator.setDisplayedChild(2);
                break;

            case "7":
                animator.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                animator.setDisplayedChild(3);
                break;

            case "8":
                test = true;
                animator.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                animator.setDisplayedChild(0);
                break;

            default:
                animator.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                break;
        }

        // Visibility changes inside the footer need a new layout so the nested top area measures
        // the new height.
        activity.footerView.requestLayout();

        // Taps on the status area go to DispatchClickListener with code 19.
        animator.setOnClickListener(new DispatchClickListener(activity, 19));

        if (!test) {
            // The "read full text" link is hidden unless an XML file may be downloaded
            boolean visible = activity.article.getFileType() == null || !activity.article.getFileType().toUpperCase().contains("XML") || !activity.article.isAllowDownload();
            // The empty base URL still lets the page use stylesheets from the app's assets. On
            // load, the page records every image source; a tap then sends those sources followed
            // by the tapped one. A later tap pops the previous tapped source first, so the sent
            // list grows by only one entry.
            activity.webView.loadDataWithBaseURL("", "\n" +
                    "        <!DOCTYPE html>\n" +
                    "        <html>\n" +
                    "            <head>\n" +
                    "                <meta charset=\"UTF-8\">\n" +
                    "                <meta name=\"viewport\" content=\"width=device-width,height=device-height,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                    "                <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
                    "                <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/public.css\"/>\n" +
                    "                <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/wap.css\" />\n" +
                    "                <style rel=\"styleheet\" type=\"text/css\">\n" +
                    "                    .wx-main {\n" +
                    "                        padding: " +
                    "0" + " 3.733% 0 3.733%;\n" +
                    "                    }\n" +
                    "                    .wx-content {\n" +
                    "                        margin-top: " + "0px" + ";\n" +
                    "                        font-size: " + "16px" + ";\n" +
                    "                    }\n" +
                    "                    .wx-content-more {\n" +
                    "                        display: " + (visible ? "none" : "") + ";\n" +
                    "                    }  \n" +
                    "                    .wx-content img{ display: block; max-width: 100%; margin: 11px auto;}\n" +
                    "                </style>\n" +
                    "            </head>\n" +
                    "            <body>\n" +
                    "\n" +
                    "            <div class=\"wx-container\">\n" +
                    "                <div class=\"wx-main\">\n" +
                    "                    <div class=\"wx-content\">\n" +
                    "                        <p>" + content + "</p>\n" +
                    "                    </div>\n" +
                    "                    <div class=\"wx-content-more\">\n" +
                    "                        <a class=\"btn-read\" onClick=\"readXML()\">阅读全文</a>\n" +
                    "                    </div>\n" +
                    "                  \n" +
                    "                </div>\n" +
                    "            </div>\n" +
                    "            <script type=\"text/javascript\">\n" +
                    "               function readXML(){window.QMUIBridge.send(\"readXML\",function(resp){});}\n" +
                    "            </script>\n" +
                    "            <script type=\"text/javascript\">\n" +
                    "                var img = document.getElementsByTagName('img');\n" +
                    "                for (var i = 0; i < img.length; i++) {\n" +
                    "                    img[i].removeAttribute(\"style\")\n" +
                    "                }\n" +
                    "                window.onload = function () {\n" +
                    "                    var arrimg = [];\n" +
                    "                    var text = 0;\n" +
                    "                    for (var i = 0; i < img.length; i++) {\n" +
                    "                        (function (i) {\n" +
                    "                            img[i].onclick = function sendToAndroid() {\n" +
                    "                                if (text == 1) {\n" +
                    "                                    arrimg.pop();\n" +
                    "                                }\n" +
                    "                                text = 1;\n" +
                    "                                arrimg.push(img[i].getAttribute(\"src\"));\n" +
                    "                                window.QMUIBridge.send(arrimg,function(resp){});\n" +
                    "                            }\n" +
                    "                        })(i)\n" +
                    "                    }\n" +
                    "                    for (var i = 0; i < img.length; i++) {\n" +
                    "                        arrimg.push(img[i].getAttribute(\"src\"));\n" +
                    "                    }\n" +
                    "                };\n" +
                    "            </script>\n" +
                    "            </body>\n" +
                    "        </html>\n" +
                    "            ", "text/html", "utf-8", "");
        }

        activity.articles.clear();
        // The list gets only the journal, added through addWithBorder, and the new adapter shares
        // this list instance.
        AppUtils.addWithBorder(activity.articles, activity.journal);
        FooterAdapter adapter = new RanListAdapter();
        adapter.items = activity.articles;
        activity.recyclerView.setAdapter(adapter);

        // Switches from the loading view to the content view.
        if (activity.binding.mSwitcher != null) activity.binding.mSwitcher.setDisplayedChild(1);
    }

    public final void loadArticle() {
        // The org id and ticket go in as auth parameters. The JSON body carries orgid, filename,
        // username and the fixed dbtype "CJFD".
        LinkedHashMap<String, String> params = AppUtils.buildAuthParams(AppUtils.bindOrgId(RoomArticleNodeActivity.this), AppUtils.bindTicket(RoomArticleNodeActivity.this));
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("orgid", AppUtils.bindOrgId(RoomArticleNodeActivity.this));
        parameters.put("filename", articleCode);
        parameters.put("username", UserPrefs.getLoginName());
        parameters.put("dbtype", "CJFD");
        AppUtils.postJsonWithKey("https://library.example/orglibapi/kbase/article", params, JSON.toJSONString( parameters), new HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                // A network failure shows the error child of the switcher.
                showLoadError(RoomArticleNodeActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String body = (String) response;
                try {
                    Logger2.info("onSuccess:" + body);
                    JSONObject object = JSON.parseObject(body);
                    // fastjson's getIntValue yields 0 when "code" is absent, so a body with no
                    // code but a "data" object counts as success.
                    int code = object.getIntValue("code");
                    JSONObject result = object.getJSONObject("data");
                    if (code == 0 && result != null) {
                        // Both entries are read as JSON strings and parsed into beans. A null
                        // journal makes setThName throw, and the catch below turns that into the
                        // error page.
                        article = JSON.parseObject(result.getString("artilce"), RAN0001.class);
                        journal = JSON.parseObject(result.getString("journal"), RAN0100.class);
                        article.setThName(journal.getThname());
                        showArticle(RoomArticleNodeActivity.this);

                    } else {
                        showLoadError(RoomArticleNodeActivity.this);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadError(RoomArticleNodeActivity.this);
                }
            }
        });
    }

    public static void showLoadError(RoomArticleNodeActivity activity) {
        // Child 2 is the error view, which holds the reload button handled in onClick.
        if (activity.binding.mSwitcher != null) activity.binding.mSwitcher.setDisplayedChild(2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reload) {
            // Shows the loading child again before repeating the request.
            if (binding.mSwitcher != null) binding.mSwitcher.setDisplayedChild(0);
            loadArticle();

        } else if (v.getId() == R.id.back) {
            ActivityFinisher.finishWithSlideOut(this);

        } else if (v.getId() == R.id.bookshelf) {
            ActivityLauncher.launchStarJournal(this);
        }
    }

    @Override
    public void onDestroy() {
        // The web view is detached from its parent before destroy and then nulled, so
        // showArticle's guard ignores responses that arrive later.
        getLifecycle().removeObserver(downloadView);
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Author segment with fixed text, color and clickable flag, returned unchanged through the
     * LinkItem overrides that LinkTextView reads.
     */
    public static class LinkSegment extends LinkItem {

        public String text;
        public String color;
        public boolean clickable;

        public LinkSegment(String text, String color, boolean clickable) {
            this.text = text;
            this.color = color;
            this.clickable = clickable;
        }

        @Override
        public String value() {
            return text;
        }

        @Override
        public boolean click() {
            return clickable;
        }

        @Override
        public String color() {
            return color;
        }
    }
}
