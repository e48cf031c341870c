/*
 * Holds one journal issue's keys and runs a chain of three requests that fill a shared
 * WrapJournalData for the journal detail page. onCreate seeds code, year, month and journalData
 * from the JCU0100 argument. loadDetail posts the detail request; JournalDetailCallback then
 * requests the latest articles, and LatestArticlesCallback calls searchSimilar. Any failing step
 * calls onLoadFailed, and JournalSimilarCallback finishes with onDataLoaded and the listener.
 */
package app.catalog;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.core.catalog.bean.WrapJournalData;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import callbacks.JournalDataListener;
import app.ui.list.CommonUtils;
import app.download.DownloadUtils;
import app.fragment.BaseFragment;
import app.util.AppUtils;
import app.session.UserPrefs;

/**
 * 期刊详情加载的公共基类
 */
public abstract class BaseJournalFragment extends BaseFragment {

    public JCU0100 journal;
    public String code;
    public String year, month;
    public WrapJournalData journalData;
    public JournalDataListener listener;

    /**
     * Last request of the chain. It reads the journal bean's name, so it runs only after
     * JournalDetailCallback has stored that bean. JournalSimilarCallback handles the reply.
     */
    public static void searchSimilar(BaseJournalFragment fragment) {
        Objects.requireNonNull(fragment);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", "1");
        params.put("rows", "6");
        params.put("ecode", fragment.code);
        params.put("keyword", fragment.journalData.getJournalBean().getName());
        AppUtils.postJsonSimple("https://api.example/" +
                "m004/api/search/magaizne", JSON.toJSONString(params), new JournalSimilarCallback(fragment));
    }

    /**
     * True only when the logged-in user has an epub download whose key is code, year and month
     * joined as one string; a null cursor counts as none.
     */
    public boolean hasEpub() {
        Cursor cursor = DownloadUtils.queryByCodeAndFormat(
                UserPrefs.getLoginName(), code + year + month, "epub");
        boolean hasEPub = false;
        if (cursor != null) {
            hasEPub = cursor.moveToFirst();
            cursor.close();
        }
        return hasEPub;
    }

    /**
     * Needs a non-null journal from the arguments. It asks for price and periods with the user's
     * openid, paged to page 1 with 6 rows; unlike the catalog version it sends no idenId.
     */
    public void loadDetail() {
        JSONObject object = new JSONObject();
        object.put("code", journal.getCode());
        object.put("year", year);
        object.put("period", month);
        object.put("action", "price,periods");
        object.put("openid", UserPrefs.getOpenid());
        String params = CommonUtils.putAndSerialize(object, "page", "1", "rows", "6");
        AppUtils.postJsonMediaType("V5", "https://api.example/" +
                "m004/api/detail/magazine.do", params, new JournalDetailCallback(this));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof JournalDataListener) {
            listener = (JournalDataListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // 获取期刊信息
            journal = getArguments().getParcelable("JCU0100");
            if (null != journal) {
                String title = journal.getName();
            }
            code = (null == journal ? "" : journal.getCode());
            year = (null == journal ? "" : journal.getYear());
            month = (null == journal ? "" : journal.getMonth());
            if (null != journal) {
                journal.setType("p");
            }
        }
        // 刊物信息和文章列表
        journalData = new WrapJournalData();
        journalData.setJCU0100(journal);
        journalData.setYear(year);
        journalData.setMonth(month);
        journalData.setCode(code);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * 加载数据成功
     */
    public void onDataLoaded() {
    }

    public void onLoadFailed() {
    }
}
