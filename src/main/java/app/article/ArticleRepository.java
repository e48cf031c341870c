/*
 * Sends the requests behind the article node pages and turns each answer into calls on a small
 * callback interface. Each public method except getVipTips calls onLoading before the request goes
 * out; getArticle posts a JSON body through AppUtils.postJsonMediaType, and the rest send a
 * parameter map through AppUtils.getApiWithParamsOnly. Single-object answers (the article, the
 * tips) are read from the object under "rows", while list answers go through parseRows and, for
 * three sections, through ListCallback's three-way dispatch. No state is kept between calls.
 */
package app.article;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.bean.NOD.NOD0000;
import com.drarorel.reader.bean.NOD.NOD0101;
import com.drarorel.reader.bean.NOD.NOD0201;
import com.drarorel.reader.bean.NOD.NOD0301;
import com.drarorel.reader.bean.NOD.NOD1000;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.fieldmap.PaperFieldMap;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * The requests of the article node pages: the article itself, the recommended books under it, and
 * its three related sections (references, books, dictionary entries) with the VIP tips. Every
 * answer is {"errorcode":1,"rows":...}; any other code, a parse error or a failed request ends in
 * onError, and an empty list in onEmpty.
 */
public class ArticleRepository {

    /**
     * ARTICLE_URL is the only endpoint that is posted to; the other five take their parameters
     * through getApiWithParamsOnly.
     */
    public static final String ARTICLE_URL = "https://api.example/m002/api/article/get";
    public static final String RECOMMEND_URL = "https://api.example/m002/api/node/recommend";
    public static final String REFERENCE_URL = "https://api.example/m002/api/node/references";
    public static final String BOOK_URL = "https://api.example/m002/api/node/books";
    public static final String CRFD_URL = "https://api.example/m002/api/node/crfd";
    public static final String TIPS_URL = "https://api.example/m002/api/node/viptips";

    /**
     * onLoading is called before the request is sent, so it always comes before onSuccess or
     * onError.
     */
    public interface ArticleCallback {
        void onLoading();

        void onSuccess(NDB0100 article);

        void onError();
    }

    /**
     * No onEmpty here: an answer with no rows arrives as onSuccess with an empty list.
     */
    public interface RecommendCallback {
        void onLoading();

        void onSuccess(List<NOD0000> books);

        void onError();
    }

    /**
     * This interface, BookListCallback and CrfdListCallback are fed through ListCallback, so their
     * onSuccess only ever receives a non-empty list.
     */
    public interface ReferenceCallback {
        void onLoading();

        void onSuccess(List<NOD0101> articles);

        void onEmpty();

        void onError();
    }

    public interface BookListCallback {
        void onLoading();

        void onSuccess(List<NOD0301> books);

        void onEmpty();

        void onError();
    }

    public interface CrfdListCallback {
        void onLoading();

        void onSuccess(List<NOD0201> entries);

        void onEmpty();

        void onError();
    }

    /**
     * Gets no onLoading, and onSuccess receives the raw "rows" object rather than a bean.
     */
    public interface TipsCallback {
        void onSuccess(JSONObject tips);

        void onError();
    }

    /**
     * Puts a view back in its first state, e.g. when a follow request fails.
     */
    public interface MarkerCallback {
        void reset();
    }

    public interface EmptyCallback {
        void showFirst();
    }

    /**
     * The rows of a list answer as beans; null when the answer is not a success.
     */
    static <T> List<T> parseRows(String text, Class<T> type) {
        // The body is logged before parsing, so a body that fails to parse still shows in the log.
        Logger2.log(text);
        JSONObject object = JSON.parseObject(text);
        // A parse failure here is thrown to the caller rather than returned as null; both callers
        // catch it and treat it as a failure too.
        if (object.getIntValue("errorcode") != 1) {
            return null;
        }
        JSONArray rows = object.getJSONArray("rows");
        // A success without "rows" is an empty list, not a failure: {"errorcode":1} gives [] and
        // so onEmpty in ListCallback. The array is written back to text and parsed again to get
        // beans of the given class.
        return rows == null ? new ArrayList<T>() : JSON.parseArray(rows.toJSONString(), type);
    }

