/*
 * Handles the HTTP response carrying a newspaper's basic details and passes them to
 * NewsPaperCatalogFragment's header. The body is parsed with fastjson. When errorCode is E0001 and
 * content is present, the five string fields of content build a NewsPaperBase for bindHeader.
 * Every other outcome, including thrown exceptions, shows switcher child 2, the same child
 * onFailure uses.
 */
package app.newspaper.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.NEW.NewsPaperBase;
import com.drarorel.reader.core.catalog.subs.fragment.NewsPaperCatalogFragment;

import log.Logger2;
import http.HttpCallback;
import okhttp3.Headers;

public class NewsPaperInfoCallback extends HttpCallback {
    public final NewsPaperCatalogFragment fragment;

    public NewsPaperInfoCallback(NewsPaperCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception ex) {
        if (fragment.mSwitcher != null) {
            fragment.mSwitcher.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int code, Headers headers, Object body) {
        String result = (String) body;
        try {
            Logger2.debug("sam success " + result);
            // This returns before parsing, so the views of a destroyed fragment are never touched,
            // not even to show the error child.
            if (fragment.destroyed) {
                return;
            }
            /**
             * get newspaper info
             */
            JSONObject obj = JSON.parseObject(result);
            if ("E0001".equals(obj.getString("errorCode"))) {
                JSONObject info = obj.getJSONObject("content");
                if (info != null) {
                    // Missing fields become empty strings, so NewsPaperBase never receives null.
                    // For example, content without "unit" gives unit_ = "".
                    String code_ = info.getString("code") == null ? "" : info.getString("code");
                    String name_ = info.getString("name") == null ? "" : info.getString("name");
                    String type_ = info.getString("type") == null ? "" : info.getString("type");
                    String unit_ = info.getString("unit") == null ? "" : info.getString("unit");
                    String province_ = info.getString("province") == null ? "" : info.getString("province");
                    // bindHeader runs only while the fragment is attached; a detached fragment
                    // with valid data gets no switcher change either.
                    if (fragment.isAdded()) {
                        NewsPaperCatalogFragment.bindHeader(fragment, new NewsPaperBase(code_, name_, type_, unit_, province_));
                    }
                } else {
                    if (fragment.mSwitcher != null){
                        fragment.mSwitcher.setDisplayedChild(2);
                    }
                }
            } else {
                if (fragment.mSwitcher != null){
                    fragment.mSwitcher.setDisplayedChild(2);
                }
            }
        } catch (Exception ex) {
            // Any exception ends up here, such as a non-JSON body or a body that is not a String,
            // and shows child 2.
            if (fragment.mSwitcher != null){
                fragment.mSwitcher.setDisplayedChild(2);
            }
            ex.printStackTrace();
        }
    }

}
