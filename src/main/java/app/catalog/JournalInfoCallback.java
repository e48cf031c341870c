/*
 * First step of the table-of-contents chain: records the epub and access flags and the journal
 * bean from the detail reply, then calls loadCatalog for the article list.
 */
package app.catalog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JBS.JBS0100;

import common.ImageUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * 期刊详情信息
 */
public class JournalInfoCallback extends HttpCallback {

    public final BaseCatalogFragment fragment;

    public JournalInfoCallback(BaseCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(ImageUtils.concat("onFailure ", e));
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
            boolean ePub = map.getBooleanValue("IsHaveEpub");
            boolean right = map.getBooleanValue("Right");
            fragment.journalData.setHaveEPub(ePub);
            fragment.journalData.setRight(right);
            // The flags above are stored before errorcode is checked. The | operator always runs
            // hasEpub, so showEPub is true for a server-side epub or a local download.
            fragment.journalData.setShowEPub(ePub | fragment.hasEpub());

            if (1 == error && rows != null) {
                JBS0100 bean = JSON.parseObject(rows.toString(), JBS0100.class);
                fragment.journalData.setJournalBean(bean);
                // A bean without Zt stops the chain with onLoadFailed. Otherwise "a;b" becomes
                // "a,b" before the catalog request starts.
                if (bean != null && bean.getZt() != null) {
                    bean.setZt(bean.getZt().replaceAll(";", ","));
                    BaseCatalogFragment.loadCatalog(fragment);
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
