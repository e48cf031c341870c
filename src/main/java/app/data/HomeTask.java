/*
 * One class serves five callback roles, with behavior picked by kind through the shared static
 * instances. accept records a Boolean load result in LoadStateHolder. apply parses a JSON
 * response, writes each section to the cache and returns TRUE or FALSE. provide fills form
 * parameters, and onColumnsLoaded appends fixed column mappings. Each switch has a default branch,
 * so every instance answers every role, and most kinds fall to the default.
 */
package app.data;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.CDB.CDB0000;
import com.drarorel.reader.bean.PMI.PMI0101;
import com.drarorel.reader.bean.PMI.PMI0500;
import com.drarorel.reader.bean.PMI.PMI0600;
import com.drarorel.reader.bean.PMI.PMI0700;
import com.drarorel.reader.bean.PMI.PMI1000;
import com.drarorel.reader.bean.PMI.PMI1100;
import com.drarorel.reader.core.dictionary.turn.search.parm.Column;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.database.CacheDao;
import app.loader.callback.LoadStateHolder;
import dictionary.callback.ColumnsCallback;
import log.Logger2;
import params.FormParamsBuilder;
import params.FormParamsProvider;

public final class HomeTask implements ColumnsCallback, Consumer, TabLayoutMediator.TabConfigurationStrategy, Function, FormParamsProvider {
    /**
     * Kind 3 alone picks the other accept branch, kind 6 alone picks the carousel parser, and kind
     * 8 alone picks the short parameter set. Any other instance, including ACCEPT_PRIMARY, the
     * other parsers and LOGIN_PARAM_BUILDER, takes each default branch.
     */
    public static final HomeTask ACCEPT_PRIMARY = new HomeTask(2);
    public static final HomeTask ACCEPT_SECONDARY = new HomeTask(3);
    public static final HomeTask RECOMMEND_PARSER = new HomeTask(4);
    public static final HomeTask AUDIO_PARSER = new HomeTask(5);
    public static final HomeTask COURSE_PARSER = new HomeTask(6);
    public static final HomeTask BOOK_PARSER = new HomeTask(7);
    public static final HomeTask PARAM_BUILDER = new HomeTask(8);
    public static final HomeTask LOGIN_PARAM_BUILDER = new HomeTask(9);
    /**
     * Set at construction and only read by the switches, so one instance takes the same branch of
     * each method every time.
     */
    public final int kind;

