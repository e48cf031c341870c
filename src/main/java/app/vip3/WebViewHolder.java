/*
 * Shows an OSV0300 item as a purchase page inside an embedded WebView. The constructor wires the
 * notice and agreement links and configures the WebView once: JavaScript on, cache off, long
 * presses consumed, link loads intercepted. Each bind compares the item's month and season codes
 * with the vip code of the adapter's footer product, then loads one of three pages.
 */
package app.vip3;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.bean.OSV.OSV0300;
import com.drarorel.reader.router.UriRouterProxy;

import app.audio.callbacks.ClickActionListener;
import app.dialog2.ClickHandler;
import holder.BaseViewHolder;
import app.util.AppUtils;
import app.vip.OpenSciVipAdapter;
import adapter.FooterAdapter;
import model.ListItem;

public class WebViewHolder extends BaseViewHolder {
    public static final int DEFAULT_FLAG;
    public final WebView webView;

    static {
        DEFAULT_FLAG = 0;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewHolder(View view, final OpenSciVipAdapter openSciVipAdapter) {
        super(view);
        view.findViewById(R.id.osv_0300_notice).setOnClickListener(ClickActionListener.helpAction);
        view.findViewById(R.id.osv_0300_agreement).setOnClickListener(new ClickHandler(this, 15));
        WebView webView = (WebView) view.findViewById(R.id.osv_0300_webview);
        // The WebView is kept in a field because bind, which may run many times on a recycled
        // holder, loads a new page into the same instance.
        this.webView = webView;
        if (webView != null) {
            webView.setLongClickable(true);
            // The shared ConsumeLongClickListener returns true, so the WebView's own long-press
            // handling, such as text selection, never starts.
            webView.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes each load skip the cache and fetch the page from the network.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setWebViewClient(new WebViewClient() {
                // Only app-scheme links are routed; all other navigation is blocked
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    Uri uri = Uri.parse(url);
                    // Uri.getScheme returns null for a url without a scheme. Calling equals on the
                    // literal handles that case without throwing.
                    if ("cnki".equals(uri.getScheme())) {
                        AppUtils.routeAnnotated(view.getContext(), uri, UriRouterProxy.getInstance(), null);
                    }
                    return true;
                }
            });
        }
    }

    @Override // app.holder.BaseViewHolder
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        OSV0300 osv0300 = (OSV0300) listItem;
        ONV0002 vipProduct = ((OpenSciVipAdapter) footerAdapter).footer;
        // The month code is checked first, so if the month and season codes both equal the vip
        // code, page 1 wins. A vip code that matches neither falls through to page 3.
        if (osv0300.getMonthCode().equals(vipProduct.getVipCode())) {
            this.webView.loadUrl("https://wap.reader.example/touch/resource/sm/member/buy-3h-1.html?source=app");
        } else if (osv0300.getSeasonCode().equals(vipProduct.getVipCode())) {
            this.webView.loadUrl("https://wap.reader.example/touch/resource/sm/member/buy-3h-2.html?source=app");
        } else {
            this.webView.loadUrl("https://wap.reader.example/touch/resource/sm/member/buy-3h-3.html?source=app");
        }
    }
}
