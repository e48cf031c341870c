/*
 * Shows a plan-specific benefits web page inside a membership list row, choosing the page from the
 * plan code stored in the NormVipRecordAdapter footer. The constructor wires the notice and
 * agreement taps and configures the embedded WebView once. bind then reloads the page each time
 * the row is bound.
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
import com.drarorel.reader.bean.ONV.ONV0301;
import com.drarorel.reader.router.UriRouterProxy;

import adapter.FooterAdapter;
import app.cardpurchase.CardClickListener;
import app.dialog2.ActionClickListener;
import holder.BaseViewHolder;
import model.ListItem;
import app.util.AppUtils;
import app.vip.NormVipRecordAdapter;

public class VipBsWebHolder extends BaseViewHolder {

    public final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public VipBsWebHolder(View itemView, NormVipRecordAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.onv_0301_notice).setOnClickListener(CardClickListener.VIP_INTEREST_CONTRAST);
        itemView.findViewById(R.id.onv_0301_agreement).setOnClickListener(new ActionClickListener(this, 19));
        webView = itemView.findViewById(R.id.onv_0301_webview);
        if (webView != null) {
            //长按事件
            webView.setLongClickable(true);
            // Returning true from the shared listener consumes each long press, so the WebView's
            // default long-press handling does not run.
            webView.setOnLongClickListener(ConsumeLongClickListener2.INSTANCE);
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
                    // cnki scheme links go on to the app router through AppUtils.routeAnnotated;
                    // any other link is dropped.
                    return true;
                }
            });
        }
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter footerAdapter) {
        ONV0301 mData = (ONV0301) item;
        NormVipRecordAdapter recordAdapter = (NormVipRecordAdapter) footerAdapter;
        //URL
        ONV0002 vipProduct = recordAdapter.footer;
        if (mData.getMonthCode().equals(vipProduct.getVipCode())) {
            webView.loadUrl("https://wap.library.example/touch/resource/sm/member/buy-1z-bs-1.html?source=app");
        } else if (mData.getSeasonCode().equals(vipProduct.getVipCode())) {
            webView.loadUrl("https://wap.library.example/touch/resource/sm/member/buy-1z-bs-2.html?source=app");
        } else {
            webView.loadUrl("https://wap.library.example/touch/resource/sm/member/buy-1z-bs-3.html?source=app");
        }
    }
}