    public HomeTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        // Kind 3 passes 0 as the first argument and every other kind passes 2; the cast throws if
        // o is not a Boolean.
        switch (this.kind) {
            case 3:
                LoadStateHolder.setLoaded(0, (Boolean) o);
                return;
            default:
                LoadStateHolder.setLoaded(2, (Boolean) o);
                return;
        }
    }

    @Override
    public final Object apply(Object response) {
        switch (this.kind) {
            case 6:
                // The cast sits outside the try, in both branches, so a non-String response throws
                // to the caller instead of returning FALSE.
                String carouselBody = (String) response;
                try {
                    Logger2.printJson(carouselBody);
                    JSONObject json = JSON.parseObject(carouselBody);
                    // Only errorcode 1 counts as success; any other value, or any exception while
                    // parsing, falls through to FALSE.
                    if (1 == json.getIntValue("errorcode")) {
                        // The rows are parsed into PMI0101 and serialized again, so the cache
                        // holds the bean list's JSON form rather than the raw rows.
                        String rowsJson = JSON.toJSONString(JSON.parseArray(json.getJSONArray("rows").toString(), PMI0101.class));
                        long savedAt = System.currentTimeMillis();
                        // A failed save is printed and ignored, so TRUE is still returned when
                        // parsing worked but caching failed.
                        try {
                            // This entry uses 20001 under key "GGLB", where the home sections
                            // below use 20003.
                            CDB0000 cacheBean = new CDB0000(0, 1, 10002, 20001, "", "", rowsJson, savedAt);
                            CacheDao.getInstance().saveCache(cacheBean.setData(0, "GGLB", "广告轮播"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return Boolean.TRUE;
                    }
                } catch (Exception e) {
                }
                return Boolean.FALSE;
            default:
                String homeBody = (String) response;
                try {
                    // One timestamp is taken before parsing, so every section cached from this
                    // response carries the same saved time.
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger2.printJson(homeBody);
                    JSONObject json = JSON.parseObject(homeBody);
                    // Sections are handled in a fixed order. A missing section or array makes
                    // getJSONObject or getJSONArray return null and the next call throw. That ends
                    // the whole parse with FALSE, while sections already cached stay saved.
                    List parseArray = JSON.parseArray(json.getJSONObject("RMTJ").getJSONArray("rows").toString(), PMI0500.class);
                    String jSONString = JSON.toJSONString(parseArray);
                    try {
                        CDB0000 cdbModuleBean = new CDB0000(0, 1, 10002, 20003, "", "", jSONString, currentTimeMillis);
                        // Each save has its own try, so one failed write is printed and the
                        // remaining sections are still parsed and cached.
                        CacheDao.getInstance().saveCache(cdbModuleBean.setData(0, "RMTJ", "热门推荐"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger2.log(parseArray.toString());
                    // The cache key differs from the response key here: VOICE_TJ is stored as
                    // YPTJ, and below CURRICULUM_TJ is stored as KCTJ. These two read "detail"
                    // rather than "rows".
                    List parseArray2 = JSON.parseArray(json.getJSONObject("VOICE_TJ").getJSONArray("detail").toString(), PMI1000.class);
                    String jSONString2 = JSON.toJSONString(parseArray2);
                    try {
                        CDB0000 cdbModuleBean2 = new CDB0000(0, 1, 10002, 20003, "", "", jSONString2, currentTimeMillis);
                        CacheDao.getInstance().saveCache(cdbModuleBean2.setData(0, "YPTJ", "音频推荐"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger2.log(parseArray2.toString());
                    List parseArray3 = JSON.parseArray(json.getJSONObject("CURRICULUM_TJ").getJSONArray("detail").toString(), PMI1100.class);
                    String jSONString3 = JSON.toJSONString(parseArray3);
                    try {
                        CDB0000 cdbModuleBean3 = new CDB0000(0, 1, 10002, 20003, "", "", jSONString3, currentTimeMillis);
                        CacheDao.getInstance().saveCache(cdbModuleBean3.setData(0, "KCTJ", "课程推荐"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger2.log(parseArray3.toString());
                    List parseArray4 = JSON.parseArray(json.getJSONObject("XSTJ").getJSONArray("rows").toString(), PMI0500.class);
                    String jSONString4 = JSON.toJSONString(parseArray4);
                    try {
                        CDB0000 cdbModuleBean4 = new CDB0000(0, 1, 10002, 20003, "", "", jSONString4, currentTimeMillis);
                        CacheDao.getInstance().saveCache(cdbModuleBean4.setData(0, "XSTJ", "新书推荐"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger2.log(parseArray4.toString());
                    List parseArray5 = JSON.parseArray(json.getJSONObject("HSJX").getJSONArray("rows").toString(), PMI0500.class);
                    String jSONString5 = JSON.toJSONString(parseArray5);
                    try {
                        CDB0000 cdbModuleBean5 = new CDB0000(0, 1, 10002, 20003, "", "", jSONString5, currentTimeMillis);
                        CacheDao.getInstance().saveCache(cdbModuleBean5.setData(0, "HSJX", "好书精选"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger2.log(parseArray5.toString());
                    // Unlike the other sections, this one's detail is a plain string, not an
                    // array.
                    String string = json.getJSONObject("RMBD").getString("detail");
                    ArrayList arrayList2 = new ArrayList();
                    // entries are "name:value" pairs separated by ';'
                    for (String entry : string.split(";")) {
                        // For example "Hot:12;New:5" gives two PMI0600 objects, ("Hot","12") and
                        // ("New","5"); an entry like "a:b:c" keeps only "a" and "b".
                        String[] split = entry.split(":");
                        // An entry without ':' has no split[1] and throws, which aborts the parse
                        // with FALSE before RMBD and the later sections are cached. An empty
                        // detail string does the same, because "".split(";") yields one empty
                        // entry. A trailing ';' adds no entry, since split drops trailing empty
                        // strings.
                        arrayList2.add(new PMI0600(split[0], split[1]));
                    }
                    String jSONString6 = JSON.toJSONString(arrayList2);
                    try {
                        CDB0000 cdbModuleBean6 = new CDB0000(0, 1, 10002, 20003, "", "", jSONString6, currentTimeMillis);
                        CacheDao.getInstance().saveCache(cdbModuleBean6.setData(0, "RMBD", "热门榜单"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List parseArray6 = JSON.parseArray(json.getJSONObject("WXYS").getJSONArray("rows").toString(), PMI0500.class);
                    String jSONString7 = JSON.toJSONString(parseArray6);
                    try {
                        CDB0000 cdbModuleBean7 = new CDB0000(0, 1, 10002, 20003, "", "", jSONString7, currentTimeMillis);
                        CacheDao.getInstance().saveCache(cdbModuleBean7.setData(0, "WXYS", "文学艺术"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger2.log(parseArray6.toString());
                    List parseArray7 = JSON.parseArray(json.getJSONObject("SHXX").getJSONArray("rows").toString(), PMI0500.class);
                    String jSONString8 = JSON.toJSONString(parseArray7);
                    try {
                        CDB0000 cdbModuleBean8 = new CDB0000(0, 1, 10002, 20003, "", "", jSONString8, currentTimeMillis);
                        CacheDao.getInstance().saveCache(cdbModuleBean8.setData(0, "SHXX", "生活休闲"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger2.log(parseArray7.toString());
                    List parseArray8 = JSON.parseArray(json.getJSONObject("CSKP").getJSONArray("rows").toString(), PMI0500.class);
                    String jSONString9 = JSON.toJSONString(parseArray8);
                    try {
                        CDB0000 cdbModuleBean9 = new CDB0000(0, 1, 10002, 20003, "", "", jSONString9, currentTimeMillis);
                        CacheDao.getInstance().saveCache(cdbModuleBean9.setData(0, "CSKP", "常识科普"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger2.log(parseArray8.toString());
                    // The last section is parsed into PMI0700, unlike the PMI0500 rows above.
                    List parseArray9 = JSON.parseArray(json.getJSONObject("RMFL").getJSONArray("rows").toString(), PMI0700.class);
                    String jSONString10 = JSON.toJSONString(parseArray9);
                    try {
                        CDB0000 cdbModuleBean10 = new CDB0000(0, 1, 10002, 20003, "", "", jSONString10, currentTimeMillis);
                        CacheDao.getInstance().saveCache(cdbModuleBean10.setData(0, "RMFL", "热门分类"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger2.log(parseArray9.toString());
                    // TRUE is returned only once all ten sections have parsed, even if some of
                    // their saves failed.
                    return Boolean.TRUE;
                } catch (Exception e) {
                    Logger2.log(e.toString());
                    return Boolean.FALSE;
                }
        }
    }

    @Override
    public final void provide(FormParamsBuilder formParamsBuilder) {
        switch (this.kind) {
            case 8:
                // Kind 8 sets only orgId and bindTicket, both empty; every other kind fills the
                // longer login field set below.
                formParamsBuilder.putString("orgId", "");
                formParamsBuilder.putString("bindTicket", "");
                return;
            default:
                // All text fields here are empty, login.time and is_encrypt are zero, isbindorg
                // and isStudent are false, and only orgswitch is true.
                formParamsBuilder.putString("uid", "");
                formParamsBuilder.putString("openid", "");
                formParamsBuilder.putLong("login.time", 0L);
                formParamsBuilder.putInt("is_encrypt", 0);
                formParamsBuilder.putString("password", "");
                formParamsBuilder.putString("login.mode", "");
                formParamsBuilder.putString("third.openid", "");
                formParamsBuilder.putString("third.unionId", "");
                formParamsBuilder.putBoolean("isbindorg", false);
                formParamsBuilder.putString("orgname", "");
                formParamsBuilder.putString("orgaccount", "");
                formParamsBuilder.putString("bindMobile", "");
                formParamsBuilder.putBoolean("isStudent", false);
                formParamsBuilder.putBoolean("orgswitch", true);
                return;
        }
    }

    @Override
    public final void onColumnsLoaded(ArrayList arrayList) {
        // Kind is not consulted, so every instance appends the same eight columns, each pairing an
        // upper-case name with a camel-case one and 0. They go after whatever the list already
        // holds, so calling twice adds them twice.
        arrayList.add(new Column("ENTRY_ID", "EntryID", 0));
        arrayList.add(new Column("ENTRY_11", "EntryName", 0));
        arrayList.add(new Column("SNAPSHOT", "Snapshot", 0));
        arrayList.add(new Column("NUM_CHAR", "CharNum", 0));
        arrayList.add(new Column("NUM_PIC", "PicNum", 0));
        arrayList.add(new Column("NUM_TAB", "TabNum", 0));
        arrayList.add(new Column("BOOK_ID", "BookID", 0));
        arrayList.add(new Column("BOOK", "BookName", 0));
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
