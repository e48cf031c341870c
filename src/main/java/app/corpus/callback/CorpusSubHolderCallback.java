/*
 * Loads banners for the sub-holder fragment from a JSON object holding "errorcode" and "rows".
 * When errorcode is 1 and the fragment still has a context, the rows are parsed into BannerBean
 * objects stored in bannerList, and bindBanner runs. Any other errorcode, a network failure or a
 * parse exception shows switcher child 2.
 */
package app.corpus.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.BannerBean;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSubHolderFragment;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;
import image.ImageLoader;
import util.StringUtil;

public class CorpusSubHolderCallback extends HttpCallback {

    public final CorpusSubHolderFragment subHolderFragment;

    public CorpusSubHolderCallback(CorpusSubHolderFragment fragment) {
        subHolderFragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        if (subHolderFragment.mSwitcherView != null) {
            subHolderFragment.mSwitcherView.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String result = (String) response;
        try {
            Logger2.debug("" + result);
            JSONObject object = JSON.parseObject(result);
            // getInteger returns null for a missing key, so unboxing throws and the catch shows
            // the error child.
            int code = object.getInteger("errorcode");
            // A null context means the fragment is detached, and the response is then treated like
            // an error.
            if (1 == code && null != subHolderFragment.getContext()) {
                JSONArray array = object.getJSONArray("rows");
                // Empty or missing rows keep the previous bannerList, but bindBanner still runs
                // with it.
                if (array != null && array.size() > 0) {
                    subHolderFragment.bannerList = JSON.parseArray(array.toString(), BannerBean.class);
                }
                CorpusSubHolderFragment.bindBanner(subHolderFragment);
            } else {
                if (subHolderFragment.mSwitcherView != null) {
                    subHolderFragment.mSwitcherView.setDisplayedChild(2);
                }
            }
        } catch (Exception e) {
            Logger2.debug(ImageLoader.appendMessage(e, StringUtil.newBuilder("")));
            if (subHolderFragment.mSwitcherView != null) {
                subHolderFragment.mSwitcherView.setDisplayedChild(2);
            }
        }
    }

}
