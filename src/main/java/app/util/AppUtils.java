package app.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.CDB.CDB0000;
import com.drarorel.reader.bean.COR.COR0001;
import com.drarorel.reader.bean.DDB.DDB0200;
import com.drarorel.reader.bean.DHI.DHI0000;
import com.drarorel.reader.bean.DHI.DHI0100;
import com.drarorel.reader.bean.DHI.DHI0101;
import com.drarorel.reader.bean.DHI.DHI0200;
import com.drarorel.reader.bean.DHI.DHI0300;
import com.drarorel.reader.bean.DHI.DHI0400;
import com.drarorel.reader.bean.DHI.DHI0401;
import com.drarorel.reader.bean.DHI.DHI0500;
import com.drarorel.reader.bean.DHI.DHI0700;
import com.drarorel.reader.bean.DHI.DHI0800;
import com.drarorel.reader.bean.DHI.DHI0900;
import com.drarorel.reader.bean.DHI.DHI1300;
import com.drarorel.reader.bean.HMI.HMI0000;
import com.drarorel.reader.bean.HMI.HMI0100;
import com.drarorel.reader.bean.HMI.HMI0101;
import com.drarorel.reader.bean.HMI.HMI0200;
import com.drarorel.reader.bean.HMI.HMI0300;
import com.drarorel.reader.bean.HMI.HMI0500;
import com.drarorel.reader.bean.HMI.HMI0600;
import com.drarorel.reader.bean.HMI.HMI0400;
import com.drarorel.reader.bean.HMI.HMI0700;
import com.drarorel.reader.bean.HMI.HMI0800;
import com.drarorel.reader.bean.HMI.HMI1000;
import com.drarorel.reader.bean.HMI.HMI1100;
import com.drarorel.reader.bean.HMI.HMI1500;
import com.drarorel.reader.bean.HMI.HMI1800;
import com.drarorel.reader.bean.HMI.HMI1900;
import com.drarorel.reader.bean.HMI.HMI2000;
import com.drarorel.reader.bean.HMI.HMI2100;
import com.drarorel.reader.bean.HMI.HMI2200;
import com.drarorel.reader.bean.HMI.HMI2201;
import com.drarorel.reader.bean.HMI.HMI2300;
import com.drarorel.reader.bean.HMI.HMI9900;
import com.drarorel.reader.bean.JCD.JCD0700;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.JMI.JMI0000;
import com.drarorel.reader.bean.JMI.JMI0100;
import com.drarorel.reader.bean.JMI.JMI0101;
import com.drarorel.reader.bean.JMI.JMI0200;
import com.drarorel.reader.bean.JMI.JMI0300;
import com.drarorel.reader.bean.JMI.JMI0400;
import com.drarorel.reader.bean.JMI.JMI0500;
import com.drarorel.reader.bean.JMI.JMI0600;
import com.drarorel.reader.bean.PMI.PMI0000;
import com.drarorel.reader.bean.PMI.PMI0100;
import com.drarorel.reader.bean.PMI.PMI0101;
import com.drarorel.reader.bean.PMI.PMI0200;
import com.drarorel.reader.bean.PMI.PMI0300;
import com.drarorel.reader.bean.PMI.PMI0400;
import com.drarorel.reader.bean.PMI.PMI0500;
import com.drarorel.reader.bean.PMI.PMI0600;
import com.drarorel.reader.bean.PMI.PMI0700;
import com.drarorel.reader.bean.PMI.PMI0900;
import com.drarorel.reader.bean.PMI.PMI1000;
import com.drarorel.reader.bean.PMI.PMI1100;
import com.drarorel.reader.bean.PMI.PMI1200;
import com.drarorel.reader.bean.PMI.PMI1300;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.bean.TEM.PressBean;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.bean.vfp.VFP0000;
import com.drarorel.reader.bean.vfp.VFP0100;
import com.drarorel.reader.bean.vfp.VFP0200;
import com.drarorel.reader.core.audio.main.AudioWindowController;
import com.drarorel.reader.core.catalog.bean.WrapJournalData;
import com.drarorel.reader.core.chart.para.bean.VisualAttach;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.para.bean.VisualTerm;
import com.drarorel.reader.core.chart.para.bean.VisualWord;
import com.drarorel.reader.core.pay.model.CorpusBaseBean;
import com.drarorel.reader.core.pay.model.PressBaseBean;
import com.drarorel.reader.router.UriParserProxy;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.drarorel.reader.subs.collect.param.CollectionParamHelper;
import com.drarorel.reader.utils.params.KeyWord;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.callback.ActionCallback;
import app.database.CacheDao;
import app.dialog3.ReaderManager;
import app.download.DownloadUtils;
import app.favorite.CollectCallback;
import app.favorite.CollectResultHolder;
import app.launcher.ActivityLauncher;
import app.net.okhttp.OkHttpClientManager;
import app.net.okhttp.ResponseCallback;
import app.session.UserPrefs;
import app.share.ShareUtils;
import border.ItemBorder;
import box.ProcessBox;
import callback.ServiceCallback;
import callback.TokenProvider;
import http.HttpCallback;
import log.Logger2;
import model.ListItem;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import prefs.BindStore;
import floatwindow.WindowStateListener;
import routing.Router;

/**
 * The app's shared helpers: requests through the shared OkHttpClient, the bound organisation and
 * its auth parameters, text and date formatting, local broadcasts, screen sizes and the lists the
 * screens assemble.
 */
public class AppUtils implements LoggerInterface, WindowStateListener {

    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final String VERSION_HEADER = "API-Version";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * The audio controller whose float window reports to this instance; null for the push logger.
     */
    public final AudioWindowController controller;

    public AppUtils() {
        this(null);
    }

    public AppUtils(AudioWindowController controller) {
        this.controller = controller;
    }

    // ---------------------------------------------------------------- push SDK logger

    private String logTag = "MiPush";

    @Override
    public void setTag(String tag) {
        logTag = tag;
    }

    @Override
    public void log(String content) {
        Logger2.log(logTag + ": " + content);
    }

    @Override
    public void log(String content, Throwable t) {
        Logger2.log(logTag + ": " + content + " " + t);
    }

    // ---------------------------------------------------------------- requests

    /**
     * GET with the params as query string.
     */
    public static void getApiWithParamsOnly(String url, Map params, HttpCallback callback) {
        getApiWithParams("", url, params, callback);
    }

    /**
     * GET with the params as query string, under the given API version.
     */
    public static void getApiWithParams(String version, String url, Map params, HttpCallback callback) {
        HttpUrl target = withQuery(url, params, callback);
        if (target != null) {
            send(version, null, new Request.Builder().url(target).get(), callback);
        }
    }

    public static void get(String version, String url, HttpCallback callback) {
        getApiWithParams(version, url, null, callback);
    }

