/*
 * First step of the journal-detail chain: records the epub and access flags and the journal bean
 * from the detail reply, then posts the latest-articles request that LatestArticlesCallback
 * handles.
 */
package app.catalog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JBS.JBS0100;
import com.drarorel.reader.core.catalog.para.CatalogParamsHelper;

import http.HttpCallback;
import log.Logger2;
import app.util.AppUtils;
import okhttp3.Headers;

public class JournalDetailCallback extends HttpCallback {
    public final BaseJournalFragment fragment;

    public JournalDetailCallback(BaseJournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(common.ImageUtils.concat("onFailure ", e));
        fragment.onLoadFailed();
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String str = (String) response;
        try {
            Logger2.log(str);
            JSONObject map = JSON.parseObject(str);
            int error = map.getIntValue("errorcode");
            JSONObject rows = map.getJSONObject("rows");
            // These flags are stored before errorcode is checked, so they take effect even for an
            // error reply; missing keys read as false.
            boolean ePub = map.getBooleanValue("IsHaveEpub");
            boolean right = map.getBooleanValue("Right");
            fragment.journalData.setHaveEPub(ePub);
            fragment.journalData.setRight(right);
            // The non-short-circuit | always runs hasEpub's local query. showEPub is true if the
            // server reports an epub or one is already downloaded.
            fragment.journalData.setShowEPub(ePub | fragment.hasEpub());

            if (1 == error && rows != null) {
                JBS0100 bean = JSON.parseObject(rows.toString(), JBS0100.class);
                fragment.journalData.setJournalBean(bean);
                // The chain continues only when the bean has a Zt value. Its semicolons become
                // commas, so "a;b" turns into "a,b". The next request is built from the journal's
                // code and month.
                if (bean != null && bean.getZt() != null) {
                    bean.setZt(bean.getZt().replaceAll(";", ","));
                    AppUtils.postJsonMediaType("V5", "https://api.example/m002/api/cjfd/latestarticles",
                            CatalogParamsHelper.getNetFirstParams(fragment.journal.getCode(), fragment.journal.getMonth()), new LatestArticlesCallback(fragment));
                } else {
                    fragment.onLoadFailed();
                }
            } else {
                fragment.onLoadFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.onLoadFailed();
        }
    }
}