    /**
     * The article of the given database by its file name.
     */
    public static void getArticle(String database, String code, final ArticleCallback callback) {
        callback.onLoading();
        AppUtils.postJsonMediaType("V5", ARTICLE_URL, PaperFieldMap.buildExportRequest(database, code), new HttpCallback() {
            @Override
            public void onSuccess(int status, Headers headers, Object response) {
                try {
                    JSONObject object = JSON.parseObject((String) response);
                    // Unlike the list requests, the article is one object under "rows"; errorcode
                    // 1 with no such object still ends in onError.
                    JSONObject rows = object.getJSONObject("rows");
                    if (object.getIntValue("errorcode") == 1 && rows != null) {
                        callback.onSuccess(JSON.parseObject(rows.toJSONString(), NDB0100.class));
                    } else {
                        callback.onError();
                    }
                } catch (Exception e) {
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Exception e) {
                callback.onError();
            }
        });
    }

    /**
     * The books recommended for an article: a list of NOD1000, possibly empty.
     */
    public static void getRecommendations(String database, String code, final RecommendCallback callback) {
        callback.onLoading();
        // LinkedHashMap keeps the parameters in insertion order, here database then code.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("database", database);
        params.put("code", code);
        AppUtils.getApiWithParamsOnly(RECOMMEND_URL, params, new HttpCallback() {
            @Override
            public void onSuccess(int status, Headers headers, Object response) {
                List<NOD1000> books;
                try {
                    books = parseRows((String) response, NOD1000.class);
                } catch (Exception e) {
                    books = null;
                }
                if (books == null) {
                    callback.onError();
                } else {
                    // Copying into List<NOD0000> compiles because NOD1000 is a subtype of NOD0000;
                    // an empty list still goes to onSuccess.
                    callback.onSuccess(new ArrayList<NOD0000>(books));
                }
            }

            @Override
            public void onFailure(Exception e) {
                callback.onError();
            }
        });
    }

    /**
     * The articles related to an article, by its code.
     */
    public static void getReferences(String code, final ReferenceCallback callback) {
        callback.onLoading();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("code", code);
        // ListCallback picks the outcome and these overrides only forward it, so the caller's
        // onSuccess never gets an empty list.
        AppUtils.getApiWithParamsOnly(REFERENCE_URL, params, new ListCallback<NOD0101>(NOD0101.class) {
            @Override
            void onRows(List<NOD0101> rows) {
                callback.onSuccess(rows);
            }

            @Override
            void onEmpty() {
                callback.onEmpty();
            }

            @Override
            void onError() {
                callback.onError();
            }
        });
    }

    /**
     * The books whose titles match an article's title.
     */
    public static void getBooks(String title, final BookListCallback callback) {
        callback.onLoading();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("title", title);
        // Same dispatch as getReferences, with the title as the only parameter and NOD0301 as the
        // row class.
        AppUtils.getApiWithParamsOnly(BOOK_URL, params, new ListCallback<NOD0301>(NOD0301.class) {
            @Override
            void onRows(List<NOD0301> rows) {
                callback.onSuccess(rows);
            }

            @Override
            void onEmpty() {
                callback.onEmpty();
            }

            @Override
            void onError() {
                callback.onError();
            }
        });
    }

    /**
     * The reference dictionary entries of an article's subject category, ranked by its title.
     */
    public static void getRelatedArticles(String category, String title, final CrfdListCallback callback) {
        callback.onLoading();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("category", category);
        params.put("title", title);
        // Category goes before title; the rows become NOD0201 entries through the same
        // ListCallback dispatch.
        AppUtils.getApiWithParamsOnly(CRFD_URL, params, new ListCallback<NOD0201>(NOD0201.class) {
            @Override
            void onRows(List<NOD0201> rows) {
                callback.onSuccess(rows);
            }

            @Override
            void onEmpty() {
                callback.onEmpty();
            }

            @Override
            void onError() {
                callback.onError();
            }
        });
    }

    /**
     * The VIP tips of a product ("CJFD", "CPFD", "CDMD"), for the signed-in user when there is one.
     */
    public static void getVipTips(String product, String openId, final TipsCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", product);
        // A null openId is sent as an empty string, so the parameter is always present;
        // ArticleActions already passes "" when signed out.
        params.put("openid", openId == null ? "" : openId);
        AppUtils.getApiWithParamsOnly(TIPS_URL, params, new HttpCallback() {
            @Override
            public void onSuccess(int status, Headers headers, Object response) {
                try {
                    JSONObject object = JSON.parseObject((String) response);
                    JSONObject rows = object.getJSONObject("rows");
                    if (object.getIntValue("errorcode") == 1 && rows != null) {
                        // The object is passed on as parsed; ArticleActions.showVipTips reads its
                        // "text" and "icon" keys.
                        callback.onSuccess(rows);
                    } else {
                        callback.onError();
                    }
                } catch (Exception e) {
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Exception e) {
                callback.onError();
            }
        });
    }

    /**
     * A list answer: its rows, onEmpty for none, onError for a failure of any kind.
     */
    abstract static class ListCallback<T> extends HttpCallback {
        /**
         * Generic types are erased at runtime, so the element class is kept here for parseRows to
         * build the beans.
         */
        final Class<T> type;

        ListCallback(Class<T> type) {
            this.type = type;
        }

        abstract void onRows(List<T> rows);

        abstract void onEmpty();

        abstract void onError();

        @Override
        public void onSuccess(int status, Headers headers, Object response) {
            List<T> rows;
            try {
                rows = parseRows((String) response, type);
            } catch (Exception e) {
                rows = null;
            }
            // Null is tested before isEmpty: null marks a failure, and calling isEmpty on it would
            // throw.
            if (rows == null) {
                onError();
            } else if (rows.isEmpty()) {
                onEmpty();
            } else {
                onRows(rows);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // A failed request is reported exactly like a bad answer; the exception is dropped
            // without logging.
            onError();
        }
    }
}