    /**
     * GET to the organisation library API: headers are the auth params from buildAuthParams.
     */
    public static void getApiWithQuery(String url, Map headers, Map query, HttpCallback callback) {
        HttpUrl target = withQuery(url, query, callback);
        if (target != null) {
            send("", headers, new Request.Builder().url(target).get(), callback);
        }
    }

    /**
     * POST without parameters; the URL carries the query.
     */
    public static void postApi(String version, String url, HttpCallback callback) {
        postApiWithParams(version, url, (Map) null, callback);
    }

    /**
     * POST of the params as a form.
     */
    public static void postApiWithParams(String version, String url, Map params, HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                form.add(String.valueOf(key), value == null ? "" : String.valueOf(value));
            }
        }
        post(version, null, url, form.build(), callback);
    }

    /**
     * POST of a ready JSON body (a shell command, say) under the given API version.
     */
    public static void postApiWithParams(String version, String url, String json, HttpCallback callback) {
        postJsonMediaType(version, url, json, callback);
    }

    /**
     * POST of a JSON body under the given API version.
     */
    public static void postJsonMediaType(String version, String url, String json, HttpCallback callback) {
        post(version, null, url, RequestBody.create(JSON_TYPE, json == null ? "" : json), callback);
    }

    public static void postJsonSimple(String url, String json, HttpCallback callback) {
        postJsonMediaType("", url, json, callback);
    }

    /**
     * POST of the map as a JSON body.
     */
    public static void postJsonWithBody(String url, Map body, HttpCallback callback) {
        postJsonSimple(url, JSON.toJSONString(body), callback);
    }

    /**
     * POST of a JSON body to the organisation library API, with the auth params as headers.
     */
    public static void postJsonWithKey(String url, Map headers, String json, HttpCallback callback) {
        post("", headers, url, RequestBody.create(JSON_TYPE, json == null ? "" : json), callback);
    }

    /**
     * POST of a multipart form: the params as fields and the files as file parts.
     */
    public static void postMultipart(String version, String url, Map params, Map files, HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Object key : params.keySet()) {
                body.addFormDataPart(String.valueOf(key), String.valueOf(params.get(key)));
            }
        }
        if (files != null) {
            for (Object key : files.keySet()) {
                File file = (File) files.get(key);
                body.addFormDataPart(String.valueOf(key), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        post(version, null, url, body.build(), callback);
    }

    /**
     * A blank URL fails the callback at once and returns false.
     */
    public static boolean checkUrlNotNull(String url, HttpCallback callback) {
        if (isBlank(url)) {
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException("url can not be null."));
            }
            return false;
        }
        return true;
    }

    private static void post(String version, Map headers, String url, RequestBody body, HttpCallback callback) {
        if (checkUrlNotNull(url, callback)) {
            // A URL that does not parse fails the callback, as it does for the GET helpers.
            HttpUrl parsed = withQuery(url, null, callback);
            if (parsed != null) {
                send(version, headers, new Request.Builder().url(parsed).post(body), callback);
            }
        }
    }

    private static HttpUrl withQuery(String url, Map params, HttpCallback callback) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException("bad url: " + url));
            }
            return null;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                builder.addQueryParameter(String.valueOf(key), value == null ? "" : String.valueOf(value));
            }
        }
        return builder.build();
    }

    /**
     * Every request goes through the client that ReaderApplication handed to OkHttpClientManager;
     * the answer reaches the callback on the main thread.
     */
    private static void send(String version, Map headers, Request.Builder builder, HttpCallback callback) {
        if (!isBlank(version)) {
            builder.header(VERSION_HEADER, version);
        }
        if (headers != null) {
            for (Object key : headers.keySet()) {
                Object value = headers.get(key);
                builder.header(String.valueOf(key), value == null ? "" : String.valueOf(value));
            }
        }
        OkHttpClientManager manager = OkHttpClientManager.getDefault();
        manager.client.newCall(builder.build()).enqueue(new ResponseCallback(manager, callback));
    }

    // ---------------------------------------------------------------- organisation and session

    public static String bindOrgId(Context context) {
        return BindStore.getString(context, "bind", "bind", "orgId", "");
    }

    public static String bindTicket(Context context) {
        return BindStore.getString(context, "bind", "bind", "bindTicket", "");
    }

    /**
     * The headers of the organisation library API: the bound organisation and its ticket.
     */
    public static LinkedHashMap<String, String> buildAuthParams(String orgId, String ticket) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("orgid", orgId == null ? "" : orgId);
        params.put("ticket", ticket == null ? "" : ticket);
        return params;
    }

    /**
     * The Authorization value of the token that AuthManager keeps.
     */
    public static String bearerToken(Context context) {
        return "Bearer " + BindStore.getString(context, "auth", "auth", "token", "");
    }

    public static String getDeviceId() {
        Context context = ReaderApplication.getAppContext();
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return isBlank(id) ? deviceModelName() : id;
    }

    public static String deviceModelName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String deviceSerialNumber() {
        return md5Hex(getDeviceId() + Build.FINGERPRINT);
    }

    /**
     * Sends the push token of one channel ("1" Xiaomi, "2" Huawei) to the server; the stored token
     * is kept only once the server took it.
     */
    public static void submitPushToken(String token, String type) {
        String key = "1".equals(type) ? "xiaomi" : "huawei";
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("username", UserPrefs.getLoginName());
        params.put("device", getDeviceId());
        postJsonWithBody("https://api.example/m026/push/token/submit", params,
                new app.net.callback.ActionResultCallback(key, token));
    }

    public static void pushTokenSuccess(String key, String token) {
        BindStore.putString(ReaderApplication.getAppContext(), "push", "push", key, token);
    }

    public static void pushTokenFailure(String key) {
        BindStore.putString(ReaderApplication.getAppContext(), "push", "push", key, "");
    }

    /**
     * A push message arriving while the app runs is kept as an unread message.
     */
    public static void handlePushMessage(String title, String description, String content) {
        Logger2.log(formatLocale("%s %s %s", title, description, content));
        sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.message.change");
    }

    public static boolean isAppAlive(Context context) {
        return ReaderApplication.currentActivity != null && !ReaderApplication.currentActivity.isFinishing();
    }

    // ---------------------------------------------------------------- routing

    /**
     * Routes an app URI: the proxy's token names the method annotated with that router, which
     * gets (token, uri, context).
     */
    public static void routeAnnotated(Context context, Uri uri, TokenProvider<Uri> proxy, ServiceCallback callback) {
        String token = proxy.onGetToken(uri);
        if (callback != null) callback.notifyStart(token, context);
        for (Method method : proxy.getClass().getMethods()) {
            Router router = method.getAnnotation(Router.class);
            if (router != null && router.router().equals(token)) {
                try {
                    method.invoke(proxy, token, uri, context);
                    if (callback != null) callback.notifyEnd(token, context);
                } catch (Exception e) {
                    Logger2.log(e.toString());
                    if (callback != null) callback.notifyFailure(token, context);
                }
                return;
            }
        }
        if (callback != null) callback.notifyFailure(token, context);
    }

    /**
     * Hands one message object to the parser method annotated with its token.
     */
    public static void dispatchParser(JSONObject object, UriParserProxy parser, ServiceCallback callback) {
        String token = parser.onGetToken(object);
        for (Method method : parser.getClass().getMethods()) {
            Router router = method.getAnnotation(Router.class);
            if (router != null && router.parser().equals(token)) {
                try {
                    method.invoke(parser, token, object);
                } catch (Exception e) {
                    Logger2.log(e.toString());
                }
                return;
            }
        }
    }

    /**
     * A scanned link carrying a token goes through the router.
     */
    public static void handleTokenUri(Activity activity, Uri uri) {
        routeAnnotated(activity, uri, com.drarorel.reader.router.UriRouterProxy.getInstance(), null);
    }

    /**
     * Opens a banner: a web address in the web view, anything else through the router.
     */
    public static void openAdvert(Context context, HMI0101 advert) {
        String target = advert.getTargetUrl();
        if (isBlank(target)) {
            return;
        }
        Uri uri = Uri.parse(target);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            ActivityLauncher.launchCommonWebView(context, advert.getTitle(), target, false);
        } else {
            routeAnnotated(context, uri, com.drarorel.reader.router.UriRouterProxy.getInstance(), null);
        }
    }

    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- local broadcasts

    public static void registerLocalReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (context != null && receiver != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    public static void unregisterLocalReceiver(Context context, BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }

    public static void sendLocalBroadcast(Context context, String action) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
        }
    }

    /**
     * Registers for system and download broadcasts; a failing registration is only logged.
     */
    public static void registerSafely(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            Logger2.log(e.toString());
        }
    }

    public static void unregisterSafely(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger2.log(e.toString());
        }
    }

    public static void notifyLoginSuccess() {
        sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.user.login.success");
    }

    public static void notifyQuitSuccess() {
        sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.user.quit.success");
    }

    public static void notifyAvatarChange() {
        sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.user.avatar.change");
    }

    public static void notifyOrgUpdate() {
        sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.org.update");
    }

    public static void notifyRssChange() {
        sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.journal.rss.change");
    }

    public static void notifyRecordChange() {
        sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.file.record.change");
    }

    public static void notifyBooksChanged() {
        sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.book.folder.change");
    }

    /**
     * After an organisation binding the account is fetched again and the screens told.
     */
    public static void syncUserInfo() {
        notifyOrgUpdate();
        notifyAvatarChange();
    }

    // ---------------------------------------------------------------- text

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean anyBlank(String... texts) {
        for (String text : texts) {
            if (isBlank(text)) {
                return true;
            }
        }
        return false;
    }

    public static String defaultIfBlank(String text, String fallback) {
        return isBlank(text) ? fallback : text;
    }

    /**
     * The literal text "null" that some answers carry for a missing value.
     */
    public static boolean isNullString(String text) {
        return text != null && "null".equalsIgnoreCase(text.trim());
    }

    public static String formatLocale(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    public static String formatTwoDecimals(float value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    public static int stringLength(String text) {
        return text == null ? 0 : text.length();
    }

    public static String truncate100(String text) {
        return text != null && text.length() > 100 ? text.substring(0, 100) + "..." : text;
    }

    /**
     * Title and volume joined by a middle dot; a blank volume leaves the title alone.
     */
    public static String joinWithBullet(String title, String volume) {
        return isBlank(volume) ? title : title + "·" + volume;
    }

    public static String joinName(String name, String album) {
        return isBlank(album) ? name : name + " " + album;
    }

    /**
     * Authors separated by semicolons or commas, shown separated by spaces.
     */
    public static String formatAuthors(String authors) {
        if (isBlank(authors)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String author : authors.split("[;；,，]")) {
            if (!isBlank(author)) {
                if (builder.length() > 0) builder.append(" ");
                builder.append(author.trim());
            }
        }
        return builder.toString();
    }

    /**
     * The summary when there is one, else the full text.
     */
    public static String selectText(String summary, String fullText) {
        return isBlank(summary) ? defaultIfBlank(fullText, "") : summary;
    }

    public static String buildShareText(String text) {
        return truncate100(text);
    }

    public static String toShareText(String text) {
        return truncate100(text);
    }

    /**
     * Where a work appeared: the degree-granting unit for theses, the paper or conference, else
     * the periodical.
     */
    public static String degreeLabel(String source, String periodical, String institutions, String newspaper, String conference) {
        String from = source == null ? "" : source;
        if (from.contains("博士") || from.contains("硕士")) return defaultIfBlank(institutions, "");
        if (from.contains("报纸")) return defaultIfBlank(newspaper, "");
        if (from.contains("会议")) return defaultIfBlank(conference, "");
        return defaultIfBlank(periodical, defaultIfBlank(institutions, ""));
    }

    /**
     * The date a work shows: the online-first date, the year and issue of a journal, or the
     * publishing date.
     */
    public static String publishDateText(String identity, String source, String year, String period, String publishDate) {
        String date = publishDate == null ? "" : publishDate.split(" ")[0];
        if ("2".equals(identity)) return date;
        if (source != null && source.contains("期刊") && !isBlank(year)) {
            return isBlank(period) ? year + "年" : year + "年" + period + "期";
        }
        return isBlank(date) ? defaultIfBlank(year, "") : date;
    }

    public static String downloadCitedText(Object downloads, Object citations) {
        return formatLocale("下载:%s  被引:%s", downloads == null ? 0 : downloads, citations == null ? 0 : citations);
    }

    /**
     * The marks a title carries for an article's audit status.
     */
    public static List<String> auditStatusText(String status) {
        List<String> marks = new ArrayList<>();
        if (status == null) return marks;
        switch (status) {
            case "1": marks.add("已勘误"); break;
            case "2": marks.add("撤回"); break;
            case "3": marks.add("未勘误"); break;
            case "4": marks.add("撤稿"); break;
            case "5": marks.add("全文替换"); break;
            default: break;
        }
        return marks;
    }

    public static String pressTypeName(String publicationType) {
        if ("2".equals(publicationType)) return "newspaper";
        if ("1".equals(publicationType)) return "magazine";
        return "journal";
    }

    /**
     * The first key of a JSON object, or "" for an empty one.
     */
    public static String firstKey(org.json.JSONObject object) {
        if (object == null) return "";
        java.util.Iterator<String> keys = object.keys();
        return keys.hasNext() ? keys.next() : "";
    }

    /**
     * The image addresses of an HTML text, in order.
     */
    public static ArrayList<String> extractImageUrls(String html) {
        ArrayList<String> urls = new ArrayList<>();
        if (html == null) return urls;
        Matcher matcher = Pattern.compile("<img[^>]*?src=[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE).matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }

    /**
     * Makes each image of the page call the named bridge's openImage with its address.
     */
    public static void injectImageClickJs(WebView view, String bridge) {
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window." + bridge
                + ".openImage(this.src);};}})()");
    }

    // ---------------------------------------------------------------- checks

    /**
     * Search text that the servers accept: not blank and free of the characters that break a
     * query expression.
     */
    public static boolean isSafeName(String text) {
        return !isBlank(text) && !Pattern.compile("['\"\\\\<>%;=]").matcher(text).find();
    }

    public static boolean hasControlChars(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isISOControl(text.charAt(i))) return true;
        }
        return false;
    }

    public static boolean isLegalKeyword(String keyword) {
        return isSafeName(keyword) && !hasControlChars(keyword);
    }

    public static boolean isValidEmail(String text) {
        return text != null && text.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean isEmail(String text) {
        return isValidEmail(text);
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("^1\\d{10}$");
    }

    /**
     * Passwords of 6 to 20 characters mixing letters and digits.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}$");
    }

    /**
     * More than three equal or consecutive characters in a row, such as "1111", "1234" or "abcd".
     */
    public static boolean hasTripleSequence(String text) {
        if (text == null) return false;
        int same = 1, up = 1, down = 1;
        for (int i = 1; i < text.length(); i++) {
            int d = text.charAt(i) - text.charAt(i - 1);
            same = d == 0 ? same + 1 : 1;
            up = d == 1 ? up + 1 : 1;
            down = d == -1 ? down + 1 : 1;
            if (same > 3 || up > 3 || down > 3) return true;
        }
        return false;
    }

    public static boolean isYearString(String text) {
        return text != null && text.matches("^\\d{4}$");
    }

    /**
     * Whether a coupon whose usable info lists codes applies to the given code; no list means
     * any code.
     */
    public static boolean isAllowedAction(String code, String usableInfo) {
        if (isBlank(usableInfo)) return true;
        if (code == null) return false;
        for (String item : usableInfo.split("[,;，；|]")) {
            if (code.equals(item.trim())) return true;
        }
        return false;
    }

    /**
     * An offer flagged "1" whose window (start and end as date and time) holds the present.
     */
    public static boolean isWithinValidity(String flag, String start, String end) {
        if (!"1".equals(flag)) return false;
        long now = System.currentTimeMillis();
        long from = isBlank(start) ? 0 : parseDateTime(start);
        long to = isBlank(end) ? Long.MAX_VALUE : parseDateTime(end);
        return now >= from && now <= to;
    }

    public static boolean isBlockChannel(String code) {
        return code != null && code.startsWith("block");
    }

    /**
     * Whether the path names no existing file.
     */
    public static boolean getBoolean(String path) {
        return isBlank(path) || !new File(path).exists();
    }

    // ---------------------------------------------------------------- dates

    public static String formatDateTime(long time) {
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(new Date(time));
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * A date and time as milliseconds, 0 when it does not parse.
     */
    public static long parseDateTime(String text) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Like parseDateTime, but the present when the text does not parse.
     */
    public static long parseTimeOrNow(String text) {
        long time = parseDateTime(text);
        return time == 0 ? System.currentTimeMillis() : time;
    }

    /**
     * Whole days from the first time to the second.
     */
    public static int daysBetween(long from, long to) {
        return (int) ((to - from) / (24L * 60 * 60 * 1000));
    }

    /**
     * The date (in the given pattern) moved by years, months and days.
     */
    public static String shiftDate(String pattern, String date, int years, int months, int days) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    /**
     * Time left of an offer as days, hours and minutes; "活动结束" once it is over.
     */
    public static String remainingTimeText(long now, long end) {
        long left = end - now;
        if (left <= 0) return "活动结束";
        long minutes = left / 60000;
        return formatLocale("%d天%d小时%d分", minutes / 1440, minutes / 60 % 24, minutes % 60);
    }

    /**
     * Year of a period text such as "2020-05" or "202005".
     */
    public static String yearPart(String period) {
        String digits = period == null ? "" : period.replaceAll("\\D", "");
        return digits.length() >= 4 ? digits.substring(0, 4) : "";
    }

    public static String monthPart(String period) {
        String digits = period == null ? "" : period.replaceAll("\\D", "");
        return digits.length() >= 6 ? digits.substring(4, 6) : "";
    }

    /**
     * An issue as the 2 digits of orders and file names: a past issue read from a journal's
     * Periods ("0002") gives "02"; any other value stays as it is.
     */
    public static String issuePart(String month) {
        return month != null && month.matches("\\d{4}") ? month.substring(2) : month;
    }

    public static String extractDayPart(String period) {
        String digits = period == null ? "" : period.replaceAll("\\D", "");
        return digits.length() >= 8 ? digits.substring(6, 8) : "";
    }

    /**
     * The code of the last n years, e.g. "2016-2025" for 10.
     */
    public static String yearRangeCode(int years) {
        int current = Calendar.getInstance().get(Calendar.YEAR);
        return (current - years + 1) + "-" + current;
    }

    public static ArrayList<String> yearRange(int start, int end) {
        ArrayList<String> years = new ArrayList<>();
        for (int year = start; year <= end; year++) {
            years.add(String.valueOf(year));
        }
        return years;
    }

    // ---------------------------------------------------------------- analysis parameters

    public static ArrayList<String> listOf(String value) {
        ArrayList<String> list = new ArrayList<>();
        list.add(value);
        return list;
    }

    /**
     * The analysis actions of the yearly totals.
     */
    public static ArrayList<String> totalYearKeys() {
        return listOf("yearresult");
    }

    public static ArrayList<String> authorList() {
        return listOf("author");
    }

    /**
     * Fund charts analyse the funds.
     */
    public static VisualParam withActionNames(VisualParam param) {
        param.setActionNames(listOf("cjfdfund"));
        return param;
    }

    public static VisualParam withYears(VisualParam param, int start, int end) {
        param.setYears(yearRange(start, end));
        return param;
    }

    public static ArrayList<VisualTerm> wrapWordsTerm(VisualWord... words) {
        VisualTerm term = new VisualTerm();
        term.setKeyWords(new ArrayList<>(java.util.Arrays.asList(words)));
        ArrayList<VisualTerm> terms = new ArrayList<>();
        terms.add(term);
        return terms;
    }

    /**
     * The analysis of one journal: its code as the word, its name on the page.
     */
    public static VisualParam buildSearchParam(String code, String name, List<String> actions) {
        VisualParam param = new VisualParam();
        param.setActionNames(new ArrayList<>(actions));
        param.setKeyWords(wrapWordsTerm(new VisualWord(code, "期刊代码")));
        param.setYears(yearRange(Calendar.getInstance().get(Calendar.YEAR) - 4, Calendar.getInstance().get(Calendar.YEAR)));
        param.setAttach(new VisualAttach(name));
        param.getAttach().setCode(code);
        return param;
    }

    /**
     * The analysis of a searched keyword under the search's parameters.
     */
    public static VisualParam buildVisualParam(String keyword, ParamsBean params, List<String> actions) {
        VisualParam param = new VisualParam();
        param.setActionNames(new ArrayList<>(actions));
        VisualTerm term = new VisualTerm();
        ArrayList<VisualWord> words = new ArrayList<>();
        if (params.getKeyWords() != null) {
            for (KeyWord word : params.getKeyWords()) {
                words.add(new VisualWord(defaultIfBlank(word.getKeyWord(), ""), defaultIfBlank(word.getCondition(), "主题")));
            }
        }
        if (words.isEmpty()) {
            words.add(new VisualWord(keyword, "主题"));
        }
        term.setKeyWords(words);
        term.setOrder(params.getOrder());
        term.setDataBase(params.getDatabase());
        term.setSubject(params.getSubject());
        ArrayList<VisualTerm> terms = new ArrayList<>();
        terms.add(term);
        param.setKeyWords(terms);
        param.setYears(yearRange(Calendar.getInstance().get(Calendar.YEAR) - 4, Calendar.getInstance().get(Calendar.YEAR)));
        param.setAttach(new VisualAttach(keyword));
        return param;
    }

    public static VisualWord firstVisualWord(VisualParam param) {
        return param.getKeyWords().get(0).getKeyWords().get(0);
    }

    /**
     * The search parameters of a history entry.
     */
    public static ParamsBean buildNoteParams(SearchNoteBean note) {
        ParamsBean params = new ParamsBean();
        ArrayList<KeyWord> words = new ArrayList<>();
        words.add(new KeyWord(note.getKeyword(), defaultIfBlank(note.getConditionCode(), "主题")));
        params.setKeyWords(words);
        return params;
    }

    public static ParamsBean buildSearchParams(SearchNoteBean note) {
        ParamsBean params = buildNoteParams(note);
        params.setOrder("relevant");
        return params;
    }

    // ---------------------------------------------------------------- list items

    /**
     * Adds one item as a section of its own.
     */
    @SuppressWarnings("unchecked")
    public static void addWithBorder(List list, Object item) {
        ((ListItem) item).setBorder(new ItemBorder(list.size(), list.size() + 1, 0));
        list.add(item);
    }

    /**
     * Adds the items as one section; each knows the section's slice and its index in it.
     */
    @SuppressWarnings("unchecked")
    public static void addAllWithBorder(List list, List items) {
        int start = list.size();
        for (int i = 0; i < items.size(); i++) {
            ((ListItem) items.get(i)).setBorder(new ItemBorder(start, start + items.size(), i));
        }
        list.addAll(items);
    }

    public static <T> List<T> take(List<T> list, int count) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    /**
     * A random choice of count items, for "change another batch".
     */
    public static <T> List<T> pickItems(List<T> list, int count) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        return take(copy, count);
    }

    /**
     * Cuts the list to whole rows of the given number of columns.
     */
    public static <T> List<T> fitColumns(List<T> list, int columns) {
        return take(list, list.size() - list.size() % columns);
    }

    // ---------------------------------------------------------------- home caches

    /**
     * The home screens keep their last answers in the cache table, by module: 10001 the home tab,
     * 10002 the book home, 10003 the dictionary home, 10004 the journal home. Units: 20001 the
     * carousel, then the sections (20002 journals, 20003 books, 20005 dictionaries, 20006 news).
     */
    public static final int MODULE_HOME = 10001;
    public static final int MODULE_BOOK = 10002;
    public static final int MODULE_DICTIONARY = 10003;
    public static final int MODULE_JOURNAL = 10004;

    /**
     * Whether the home tab has cached sections to build its list from without a request.
     */
    public static boolean canUseService() {
        return hasModuleCache(MODULE_HOME);
    }

    /**
     * Whether the book home has cached sections to build its list from without a request.
     */
    public static boolean hasQuota3() {
        return hasModuleCache(MODULE_BOOK);
    }

    /**
     * Whether the dictionary home has cached sections to build its list from without a request.
     */
    public static boolean hasHomeCache() {
        return hasModuleCache(MODULE_DICTIONARY);
    }

    /**
     * Whether the journal home has cached blocks to build its list from without a request.
     */
    public static boolean hasGlobalAdQuota() {
        return hasModuleCache(MODULE_JOURNAL);
    }

    private static boolean hasModuleCache(int module) {
        try {
            return CacheDao.getInstance().countCache(module, 0, "") > 0;
        } catch (Exception e) {
            Logger2.log(e.toString());
            return false;
        }
    }

    /**
     * The shared (access 0) cached list of one section, or an empty list.
     */
    private static <T> List<T> cachedList(int module, int unit, String uid, Class<T> type) {
        try {
            return parseList(CacheDao.getInstance().getTopCache(module, unit, uid), type);
        } catch (Exception e) {
            Logger2.log(e.toString());
            return new ArrayList<>();
        }
    }

    /**
     * The signed-in user's own (access 1) list of one section, or an empty list.
     */
    private static <T> List<T> userList(int module, int unit, String uid, Class<T> type) {
        if (!UserPrefs.isLoggedIn()) return new ArrayList<>();
        try {
            return parseList(CacheDao.getInstance().getCache(module, unit, uid), type);
        } catch (Exception e) {
            Logger2.log(e.toString());
            return new ArrayList<>();
        }
    }

    private static <T> List<T> parseList(CDB0000 cache, Class<T> type) {
        if (cache == null || isBlank(cache.getContent())) return new ArrayList<>();
        List<T> list = JSON.parseArray(cache.getContent(), type);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Adds a section: its heading, its items as one bordered slice, its trailing row; nothing when
     * there are no items.
     */
    @SuppressWarnings("unchecked")
    private static void addSection(List list, Object heading, List items, Object trailing) {
        if (items == null || items.isEmpty()) return;
        if (heading != null) addWithBorder(list, heading);
        addAllWithBorder(list, items);
        if (trailing != null) addWithBorder(list, trailing);
    }

    /**
     * The home tab from the cache: carousel, entry tabs, news, then the journal, book and
     * dictionary sections, each under its heading. Signed-in users see their own news and
     * "guess you like" journals when they have them.
     */
    public static ArrayList<HMI0000> buildHomeItems() {
        ArrayList<HMI0000> items = new ArrayList<>();
        addWithBorder(items, new HMI0100(false, cachedList(MODULE_HOME, 20001, "GGLB", HMI0101.class)));
        addWithBorder(items, new HMI0200());

        List<HMI0500> news = userList(MODULE_HOME, 20006, "", HMI0500.class);
        if (news.isEmpty()) news = cachedList(MODULE_HOME, 20006, "HYKX", HMI0500.class);
        addSection(items, null, take(news, 3), null);

        List<HMI1000> magazines = userList(MODULE_HOME, 20002, "CNXH", HMI1000.class);
        if (magazines.isEmpty()) magazines = cachedList(MODULE_HOME, 20002, "CNXH", HMI1000.class);
        List<HMI1100> journalSorts = cachedList(MODULE_HOME, 20002, "RMFL", HMI1100.class);
        if (!magazines.isEmpty() || !journalSorts.isEmpty()) {
            addWithBorder(items, new HMI0300());
            addWithBorder(items, new HMI0700(0));
            addSection(items, null, fitColumns(take(magazines, 6), 3), null);
            addSection(items, null, fitColumns(take(journalSorts, 4), 2), null);
        }

        List<HMI0600> todays = cachedList(MODULE_HOME, 20003, "JRBD", HMI0600.class);
        List<HMI0800> newBooks = cachedList(MODULE_HOME, 20003, "XSSJ", HMI0800.class);
        List<HMI2300> hotBooks = new ArrayList<>();
        for (HMI0600 book : cachedList(MODULE_HOME, 20003, "RMTJ", HMI0600.class)) {
            hotBooks.add(book.toHMI2300());
        }
        List<HMI1500> bookSorts = cachedList(MODULE_HOME, 20003, "RMFL", HMI1500.class);
        if (!todays.isEmpty() || !newBooks.isEmpty() || !hotBooks.isEmpty() || !bookSorts.isEmpty()) {
            addWithBorder(items, new HMI0300());
            addWithBorder(items, new HMI0700(1));
            // Headings: sort 1 heads today's must-read and opens its list, sort 2 the new books.
            addSection(items, new HMI0400(1), take(todays, 3), null);
            addSection(items, new HMI0400(2), fitColumns(take(newBooks, 6), 3), null);
            addSection(items, null, fitColumns(take(hotBooks, 6), 3), null);
            addSection(items, null, fitColumns(take(bookSorts, 4), 2), null);
        }

        List<HMI2201> readings = cachedList(MODULE_HOME, 20005, "CTPD", HMI2201.class);
        List<HMI1800> dictionaries = cachedList(MODULE_HOME, 20005, "RMTJ", HMI1800.class);
        List<HMI1900> albums = cachedList(MODULE_HOME, 20005, "CDZJ", HMI1900.class);
        List<HMI2000> entries = cachedList(MODULE_HOME, 20005, "CTTJ", HMI2000.class);
        List<HMI2100> adverts = cachedList(MODULE_HOME, 20005, "GGTJ", HMI2100.class);
        if (!readings.isEmpty() || !dictionaries.isEmpty() || !albums.isEmpty() || !entries.isEmpty() || !adverts.isEmpty()) {
            addWithBorder(items, new HMI0300());
            addWithBorder(items, new HMI0700(3));
            if (!readings.isEmpty()) addWithBorder(items, new HMI2200(readings));
            addSection(items, null, fitColumns(take(dictionaries, 6), 3), null);
            addSection(items, null, fitColumns(take(albums, 4), 2), null);
            addSection(items, null, fitColumns(take(entries, 4), 2), null);
            addSection(items, null, take(adverts, 1), null);
        }
        addWithBorder(items, new HMI9900());
        return items;
    }

    /**
     * The book home from the cache: carousel, entries, the book classes, then each section under
     * its heading with a "more" row (audio books and courses show one wide row and a row of
     * covers).
     */
    public static ArrayList<PMI0000> buildPeriodicalItems() {
        ArrayList<PMI0000> items = new ArrayList<>();
        PMI0100 banner = new PMI0100();
        banner.setData(cachedList(MODULE_BOOK, 20001, "GGLB", PMI0101.class));
        addWithBorder(items, banner);
        addWithBorder(items, new PMI0200());
        addSection(items, null, fitColumns(take(cachedList(MODULE_BOOK, 20003, "TSFL", PMI0300.class), 10), 5), null);
        for (String sort : new String[]{"RMTJ", "HSJX", "RMBD", "WXYS", "SHXX", "CSKP", "RMFL", "XSTJ", "YSS", "KEC"}) {
            List section;
            switch (sort) {
                case "RMBD":
                    section = fitColumns(take(cachedList(MODULE_BOOK, 20003, sort, PMI0600.class), 4), 2);
                    addSection(items, new PMI0400(sort), section, null);
                    continue;
                case "RMFL":
                    section = fitColumns(take(cachedList(MODULE_BOOK, 20003, sort, PMI0700.class), 4), 2);
                    break;
                case "YSS":
                    section = wideAndCovers(cachedList(MODULE_BOOK, 20003, "YPTJ", PMI1000.class), PMI1200.class);
                    break;
                case "KEC":
                    section = wideAndCovers(cachedList(MODULE_BOOK, 20003, "KCTJ", PMI1100.class), PMI1300.class);
                    break;
                default:
                    section = fitColumns(take(cachedList(MODULE_BOOK, 20003, sort, PMI0500.class), 6), 3);
                    break;
            }
            addSection(items, new PMI0400(sort), section, new PMI0900(sort));
        }
        return items;
    }

    /**
     * The first item as a wide row, the next three as covers of the same data.
     */
    private static List<PMI0000> wideAndCovers(List<? extends PMI0000> source, Class<? extends PMI0000> coverType) {
        List<PMI0000> section = new ArrayList<>();
        if (source.isEmpty()) return section;
        section.add(source.get(0));
        List<? extends PMI0000> covers = JSON.parseArray(JSON.toJSONString(source.subList(1, source.size())), coverType);
        section.addAll(fitColumns(take(covers, 3), 3));
        return section;
    }

    /**
     * The dictionary home from the cache: carousel, topics and classes, then its modules in their
     * order. Each module is a heading, its content (entries in a row for editors' picks, volumes
     * otherwise) and its trailing row: "see more", "change another batch" or "see all". A
     * signed-in user's own module replaces the shared one of the same code.
     */
    public static ArrayList<DHI0000> buildDiscoverItems() {
        ArrayList<DHI0000> items = new ArrayList<>();
        addWithBorder(items, new DHI0100(false, cachedList(MODULE_DICTIONARY, 20001, "GGLB", DHI0101.class)));
        addWithBorder(items, new DHI0200());
        addWithBorder(items, new DHI1300());
        for (CDB0000 module : dictionaryModules()) {
            int sort = toInt(module.getSort());
            String code = module.getCode();
            String name = module.getName();
            DHI0000 heading = new DHI0500(sort, module.getUID(), name, code, name);
            List content;
            DHI0000 trailing;
            switch (sort) {
                case 0:
                    List<DHI0401> picks = parseList(module, DHI0401.class);
                    content = new ArrayList<>();
                    if (!picks.isEmpty()) content.add(new DHI0400(picks));
                    trailing = new DHI0800(0, code, name);
                    break;
                case 1:
                    content = pickItems(parseList(module, DHI0700.class), 6);
                    trailing = new DHI0900();
                    break;
                default:
                    content = fitColumns(take(parseList(module, DHI0700.class), 6), 3);
                    trailing = new DHI0800(2, code, name);
                    break;
            }
            if (content.isEmpty()) continue;
            addWithBorder(items, new DHI0300());
            addSection(items, heading, content, trailing);
        }
        return items;
    }

    /**
     * The default "guess you like" volumes of the dictionary home (for everyone), or an empty list.
     */
    public static List<DHI0700> cnxhItems() {
        return cachedList(MODULE_DICTIONARY, 20005, "CNXH", DHI0700.class);
    }

    /**
     * The dictionary home's modules in their order: the shared ones, each replaced by the
     * signed-in user's own module of the same code.
     */
    private static List<CDB0000> dictionaryModules() {
        LinkedHashMap<String, CDB0000> modules = new LinkedHashMap<>();
        String user = UserPrefs.isLoggedIn() ? UserPrefs.getLoginName() : "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = CacheDao.getInstance().dbHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM cache WHERE module=? AND unit=? AND (access=0 OR (access=1 AND username=?)) "
                            + "ORDER BY access ASC, rank ASC",
                    new String[]{String.valueOf(MODULE_DICTIONARY), "20005", user});
            while (cursor.moveToNext()) {
                CDB0000 module = new CDB0000();
                module.setAccess(cursor.getInt(cursor.getColumnIndexOrThrow("access")));
                module.setRank(cursor.getInt(cursor.getColumnIndexOrThrow("rank")));
                module.setUID(cursor.getString(cursor.getColumnIndexOrThrow("uid")));
                module.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                module.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                module.setSort(cursor.getString(cursor.getColumnIndexOrThrow("sort")));
                module.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
                if (moduleTypeCode(module) == 1) {
                    CDB0000 shared = modules.get(module.getUID());
                    // the user's module takes the shared one's place, keeping its position
                    if (shared != null) module.setRank(shared.getRank());
                    modules.put(module.getUID(), module);
                }
            }
        } catch (Exception e) {
            Logger2.log(e.toString());
        } finally {
            closeQuietly(cursor);
            if (db != null) db.close();
        }
        List<CDB0000> list = new ArrayList<>(modules.values());
        Collections.sort(list, (a, b) -> Integer.compare(a.getRank(), b.getRank()));
        return list;
    }

    /**
     * The journal home from the cache: carousel, entries, then the recommended, new-issue and
     * free blocks, each with its heading and "more" row.
     */
    public static ArrayList<JMI0000> buildJournalItems() {
        ArrayList<JMI0000> items = new ArrayList<>();
        addWithBorder(items, new JMI0100(false, cachedList(MODULE_JOURNAL, 20001, "GGLB", JMI0101.class)));
        addWithBorder(items, new JMI0200());
        String[][] blocks = {{"0", "ZBTJ"}, {"1", "XKSD"}, {"2", "MFTY"}};
        for (String[] block : blocks) {
            List<JMI0000> cells = new ArrayList<>();
            for (JMI0400 journal : cachedList(MODULE_JOURNAL, 20002, block[1], JMI0400.class)) {
                cells.add("1".equals(block[0]) ? journal.toJMI0402() : journal.toJMI0401());
            }
            addSection(items, new JMI0300(block[0]), fitColumns(take(cells, 6), 3), new JMI0600(block[0]));
        }
        addWithBorder(items, new JMI0500());
        return items;
    }

    /**
     * The past issues of a journal as covers (at most six), newest first as the journal lists
     * them, without the issue on show. Periods are "yyyy" + "mmmm" + "dd".
     */
    public static List<JCD0700> buildJournalPeriods(WrapJournalData data) {
        List<JCD0700> issues = new ArrayList<>();
        if (data == null || data.getJournalBean() == null || data.getJournalBean().getPeriods() == null) return issues;
        String type = data.getJCU0100() == null ? null : data.getJCU0100().getType();
        for (String period : data.getJournalBean().getPeriods()) {
            if (period == null || period.length() != 10) continue;
            String year = period.substring(0, 4);
            String month = period.substring(4, 8);
            if (year.equals(data.getYear()) && month.equals(data.getMonth())) continue;
            issues.add(new JCD0700(data.getCode(), data.getJournalBean().getName(), type, year, month, period.substring(8)));
            if (issues.size() == 6) break;
        }
        return issues;
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- collections

    public static final String COLLECTION_URL = "https://api.example/m026/shell/command";

    /**
     * Sends the model's collection change ("add" or "remove") in a box that shows the progress and
     * the outcome; the callback hears the outcome.
     */
    public static void showProcessBox(Context context, CollectionModel model, ActionCallback callback) {
        ProcessBox box = new ProcessBox(context, R.layout.layout_process_box);
        box.model = model;
        box.listener = callback;
        box.build();
        box.show();
    }

    /**
     * Sends the model's collection change without a box (the user confirmed it already).
     */
    public static void removeCollection(Context context, CollectionModel model, ActionCallback callback) {
        sendCollection(model, callback);
    }

    /**
     * The collection change request: the "UC_Submit" command with the model.
     */
    public static void sendCollection(CollectionModel model, ActionCallback callback) {
        ArrayList<CollectionModel> models = new ArrayList<>();
        models.add(model);
        postApiWithParams("V5", COLLECTION_URL, CollectionParamHelper.getCollectionParams(models),
                new CollectCallback(new CollectResultHolder(callback)));
    }

    // ---------------------------------------------------------------- footprints

    /**
     * The download log with a day heading before the entries of each day (the date part of the
     * grant time), in the log's order.
     */
    public static List<VFP0000> groupVfpByGrantDate(List<VFP0200> logs) {
        List<VFP0000> items = new ArrayList<>();
        String day = null;
        for (VFP0200 log : logs) {
            String grant = log.getGrantd() == null ? "" : log.getGrantd().trim();
            String date = grant.length() >= 10 ? grant.substring(0, 10) : grant;
            if (!date.equals(day)) {
                items.add(new VFP0100(date));
                day = date;
            }
            items.add(log);
        }
        return items;
    }

    // ---------------------------------------------------------------- beans

    public static JCU0100 copyJournalUnit(JCU0100 unit) {
        return new JCU0100(unit.getCode(), unit.getName(), unit.getType(), unit.getYear(), unit.getMonth(), unit.getDay());
    }

    public static JCU0100 copyJournalUnit(PressBean press) {
        return pressToJournalUnit(press);
    }

    public static JCU0100 pressToJournalUnit(PressBean press) {
        JCU0100 unit = new JCU0100(press.getCode(), press.getName(), press.getPublicationType(),
                yearPart(press.getLatestPeriod()), monthPart(press.getLatestPeriod()), extractDayPart(press.getLatestPeriod()));
        return unit;
    }

    /**
     * The payment task of one journal issue in the given format.
     */
    public static PressBaseBean buildPressBean(WrapJournalData data, String action, String format) {
        PressBaseBean bean = new PressBaseBean();
        bean.setAction(action);
        bean.setCategory(1002);
        bean.setCode(data.getCode());
        bean.setTitle(data.getJournalBean() == null ? "" : data.getJournalBean().getName());
        bean.setYear(data.getYear());
        bean.setPeriod(issuePart(data.getMonth()));
        bean.setFileFormat(format);
        return bean;
    }

    public static CorpusBaseBean buildCorpusBean(COR0001 corpus, String action, int category, String format, boolean media) {
        CorpusBaseBean bean = new CorpusBaseBean();
        bean.setAction(action);
        bean.setCategory(category);
        bean.setCode(corpus.getCode());
        bean.setTitle(corpus.getTitle());
        bean.setAuthor(corpus.getAuthor());
        bean.setCollectionId(corpus.getCollectionid());
        bean.setFileFormat(format);
        bean.setMedia(media);
        return bean;
    }

    /**
     * Whether a cached module has content to show.
     */
    public static int moduleTypeCode(CDB0000 bean) {
        return isBlank(bean.getContent()) ? 0 : 1;
    }

    /**
     * The category of an imported file by its name: CAJ-family names are journals (1001), the
     * rest books (1003).
     */
    public static int validateCodeType(String name) {
        return name != null && name.matches("^[A-Z]{4}\\d{4}.*") ? 1001 : 1003;
    }

    public static int getFileCategory(String name) {
        return validateCodeType(name);
    }

    public static String fileExtension(String path) {
        return path == null || path.lastIndexOf('.') < 0 ? "" : path.substring(path.lastIndexOf('.') + 1).toLowerCase();
    }

    public static String toFileName(String text) {
        return md5Hex(text);
    }

    public static String buildChapterUrl(DDB0200 entry) {
        return "entry://" + entry.getBookID() + "/" + entry.getParentCode();
    }

    public static String buildScholarUrl(String name, String code, String hIndex, String gIndex) {
        return formatLocale("%s(%s) H指数:%s G指数:%s", name, code, hIndex, gIndex);
    }

    // ---------------------------------------------------------------- files

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static long folderSize(File folder) {
        if (folder == null || !folder.exists()) return 0;
        if (folder.isFile()) return folder.length();
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) size += folderSize(file);
        }
        return size;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File externalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir == null ? context.getCacheDir() : dir;
    }

    // The asset path prefix of a folder ("" for the assets root): the transfer server opens its
    // files through AssetManager.open, which takes paths relative to the assets root
    public static String assetPath(String folder) {
        return isBlank(folder) ? "" : folder + "/";
    }

    /**
     * Collects the asset files under folder/name (recursively) whose names do not match the
     * excluded pattern, as file name to asset path (the transfer server looks its files up by
     * their last path segment).
     */
    public static void collectAssetFiles(String folder, String name, Map<String, String> map, String excluded) {
        String path = isBlank(folder) ? name : folder + "/" + name;
        try {
            String[] names = ReaderApplication.getAppContext().getAssets().list(path);
            if (names == null) return;
            for (String child : names) {
                if (!child.contains(".")) {
                    collectAssetFiles(path, child, map, excluded);
                } else if (!child.matches(excluded)) {
                    map.put(child, assetPath(path) + child);
                }
            }
        } catch (Exception e) {
            Logger2.log(e.toString());
        }
    }

    /**
     * Unpacks the base database shipped as a zip in the assets into the databases folder.
     */
    public static void copyDatabaseFromAssets(Context context, String assetName) {
        AssetManager assets = context.getAssets();
        try (ZipInputStream zip = new ZipInputStream(assets.open(assetName))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) continue;
                File target = context.getDatabasePath(new File(entry.getName()).getName());
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = zip.read(buffer)) != -1) out.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            Logger2.log(e.toString());
        }
    }

    /**
     * Opens the downloaded file of the given key and format in its reader.
     */
    public static void openDownloadedFile(Activity activity, String key, String format) {
        Cursor cursor = DownloadUtils.queryByKey(UserPrefs.getLoginName(), key);
        try {
            while (cursor != null && cursor.moveToNext()) {
                if (format.equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("format")))) {
                    ReaderManager.openFile(activity, cursor.getInt(cursor.getColumnIndexOrThrow("category")),
                            cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                    return;
                }
            }
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Remembers which bookshelf folder the user last opened.
     */
    public static void saveBookLoadRecord(Context context, String userName, int folder) {
        context.getSharedPreferences("BookLoadRecord", Context.MODE_PRIVATE).edit().putInt(userName, folder).apply();
    }

    /**
     * Offers the written chart data file for sharing.
     */
    public static void showChartDataDownBox(Context context, String title, File file) {
        Logger2.log(title + " -> " + file);
        ShareUtils.shareFile(context, file);
    }

    // ---------------------------------------------------------------- hashes

    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String md5Upper(String text) {
        return md5Hex(text).toUpperCase(Locale.ROOT);
    }

    public static void checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range");
        }
    }

    // ---------------------------------------------------------------- device and views

    public static boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dpToPx(24);
    }

    public static AbsListView.LayoutParams footerLayoutParams() {
        return new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setTextOrEmpty(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideSoftKeyboard(activity, (focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken());
    }

    public static void hideSoftKeyboard(Context context, IBinder token) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(token, 0);
    }

    /**
     * A short bounce of an icon that was tapped.
     */
    public static void startLoadingAnimation(ImageView view) {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    /**
     * Moves the header (and its divider) up with the list's scroll until it is out of sight.
     */
    public static void syncScrollTranslation(RecyclerView list, View header, View divider) {
        int offset = list.computeVerticalScrollOffset();
        float translation = -Math.min(offset, header.getHeight());
        header.setTranslationY(translation);
        divider.setTranslationY(translation);
        divider.setVisibility(offset > 0 ? View.VISIBLE : View.GONE);
    }

    public static void applyStatusBarColor(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void applyStatusBarStyle(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
