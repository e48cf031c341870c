/*
 * Shows the membership agreement row: a notice link, an agreement link and an embedded WebView
 * that loads one of three agreement pages. The constructor wires the links and sets up the WebView
 * once. bind then picks the page by comparing the adapter's footer product code, which
 * PaperVipPlanHolder.submitSelection sets, with the item's month and season codes. Changing the
 * chosen plan therefore reloads a different page.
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
import com.drarorel.reader.bean.OPV.OPV0400;
import com.drarorel.reader.router.UriRouterProxy;
import app.dialog2.DispatchClickListener;
import app.ui.MenuClickListener;
import app.util.AppUtils;
import app.vip.OpenPaperVipAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import adapter.FooterAdapter;

public class AgreementHolder extends BaseViewHolder {

    /**
     * Null when the inflated layout has no such view; both the constructor and bind check for that
     * before touching it.
     */
    public final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public AgreementHolder(View itemView, OpenPaperVipAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.opv_0400_notice).setOnClickListener(MenuClickListener.COURSE);
        itemView.findViewById(R.id.opv_0400_agreement).setOnClickListener(new DispatchClickListener(this, 25));

        webView = itemView.findViewById(R.id.opv_0400_webview);
        if (webView != null) {
            webView.setLongClickable(true);
            // Consumes every long press, so the WebView's own long-press handling does not run.
            webView.setOnLongClickListener(NoopLongClickListener.INSTANCE);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Uri uri = Uri.parse(url);
                    if ("cnki".equals(uri.getScheme())) {
                        AppUtils.routeAnnotated(itemView.getContext(), uri, UriRouterProxy.getInstance(), null);
                    }
                    // Returning true for every URL keeps the WebView from navigating by itself:
                    // links with the custom scheme above go to the router, and all other links are
                    // dropped.
                    return true;
                }
            });
        }
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        OPV0400 agreement = (OPV0400) item;
        OpenPaperVipAdapter vipAdapter = (OpenPaperVipAdapter) adapter;
        if (webView == null) {
            return;
        }

        // footer must be non-null here. The month code is tested first, then the season code. Any
        // other code, including a null one, falls through to the third page; for example, a footer
        // code equal to the season code loads the second page.
        ONV0002 product = vipAdapter.footer;
        if (agreement.getMonthCode().equals(product.getVipCode())) {
            webView.loadUrl("https://wap.reader.example/touch/resource/sm/member/buy-2z-1.html?source=app");
        } else if (agreement.getSeasonCode().equals(product.getVipCode())) {
            webView.loadUrl("https://wap.reader.example/touch/resource/sm/member/buy-2z-2.html?source=app");
        } else {
            webView.loadUrl("https://wap.reader.example/touch/resource/sm/member/buy-2z-3.html?source=app");
        }
    }
}
