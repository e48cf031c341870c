/*
 * Shows an article's full text for the code passed in the "CODE" extra. init builds the web view
 * first, then a nested top area with a RanItemView journal header, wires three clickable views and
 * starts loadArticle. A successful metadata response keeps the journal and hands over to
 * requestXmlMagazine, which posts a signed request whose response goes to XmlLoadCallback.
 * showArticle draws the journal header and renders the content field into an HTML page, then shows
 * switcher child 1. Failures show child 2.
 */
package com.drarorel.reader.core.room.main;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import app.ui.base2.ConditionalStatusBarActivity;
import app.dialog2.ActionClickListener;
import app.dialog2.ClickHandler;
import crypto.RsaCipher;
import app.databinding.NestedScrollBinding;
import download.RanItemView;
import download.WebViewBridgeClient;
import app.util2.DensityUtils;
import app.room.handler.ArticleXmlJsBridge;
import app.room.handler.XmlLoadCallback;
import http.HttpCallback;
import log.Logger2;
import app.ui.MenuClickListener;
import app.session.UserPrefs;
import app.util.AppUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RAN.RAN0001;
import com.drarorel.reader.bean.RAN.RAN0100;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.Headers;

/**
 * Has only a top scroll area; unlike the summary screen, no bottom list is installed.
 */
public class RoomArticleXmlNodeActivity extends ConditionalStatusBarActivity {

    /**
     * showArticle fills its item, title, period and cover fields from the journal.
     */
    public RanItemView headerView;
    public com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout nestedLayout;
    public com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopWebView webView;

    public String articleCode;
    public RAN0100 journal;

    /**
     * Inserted raw into the page by showArticle. If it is still null there, string concatenation
     * writes "null" before the two line breaks.
     */
    public String content;
    public NestedScrollBinding binding;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void beforeSetContent() {
        // No click handler is set on this binding; init attaches listeners to individual views
        // instead.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_article_node_xml);
    }

    @Override
    public void init() {
        articleCode = getIntent().getStringExtra("CODE");
        // The web view must exist before initNestedLayout sets it as the delegate view.
        initWebView();
        initNestedLayout();
        // The listeners get fixed action codes 11 and 14; the divider uses the shared room-article
        // menu listener.
        binding.topImage.setOnClickListener(new ClickHandler(this, 11));
        binding.moreImage.setOnClickListener(new ActionClickListener(this, 14));
        binding.dividerView.setOnClickListener(MenuClickListener.ROOM_ARTICLE);
        loadArticle();
    }

    private void initWebView() {
        webView = new com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopWebView(this);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled because the page calls window.QMUIBridge for image taps and the
        // read link.
        webView.setWebViewClient(new WebViewBridgeClient(true, true, new ArticleXmlJsBridge(this, webView)));
    }

    private void initNestedLayout() {
        nestedLayout = new com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout(this);
        headerView = new RanItemView(this);
        nestedLayout.setHeaderView(headerView);
        nestedLayout.setDelegateView(webView);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        params.setBehavior(new QMUIContinuousNestedTopAreaBehavior(this, null));
        // The top area fills the parent, and its behavior handles the nested scrolling with the
        // web view.
        binding.nestedLayout.setTopAreaView(nestedLayout, params);
    }

