/*
 * Posts a bookmark's highlight and note as JSON, returning silently when offline or not logged in.
 * The response is only logged, and failures are ignored.
 */
package reader.ui;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.reader.bean.Book;

import java.util.LinkedHashMap;
import java.util.Map;

import http.HttpCallback;
import app.session.UserPrefs;
import app.util.AppUtils;
import log.Logger2;
import okhttp3.Headers;

import org.geometerplus.fbreader.book.Bookmark;

/**
 * 联网且已登录时上传书签笔记
 */
public class NoteUploader {

    public static void uploadNote(Context context, Book book, Bookmark bookmark) {
        if (!AppUtils.isNetworkConnected(context)) return;
        if (TextUtils.isEmpty(UserPrefs.getLoginName())) return;
        // LinkedHashMap keeps the fields in insertion order in the serialized JSON.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("appid", "YOUR_APP_ID");
        params.put("username", UserPrefs.getLoginName());
        params.put("uuid", bookmark.Uid);
        params.put("code", book.getCode());
        params.put("chapter", bookmark.getChapter());
        // Sort code maps to type: ART is 1, BOK is 2, JOU is 3 and COR is 4. Any other sort,
        // including null, keeps the default 1, so JOU gives 3.
        int type = 1;
        if ("ART".equals(book.getSort())) {
            type = 1;
        } else if ("JOU".equals(book.getSort())) {
            type = 3;
        } else if ("BOK".equals(book.getSort())) {
            type = 2;
        } else if ("COR".equals(book.getSort())) {
            type = 4;
        }
        params.put("type", type);
        params.put("cate", book.getCate());
        params.put("filename", book.getName());
        params.put("author", book.getAuthor());
        // source carries the highlighted text and comment carries the reader's note, while mark,
        // os and other are fixed values.
        params.put("source", bookmark.getText());
        params.put("comment", bookmark.getIdea());
        params.put("mark", "Highlight");
        params.put("os", "Android");
        params.put("other", "");
        String json = JSON.toJSONString(params);
        Logger2.debug(json);
        // String.format with no arguments returns the pattern unchanged.
        String url = String.format("https://notes.example/note/save");
        AppUtils.postJsonSimple(url, json, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object object) {
                Logger2.debug((String) object);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
