/*
 * Shows one dictionary entry as a generated HTML page inside a WebView, and builds that page only
 * once, in the constructor, from the adapter's bookInfo. When the entry has no full text, the page
 * is a preview: the snapshot, up to three thumbnails and a purchase link. Otherwise the page holds
 * the full text, plus scripts that rewrite image sources and report image taps. Links with the
 * "cnki" scheme come back into Java and are routed by their router parameter, either to payment
 * (or login) or to a catalog entry list. The JavaScript bridge "androidObject" receives arrays of
 * image URLs and opens an image browser.
 */
package dict.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.StringUtil;

import app.callback2.ActionCallback;
import app.dictionary.adapter.DictionaryEntryAdapter;
import app.launcher.ActivityLauncher;
import app.pay.PayLauncher;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.util2.DensityUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCE.DCE0001;
import com.drarorel.reader.bean.DDB.DDB0200;
import com.drarorel.reader.bean.DDB.DDB0201;
import com.drarorel.reader.bean.DEU.DEU0200;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.union.pay.library.subs.HB0Data;

import model.ListItem;
import holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import adapter.FooterAdapter;

public class DictWebHolder extends BaseViewHolder {

    /**
     * Lint is suppressed here because JavaScript is turned on below. The whole page is set up at
     * construction, so the holder shows whatever adapter.bookInfo held when it was created.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public DictWebHolder(View itemView, DictionaryEntryAdapter adapter) {
        super(itemView);
        // The height wraps its content so that the WebView grows with the page inside the list
        // row, instead of scrolling internally.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WebView resultWeb = findView(R.id.deu_0100_page);
        resultWeb.setLayoutParams(params);
        WebSettings settings = resultWeb.getSettings();
        // JavaScript must be on for the page's onload script, for jQuery, and for calls to the
        // androidObject bridge.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // With LOAD_NO_CACHE, the WebView fetches resources from the network on each load instead
        // of using cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        // This lets the page load http and https resources together, whatever the scheme of the
        // base URL.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        resultWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every link the page tries to open passes through here. The scheme decides
                // whether the app handles the link itself.
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();

                // Only "cnki" links are acted on. Their query parameters are read by exact,
                // case-sensitive names, and any of them can be null when missing.
                if ("cnki".equals(scheme)) {
                    String routeStr = uri.getQueryParameter("router");
                    String code = uri.getQueryParameter("Code");
                    String name = uri.getQueryParameter("Name");
                    String chapterCode = uri.getQueryParameter("ChapterCode");
                    String chapterName = uri.getQueryParameter("ChapterName");
                    // If the router parameter is missing, requireNonNull throws
                    // NullPointerException. A router value that matches no case runs nothing.
                    switch (Objects.requireNonNull(routeStr)) {
                        // When the user is logged in, PAY001 opens the payment flow through the
                        // adapter's fragment manager. PayParams are built from the Code and Name
                        // parameters, and the callback is tagged 14. When the user is not logged
                        // in, PAY001 opens the login screen instead.
                        case "PAY001":
                            if (UserPrefs.isLoggedIn()) {
                                PayLauncher.launchByType(adapter.fragmentManager, PayParams.fromHb(new HB0Data(code, name)), new ActionCallback(adapter, 14));
                            } else {
                                ActivityLauncher.launchLogin(itemView.getContext());
                            }
                            break;
                        case "SOT001":
                            // The catalog entry is built, in this order, from the chapter name,
                            // the chapter code, the string "0", the book code and the book name.
                            DCE0001 entry = new DCE0001(chapterName, chapterCode, String.valueOf(0), code, name);
                            ActivityLauncher.launchDictionaryCatalogEntryList(itemView.getContext(), entry);
                            break;
                    }

                }
                // Returning true for every URL, whether cnki or not, keeps the WebView on the
                // generated page, because the WebView then never navigates on its own.
                return true;
            }
        });
        // The page's JavaScript reaches this object under the name "androidObject". Only methods
        // marked @JavascriptInterface can be called from the page, and the WebView calls them on
        // its own thread, not the main thread.
        resultWeb.addJavascriptInterface(new Object() {
            // The page passes all image URLs followed by the clicked one
            @JavascriptInterface
            public void send(String[] imgUrlList) {
                ArrayList<String> urlList = new ArrayList<String>(Arrays.asList(imgUrlList));
                // The last element is taken as the tapped image and the rest as the gallery, so
                // the array must have at least one element. For example, with images s1, s2 and
                // s3, tapping s2 sends [s1, s2, s3, s2]. This gives the gallery [s1, s2, s3] and
                // the current image s2. A later tap on s3 first pops s2, which gives [s1, s2, s3,
                // s3].
                ArrayList<String> urls = new ArrayList<String>(urlList.subList(0, urlList.size() - 1));
                ActivityLauncher.launchImageBrowser(resultWeb.getContext(), urlList.get(urlList.size() - 1), urls);
            }
        }, "androidObject");

        // The entry comes from adapter.bookInfo, not from the item given to bind, so that field
        // must already be set when the holder is constructed.
        DDB0200 mEntry = adapter.bookInfo;

        String html;
        // A null full text selects the preview page. Any non-null value, even an empty string,
        // selects the full page.
        if (mEntry.getFullText() == null) {
            // The preview page stops partway, inside the still-open dic-images div. The thumbnail
            // markup and copy1h finish it. The entry name, chapter link, parent name, character
            // count and snapshot are joined straight into the markup. The snapshot is passed to
            // DensityUtils.replace with "<br>" and "<br>" followed by full-width spaces.
            StringBuilder htmlBuilder = StringUtil.newBuilder("<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "  <head>\n" +
                    "    <title>词条未购买</title>\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n" +
                    "    <link rel='stylesheet' href='file:///android_asset/css/base.css' />\n" +
                    "  </head>\n" +
                    "  <style>\n" +
                    "    *{\n" +
                    "        outline:none !important;\n" +
                    "        user-select: none; \n" +
                    "    }\n" +
                    "    .dic-btn{\n" +
                    "        border:1px solid #00B51D;\n" +
                    "        padding:8px 0px;\n" +
                    "        width: 220px;\n" +
                    "        text-align: center;\n" +
                    "        border-radius:100px;\n" +
                    "        color:#00B51D;\n" +
                    "        background-color:#E9F8EB;\n" +
                    "        margin-top:30px;\n" +
                    "        margin-left:auto;\n" +
                    "        margin-right:auto;\n" +
                    "        display:block;\n" +
                    "        -webkit-tap-highlight-color:transparent;\n" +
                    "        outline:none;\n" +
                    "        font-size: 15px;\n" +
                    "    }\n" +
                    "    .dic-images{\n" +
                    "        margin-top:14px;\n" +
                    "    }\n" +
                    "    .dic-images .item{\n" +
                    "        display:block;\n" +
                    "        width:31%;\n" +
                    "        margin-right:3.5%;\n" +
                    "        height:75px;\n" +
                    "        background-repeat:no-repeat;\n" +
                    "        background-size:cover;\n" +
                    "        background-position: center center;\n" +
                    "    }\n" +
                    "    .dic-images .item:last-of-type{\n" +
                    "        margin-right:0%;\n" +
                    "    }\n" +
                    "    .dic-content{\n" +
                    "        font-size:17px;\n" +
                    "        line-height:200%;\n" +
                    "        color:#4b453e;\n" +
                    "    }\n" +
                    "    .dic-content p{\n" +
                    "       user-select: text; color: #333; line-height: 200%; letter-spacing: 1px;  font-size: 17px; margin: 10px 0;\n" +
                    "    }\n" +
                    "    .dic-content img{\n" +
                    "        max-width: 300px;height: auto;\n" +
                    "    }\n" +
                    "  </style>\n" +
                    "  <body>\n" +
                    "    <!--这是没购买的-->\n" +
                    "    <div class=\"max-w-500 ml-auto mr-auto\">\n" +
                    "        <div class=\"pl-24 pr-24 pb-25 bg-white\">\n" +
                    "            <div class=\"pt-15 pb-15 text-x24 font-bold\" style=\"letter-spacing:0.5px;line-height:32px;\" >\n" +
                    "                " + mEntry.getEntryName() + "\n" +
                    "            </div>\n" +
                    "            <div class=\"h-1\" style=\"background-image: linear-gradient(90deg, #f9f9f9 0, #dbdbdb 49%, #f9f9f9 100%);background-position: 50% 50%;\"></div>\n" +
                    "            <div class=\"mt-13 text-x14 flex justify-between\">\n" +
                    "                <div class=\"pl-16\" style=\"background:url('file:///android_asset/css/icon_dict_chapters.png') left 1px top 3px no-repeat;background-size:8px;\">\n" +
                    "                    <span style=\"color:#979694;\">章节:</span>\n" +
                    "                    <span style=\"color:#5a0d0d;\"><a href=\"" + AppUtils.buildChapterUrl(mEntry) + "\">" + mEntry.getParentName() + "</a></span>\n" +
                    "                </div>\n" +
                    "                <div style=\"color:#979694;\">\n" +
                    "                    " + mEntry.getCharNum() + "字\n" +
                    "                </div>\n" +
                    "            </div>\n" +
                    "            <div class=\"dic-content mt-15\">\n" +
                    "                　　" + DensityUtils.replace(mEntry.getSnapshot(), "<br>", "<br>　　") + "\n" +
                    "            </div>\n" +
                    "            <div class=\"dic-images flex\">\n" +
                    "                ");

            // At most three thumbnails are added. For example, five images give three divs, while
            // null or an empty list gives none. Each background URL is the fixed image host
            // followed by getImagePath.
            ArrayList<DDB0201> pictures = mEntry.getImages();
            StringBuilder imagesStringBuilder = new StringBuilder();
            if (pictures != null && pictures.size() > 0) {
                int lengths = Math.min(pictures.size(), 3);
                for (int i = 0; i < lengths; i++) {
                    imagesStringBuilder.append("<div class=\"item\" style=\"background-image:url('").append("https://images.example/" + pictures.get(i).getImagePath()).append("')\"></div>\n");
                }
            }
            // This link uses the cnki scheme with router PAY001, so tapping the button comes back
            // to shouldOverrideUrlLoading. There, Code becomes the book ID and Name becomes the
            // book name.
            String http = "cnki://wap.example/pay?router=" +
                    "PAY001" +
                    "&Code=" + mEntry.getBookID() +
                    "&Name=" + mEntry.getBookName();
            // The head section is joined with the thumbnail divs here. copy1h must come next,
            // because it closes the dic-images div they sit in.
            String grid = htmlBuilder.toString() + imagesStringBuilder.toString();

            // This part closes the images div and adds the button, which shows the character count
            // and links to the payment URL.
            String copy1h = "            </div>\n" +
                    "            <a class=\"dic-btn\" href=\"" + http + "\" id=\"detail\">查看全部内容（" + mEntry.getCharNum() + "字）</a>\n" +
                    "        </div> \n" +
                    "    </div>\n" +
                    "    <!--这是没购买的结束-->\n" +
                    "  </body>\n" +
                    "</html>";

            // The preview page's head, thumbnails and closing part are joined in that order to
            // give the HTML that gets loaded.
            html = grid + copy1h;
        } else {
            // The full page puts getFullText into the #content div without changes. On load, its
            // script adds the image host in front of each img src and stretches to 100% width any
            // image whose width attribute is over 350. It sends all image sources, followed by the
            // tapped one, to androidObject.send. A jQuery pass adds a span of spaces after each br
            // to indent lines, and hides the br, the span and empty paragraphs that follow
            // paragraphs holding images.
            html = ("<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "  <head>\n" +
                    "    <title>词条已购买</title>\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n" +
                    "    <link rel='stylesheet' href='file:///android_asset/css/base.css' />\n" +
                    "  </head>\n" +
                    "  <style>\n" +
                    "    *{\n" +
                    "        outline:none !important;\n" +
                    "        user-select: none; \n" +
                    "    }\n" +
                    "    .dic-btn{\n" +
                    "        border:1px solid #00B51D;\n" +
                    "        padding:8px 0px;\n" +
                    "        width: 200px;\n" +
                    "        text-align: center;\n" +
                    "        border-radius:100px;\n" +
                    "        color:#00B51D;\n" +
                    "        background-color:#E9F8EB;\n" +
                    "        margin-top:30px;\n" +
                    "        margin-left:auto;\n" +
                    "        margin-right:auto;\n" +
                    "        display:block;\n" +
                    "        -webkit-tap-highlight-color:transparent;\n" +
                    "        outline:none;\n" +
                    "    }\n" +
                    "    .dic-images{\n" +
                    "        margin-top:22px;\n" +
                    "    }\n" +
                    "    .dic-images .item{\n" +
                    "        display:block;\n" +
                    "        width:31%;\n" +
                    "        margin-right:3.5%;\n" +
                    "        height:75px;\n" +
                    "        background-repeat:no-repeat;\n" +
                    "        background-size:cover;\n" +
                    "        background-position: center center;\n" +
                    "    }\n" +
                    "    .dic-images .item:last-of-type{\n" +
                    "        margin-right:0%;\n" +
                    "    }\n" +
                    "    .dic-content{\n" +
                    "        font-size:17px;\n" +
                    "        line-height:200%;\n" +
                    "        user-select:text;\n" +
                    "        color:#4b453e;\n" +
                    "    }\n" +
                    "    .dic-content p{\n" +
                    "       user-select: text; color: #333; line-height: 200%; letter-spacing: 1px;  font-size: 17px; margin: 10px 0;\n" +
                    "    }\n" +
                    "    .dic-content img{\n" +
                    "        max-width: 300px;height: auto;\n" +
                    "    }\n" +
                    "    table,th,td{\n" +
                    "       border: 1px solid #000000;\n" +
                    "    }\n" +
                    "  </style>\n" +
                    "  <body>\n" +
                    "    <!--这是已经购买的-->\n" +
                    "    <div class=\"max-w-500 ml-auto mr-auto\">\n" +
                    "        <div class=\"pl-24 pr-24 pb-25 bg-white\">\n" +
                    "            <div class=\"pt-15 pb-15 text-x24 font-bold\" style=\"letter-spacing:0.5px;line-height:32px;\" >\n" +
                    "                " + mEntry.getEntryName() + "\n" +
                    "            </div>\n" +
                    "            <div class=\"h-1\" style=\"background-image: linear-gradient(90deg, #f9f9f9 0, #dbdbdb 49%, #f9f9f9 100%);background-position: 50% 50%;\"></div>\n" +
                    "            <div class=\"mt-13 text-x14 flex justify-between\">\n" +
                    "                <div class=\"pl-16 h-20 mr-10 overflow-hidden\" style=\"background:url('file:///android_asset/css/icon_dict_chapters.png') left 1px top 3px no-repeat;background-size:8px;\">\n" +
                    "                    <span style=\"color:#979694;\">章节:</span>\n" +
                    "                    <span style=\"color:#5a0d0d;\"><a href=\"" + AppUtils.buildChapterUrl(mEntry) + "\">" + mEntry.getParentName() + "</a></span>\n" +
                    "                </div>\n" +
                    "                <div style=\"color:#979694;\" class=\"flex-shrink-0\">\n" +
                    "                    " + mEntry.getCharNum() + "字\n" +
                    "                </div>\n" +
                    "            </div>\n" +
                    "            <div class=\"dic-content mt-15\" id=\"content\">\n" +
                    "                　　" + mEntry.getFullText() + "\n" +
                    "           </div> \n" +
                    "    </div>\n" +
                    "    <!--这是已经购买的结束-->\n" +
                    "    <script>\n" +
                    "        window.onload = function(){\n" +
                    "            //获取所有的img图片，让图片的路径变成绝对路径，如果图片宽度小于350像素，保持原来大小。大于350变成屏幕宽度。点击后，显示图片绝对地址\n" +
                    "            var root = document.getElementById('content');\n" +
                    "            var img = root.getElementsByTagName('img');\n" +
                    "            //获取全部的图片，放到arrimg数组里\n" +
                    "            var arrimg= [];\n" +
                    "            var text = 0;\n" +
                    "            for (let i = 0; i < img.length; i++) {\n" +
                    "                img[i].setAttribute('src', 'http://images.example' + img[i].getAttribute(\"src\"));\n" +
                    "                    if(img[i].getAttribute(\"width\")>350){\n" +
                    "                        img[i].setAttribute('width', '100%');\n" +
                    "                        img[i].setAttribute('height', 'auto');\n" +
                    "                    }\n" +
                    "                    img[i].onclick = function sendToAndroid() {\n" +
                    "                        alert(\"所有图片的数组地址\"+arrimg);\n" +
                    "                        if(text==1){\n" +
                    "                           arrimg.pop();\n" +
                    "                        }\n" +
                    "                        text = 1;\n" +
                    "                        arrimg.push(img[i].getAttribute(\"src\"));\n" +
                    "                        androidObject.send(arrimg);\n" +
                    "                    }\n" +
                    "            }\n" +
                    "            for (var i = 0; i<img.length; i++){\n" +
                    "                arrimg.push(img[i].getAttribute(\"src\"));\n" +
                    "            }\n" +
                    "        };\n" +
                    "    </script>\n" +
                    "    <script src=\"https://cdn.bootcss.com/jquery/3.4.1/jquery.js\"></script>\n" +
                    "    <script>\n" +
                    "        $(function(){\n" +
                    "            $('br').after('<span>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>');\n" +
                    "            $('p img').parent().next('br').css({\"display\":\"none\"}).next('span').css({\"display\":\"none\"});\n" +
                    "            $('p img').parent().next('p:empty').css({\"display\":\"none\"}).next('br').css({\"display\":\"none\"}).next('span').css({\"display\":\"none\"});\n" +
                    "        })\n" +
                    "    </script>\n" +
                    "  </body>\n" +
                    "</html>");
        }
        // The base URL is the image host, so relative URLs in the markup resolve against it. UTF-8
        // is declared so that the Chinese text decodes correctly.
        resultWeb.loadDataWithBaseURL("http://images.example", html, "text/html", "utf-8", "");

    }

    /**
     * bind never touches the WebView. A recycled holder bound to a different item keeps the page
     * it built at construction.
     */
    @Override
    public void bind(ListItem item, int pos, FooterAdapter mAdapter) {
        final DEU0200 dictEntry = (DEU0200) item;
        final DictionaryEntryAdapter adapter = (DictionaryEntryAdapter) mAdapter;
    }
}
