/*
 * Handles clicks on banner items, and the item class it expects depends on the type given at
 * construction. Type 0 treats the item as a DHI0101 and routes its target URL through the URI
 * router. Any other type treats the item as a JMI0101 and opens it as an advert through its
 * HMI0101 conversion. The view is used only to supply a context.
 */
package app.home;

import android.net.Uri;
import android.view.View;


import app.util.AppUtils;

import com.drarorel.reader.bean.DHI.DHI0101;
import com.drarorel.reader.bean.JMI.JMI0101;
import com.drarorel.reader.router.UriRouterProxy;
import com.lanvarix.banner.library.Banner;

import java.util.HashMap;

public final class BannerClickListener implements Banner.OnItemClickListener {
    public final int type;
    public final View view;

    public BannerClickListener(View headerView, int type) {
        this.type = type;
        view = headerView;
    }

    @Override
    public final void onItemClick(int position, Object obj) {
        // If the item class does not match the type, the cast throws ClassCastException.
        switch (type) {
            case 0: {
                Uri uri = Uri.parse(((DHI0101) obj).getTargetUrl());
                AppUtils.routeAnnotated(view.getContext(), uri, UriRouterProxy.getInstance(), null);
                break;
            }
            default: {
                JMI0101 jmi = (JMI0101) obj;
                if ("13".equals(String.valueOf(jmi.getType()))) {
                    Uri uri = Uri.parse(jmi.getTargetUrl());
                    String memo = uri.getQueryParameter("memo");
                    HashMap<String, String> props = new HashMap<>();
                    props.put("模块名称", "期刊首页");
                    props.put("路由标识", uri.getQueryParameter("token"));
                    props.put("统计名称", memo == null ? "" : memo);
                }
                AppUtils.openAdvert(view.getContext(), jmi.toHMI0101());
                break;
            }
        }
    }
}
