/*
 * Second step of the table-of-contents chain: stores the issue's article list in journalData and
 * then starts the similar-journal search. Every error path reports onLoadFailed instead.
 */
package app.catalog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.TEM.JournalHowNetBean;

import java.util.ArrayList;

import common.ImageUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * 期刊目次信息解析
 */
public class HowNetListCallback extends HttpCallback {

    public final BaseCatalogFragment fragment;

    public HowNetListCallback(BaseCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageUtils.concat("onFailure ", e));
        fragment.onLoadFailed();
    }

    /**
     * The Present flag is copied before errorcode is checked, so it is stored even when the reply
     * reports an error, and a missing flag reads as false. Only errorcode 1 parses rows and moves
     * on. searchSimilar depends on the journal bean that JournalInfoCallback stored earlier.
     */
    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String str = (String) response;
        try {
            Logger2.log("sam success " + str);
            JSONObject map = JSON.parseObject(str);
            int error = map.getIntValue("errorcode");
            boolean isFree = map.getBooleanValue("Present");
            fragment.journalData.setFree(isFree);
            if (1 == error) {// 请求成功
                ArrayList<JournalHowNetBean> beans = (ArrayList<JournalHowNetBean>)
                        JSON.parseArray(map.getString("rows"), JournalHowNetBean.class);
                fragment.journalData.setJournalBeans(beans);
                BaseCatalogFragment.searchSimilar(fragment);
            } else {
                fragment.onLoadFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.onLoadFailed();
        }
    }
}
