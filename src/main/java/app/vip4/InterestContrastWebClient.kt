package app.vip4

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.launcher.ActivityFinisher
import app.util.AppUtils
import com.drarorel.reader.core.vip.main.VipInterestContrastActivity
import com.drarorel.reader.router.UriRouterProxy

/**
 * VIP 对比页网页客户端
 * 
 * 处理 WebView 中的 URL 加载逻辑。
 * 符合条件的链接在应用内路由或交给外部应用打开，其余交给默认处理。
 * 
 * @param activity 对应的 Activity 实例
 */
class InterestContrastWebClient(val activity: VipInterestContrastActivity) : WebViewClient() {

    /**
     * 处理 URL 加载请求
     * 
     * scheme 匹配时在应用内路由并关闭页面；前缀匹配时交给外部应用打开；其他 URL 交给默认处理。
     * 
     * @param view WebView 实例
     * @param s 要加载的 URL 字符串
     * @return true 表示已处理，不在 WebView 中加载
     */
    override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
        val url = Uri.parse(s)
        return if ("" == url.scheme) {
            AppUtils.routeAnnotated(activity, url, UriRouterProxy.getInstance(), null)
            ActivityFinisher.finishWithSlideOut(activity)
            true
        } else if (s!!.startsWith("")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(s))
            activity.startActivity(intent)
            true
        } else {
            super@InterestContrastWebClient.shouldOverrideUrlLoading(view, s)
        }
    }

}
