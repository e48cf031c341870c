/*
 * Shows a plan-specific benefits web page inside a membership list row, choosing the page from the
 * plan code stored in the NormVipFirstAdapter footer. The constructor wires the notice and
 * agreement taps and sets up the embedded WebView once. bind then reloads one of three pages each
 * time the row is bound.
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
import com.drarorel.reader.bean.ONV.ONV0300;
import com.drarorel.reader.router.UriRouterProxy;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.ui.list.ClickHandler;
import model.ListItem;
import pay.dialog.ConsumeLongClick;
import app.util.AppUtils;
import app.vip.NormVipFirstAdapter;

public class VipQkWebHolder extends BaseViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public VipQkWebHolder(View itemView, NormVipFirstAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.onv_0300_notice).setOnClickListener(VipActionClickListener.ACTION_NOTICE);
        itemView.findViewById(R.id.onv_0300_agreement).setOnClickListener(new ClickHandler(this, 16));
        webView = itemView.findViewById(R.id.onv_0300_webview);
        if (webView != null) {
            //长按事件
            webView.setLongClickable(true);
            // The WebView is marked long-clickable, and long presses go to the shared
            // ConsumeLongClick.alternateLongClick listener.
            webView.setOnLongClickListener(ConsumeLongClick.alternateLongClick);
            //宽度适配
            webView.getSettings().setUseWideViewPort(false);
            //支持JavaScript
            webView.getSettings().setJavaScriptEnabled(true);
            // With the cache disabled, each load fetches the page from the network.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            //设置Web视图
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Uri uri = Uri.parse(url);
                    if ("cnki".equals(uri.getScheme())) {
                        AppUtils.routeAnnotated(itemView.getContext(), uri, UriRouterProxy.getInstance(), null);
                    }
                    // Returning true for every URL keeps all navigation out of the WebView. Only
                    // cnki scheme links reach the app router through AppUtils.routeAnnotated; any
                    // other link is dropped.
                    return true;
                }
            });
        }
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter footerAdapter) {
        ONV0300 mData = (ONV0300) item;
        NormVipFirstAdapter normVipFirstAdapter = (NormVipFirstAdapter) footerAdapter;
        //URL
        ONV0002 vipProduct = normVipFirstAdapter.footer;
        if (mData.getMonthCode().equals(vipProduct.getVipCode())) {
            webView.loadUrl("https://wap.library.example/touch/resource/sm/member/buy-1z-qk-1.html?source=app");
        } else if (mData.getSeasonCode().equals(vipProduct.getVipCode())) {
            webView.loadUrl("https://wap.library.example/touch/resource/sm/member/buy-1z-qk-2.html?source=app");
        } else {
            webView.loadUrl("https://wap.library.example/touch/resource/sm/member/buy-1z-qk-3.html?source=app");
        }
    }
}