    public static void showArticle(RoomArticleXmlNodeActivity activity) {
        // Returns once onDestroy has nulled webView, so a late callback draws nothing.
        if (activity.webView == null) return;
        RanItemView itemView = activity.headerView;
        RAN0100 journal = activity.journal;
        // item is assigned even when journal is null; the texts and cover are set only when both
        // journal and itemView.itemView exist.
        itemView.item = journal;
        if (journal != null && itemView.itemView != null) {
            itemView.titleView.setText(journal.getTitle());
            itemView.periodView.setText(itemView.item.getName());
            // The cover loads with the header's own coverLoader options.
            Glide.with(itemView.coverView).load(journal.getCoverpic()).apply(itemView.coverLoader).into(itemView.coverView);
        }
        // Same template as the summary page, but with a 1% top padding, a 20px content margin and
        // the read link always hidden. Two line breaks pad the end of the content.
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
                "1%" + " 3.733% 0 3.733%;\n" +
                "                    }\n" +
                "                    .wx-content {\n" +
                "                        margin-top: " + "20px" + ";\n" +
                "                        font-size: " + "16px" + ";\n" +
                "                    }\n" +
                "                    .wx-content-more {\n" +
                "                        display: " + "none" + ";\n" +
                "                    }  \n" +
                "                    .wx-content img{ display: block; max-width: 100%; margin: 11px auto;}\n" +
                "                </style>\n" +
                "            </head>\n" +
                "            <body>\n" +
                "\n" +
                "            <div class=\"wx-container\">\n" +
                "                <div class=\"wx-main\">\n" +
                "                    <div class=\"wx-content\">\n" +
                "                        <p>" + (activity.content + "<br/><br/>") + "</p>\n" +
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

        // Shows the content child once the page is loaded.
        if (activity.binding.switcher != null) activity.binding.switcher.setDisplayedChild(1);
    }

    public final void loadArticle() {
        // Same auth parameters and body as the summary screen, with orgid, filename, username and
        // dbtype "CJFD".
        LinkedHashMap<String, String> params = AppUtils.buildAuthParams(AppUtils.bindOrgId(RoomArticleXmlNodeActivity.this), AppUtils.bindTicket(RoomArticleXmlNodeActivity.this));
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("orgid", AppUtils.bindOrgId(RoomArticleXmlNodeActivity.this));
        parameters.put("filename", articleCode);
        parameters.put("username", UserPrefs.getLoginName());
        parameters.put("dbtype", "CJFD");
        AppUtils.postJsonWithKey("https://library.example/orglibapi/kbase/article", params, JSON.toJSONString( parameters), new HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                showLoadError(RoomArticleXmlNodeActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String body = (String) response;
                try {
                    Logger2.info("onSuccess: " + body);
                    JSONObject object = JSON.parseObject(body);
                    int code = object.getIntValue("code");
                    JSONObject result = object.getJSONObject("data");
                    // Only code 0 with a "data" object proceeds; anything else, including a parse
                    // exception, shows the error child.
                    if (code == 0 && result != null) {
                        RAN0001 article = JSON.parseObject(result.getString("artilce"), RAN0001.class);
                        // The journal is kept for the header that showArticle draws later.
                        journal = JSON.parseObject(result.getString("journal"), RAN0100.class);
                        requestXmlMagazine(RoomArticleXmlNodeActivity.this);

                    } else {
                        showLoadError(RoomArticleXmlNodeActivity.this);
                    }

                } catch (Exception exception) {
                    exception.printStackTrace();
                    showLoadError(RoomArticleXmlNodeActivity.this);
                }
            }
        });
    }

    /**
     * Static; the body adds type "0", the user id and a signature to the file name, user name and
     * org id.
     */
    public static void requestXmlMagazine(RoomArticleXmlNodeActivity activity) {
        LinkedHashMap<String, String> params = AppUtils.buildAuthParams(AppUtils.bindOrgId(activity), AppUtils.bindTicket(activity));
        JSONObject object = new JSONObject();
        object.put("filename", activity.articleCode);
        object.put("type", "0");
        object.put("username", UserPrefs.getLoginName());
        object.put("orgid", AppUtils.bindOrgId(activity));
        object.put("uid", UserPrefs.getUid());
        // Request signature over the user id and the current time
        object.put("sign", RsaCipher.sign(UserPrefs.getUid() + ":::" + DensityUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")));
        // XmlLoadCallback receives the activity and handles the response of this second request.
        AppUtils.postJsonWithKey("https://library.example/orglibapi/magazine/getmagazinefromxml", params, object.toJSONString(), new XmlLoadCallback(activity));
    }

    public static void showLoadError(RoomArticleXmlNodeActivity activity) {
        // Child 2 is the switcher's error view.
        if (activity.binding.switcher != null) activity.binding.switcher.setDisplayedChild(2);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed, detached from its parent and then nulled, so showArticle's
        // guard ignores later responses.
        if (webView != null) {
            webView.destroy();
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView = null;
        }
        super.onDestroy();
    }
}
