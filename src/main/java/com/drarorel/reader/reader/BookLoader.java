/*
 * Picks the share-info request for a book by its sort code and sends it. For JOU, ART, COR and BOK
 * it calls onLoadStart, sends one request through AppUtils and passes a matching HttpCallback that
 * later reports onLoadSuccess or onLoadError to the same listener. A book with an empty code gets
 * onLoadError at once and no request is sent. A null book or an unmatched sort gets no call at
 * all.
 */
package com.drarorel.reader.reader;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.reader.bean.Data;

import java.util.LinkedHashMap;
import java.util.Map;

import common.ImageUtils;
import app.fieldmap.PaperFieldMap;
import app.session.UserPrefs;
import app.util.AppUtils;

public class BookLoader {

    /**
     * The listener is called here without a null check, so it must be non-null. The sort must also
     * be non-null, because a switch on a null String throws.
     */
    public static void loadShareInfo(Book book, ShareInfoListener callback) {
        if (book != null) {
            String sort = book.getSort();
            switch (sort) {
                case "JOU":
                    if (!TextUtils.isEmpty(book.getCode())) {
                        callback.onLoadStart();
                        Map<String, String> param = new LinkedHashMap<>();
                        // Splits the code by position: ABCD1234XY gives code ABCD, year 1234 and
                        // period XY. A code shorter than eight characters throws here, after
                        // onLoadStart has already run.
                        param.put("code", book.getCode().substring(0, 4));
                        param.put("year", book.getCode().substring(4, 8));
                        param.put("period", book.getCode().substring(8));
                        AppUtils.postJsonMediaType("V5", "https://api.example/m004/api/detail/magazine.do", JSON.toJSONString(param), new JournalInfoCallback(callback));
                    } else {
                        callback.onLoadError();
                    }
                    break;
                case "ART":
                    if (!TextUtils.isEmpty(book.getCode())) {
                        callback.onLoadStart();
                        AppUtils.postJsonMediaType("V5", "https://api.example/m002/api/article/get", PaperFieldMap.buildExportRequest("", book.getCode()), new ArticleInfoCallback(callback));
                    } else {
                        callback.onLoadError();
                    }
                    break;
                case "COR":
                    if (!TextUtils.isEmpty(book.getCode())) {
                        callback.onLoadStart();
                        String code = book.getCode();
                        String openid = UserPrefs.getOpenid();
                        // The corpus info is a GET request whose query carries the book code as id
                        // and the stored openid.
                        AppUtils.get("V5", ImageUtils.buildUrl("https://api.example/", "m013/api/zhik/corpus/info?id=", code, "&openid=", openid), new CorpusInfoCallback(callback));
                    } else {
                        callback.onLoadError();
                    }
                    break;
                case "BOK":
                    if (!TextUtils.isEmpty(book.getCode())) {
                        callback.onLoadStart();
                        // Keeps the parameters in the order they are put.
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("sku", book.getCode());
                        map.put("openid", UserPrefs.getOpenid());
                        map.put("idenId", UserPrefs.getUid());
                        AppUtils.getApiWithParamsOnly("https://api.example/m004/api/detail/book.do", map, new BookInfoCallback(callback));
                    } else {
                        callback.onLoadError();
                    }
                    break;
            }
        }
    }

    /**
     * Receives the progress of one loadShareInfo call. Each HttpCallback in this package checks it
     * for null before use, but loadShareInfo itself does not.
     */
    public interface ShareInfoListener {

        void onLoadStart();

        void onLoadSuccess(Data data);

        void onLoadError();
    }
}
