/*
 * Maps a home-page JSON body into cache entries as an RxJava function, with the path chosen by
 * mode. Mode 0 stores the "rows" array as a single carousel entry, and mode 1 stores each row as
 * its own entry. Any other value sorts the rows by RecommendType into three list entries. Each
 * path logs the stream item, reads only the json field, writes through CacheDao, and returns FALSE
 * instead of throwing when anything fails. The carousel and per-row paths treat empty json as
 * success, while the third path needs a non-empty body with errorcode 1.
 */
package home.data;

import io.reactivex.functions.Function;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.CDB.CDB0000;
import com.drarorel.reader.bean.JMI.JMI0400;

import app.database.CacheDao;
import app.util.AppUtils;
import log.Logger2;

import java.util.ArrayList;
import java.util.List;

public final class HomeDataMapper implements Function {

    public final int mode;
    public final String json;

    public HomeDataMapper(String json, int mode) {
        this.mode = mode;
        this.json = json;
    }

    /**
     * CarouselCallback passes mode 0 and RecommendCallback passes mode 1; every other value falls
     * to the discover path.
     */
    @Override
    public final Object apply(Object o) {
        switch (mode) {
            case 0:
                return saveCarousel((String) o, json);
            case 1:
                return saveRecommend((String) o, json);
            default:
                return saveDiscover((String) o, json);
        }
    }

    /**
     * Rows go to main when RecommendType is "0", to sub when it is "1" and to free when it is "2";
     * rows with any other value are dropped.
     */
    private static Boolean saveDiscover(String o, String json) {
        Boolean flag;
        try {
            Logger2.log(o);
            if (!TextUtils.isEmpty(json)) {
                long time = System.currentTimeMillis();
                JSONObject temp = JSON.parseObject(json);
                int errorcode = temp.getInteger("errorcode");
                if (1 == errorcode) {
                    JSONArray array = temp.getJSONArray("rows");
                    List<JMI0400> main = new ArrayList<>();
                    List<JMI0400> sub = new ArrayList<>();
                    List<JMI0400> free = new ArrayList<>();
                    // A missing "rows" array throws on size(), and the catch turns that into FALSE
                    // before anything is saved.
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject row = array.getJSONObject(i);
                        String categoryCode = row.getString("Code");
                        String categoryName = row.getString("Name");
                        String categoryYear = row.getString("Year");
                        String categoryPeriod = row.getString("Period");
                        String categoryType = row.getString("RecommendType");
                        JMI0400 item = new JMI0400();
                        item.setRecommendType(categoryType);
                        item.setCode(categoryCode);
                        item.setName(categoryName);
                        item.setType("p");
                        item.setYear(categoryYear);
                        item.setMonth(categoryPeriod);
                        // A row without RecommendType gives null, and switching on a null String
                        // throws. One such row therefore fails the whole call, and none of the
                        // three entries are saved, because saving happens only after the loop.
                        switch (categoryType) {
                            case "0":
                                main.add(item);
                                break;
                            case "1":
                                sub.add(item);
                                break;
                            case "2":
                                free.add(item);
                                break;
                        }
                    }
                    // The three entries share module 10004, unit 20002 and one timestamp, and
                    // differ only in UID, name and content. Each is saved even when its list is
                    // empty, with content "[]".
                    CDB0000 mainEntry = new CDB0000();
                    mainEntry.setModule(10004);
                    mainEntry.setUID("ZBTJ");
                    mainEntry.setName("重磅推荐");
                    mainEntry.setCode("");
                    mainEntry.setSort("");
                    mainEntry.setUpdateTime(time);
                    mainEntry.setUnit(20002);
                    mainEntry.setContent(JSON.toJSONString(main));
                    mainEntry.setAccess(0);
                    mainEntry.setActive(0);
                    CacheDao.getInstance().saveCache(mainEntry);

                    CDB0000 subEntry = new CDB0000();
                    subEntry.setModule(10004);
                    subEntry.setUID("XKSD");
                    subEntry.setName("新刊速递");
                    subEntry.setCode("");
                    subEntry.setSort("");
                    subEntry.setUpdateTime(time);
                    subEntry.setUnit(20002);
                    subEntry.setContent(JSON.toJSONString(sub));
                    subEntry.setAccess(0);
                    subEntry.setActive(0);
                    CacheDao.getInstance().saveCache(subEntry);

                    CDB0000 freeEntry = new CDB0000();
                    freeEntry.setModule(10004);
                    freeEntry.setUID("MFTY");
                    freeEntry.setName("免费体验");
                    freeEntry.setCode("");
                    freeEntry.setSort("");
                    freeEntry.setUpdateTime(time);
                    freeEntry.setUnit(20002);
                    freeEntry.setContent(JSON.toJSONString(free));
                    freeEntry.setAccess(0);
                    freeEntry.setActive(0);
                    CacheDao.getInstance().saveCache(freeEntry);

                    flag = Boolean.TRUE;
                } else {
                    flag = Boolean.FALSE;
                }
            } else {
                flag = Boolean.FALSE;
            }
        } catch (Exception e) {
            Logger2.log(e.toString());
            flag = Boolean.FALSE;
        }
        return flag;
    }

    // 广告轮播
    private static Boolean saveCarousel(String o, String json) {
        Boolean flag;
        try {
            Logger2.log(o);
            if (!TextUtils.isEmpty(json)) {
                long time = System.currentTimeMillis();
                // errorcode is not checked here. Any body that parses as an object is stored, and
                // a missing "rows" value is serialized as it comes.
                JSONArray array = JSON.parseObject(json).getJSONArray("rows");
                CDB0000 bean = new CDB0000(0, 0, 10003, 20001, "", "", JSON.toJSONString(array), time);
                CacheDao.getInstance().saveCache(bean.setData(0, "GGLB", "广告轮播"));
            }
            flag = Boolean.TRUE;
        } catch (Exception e) {
            flag = Boolean.FALSE;
        }
        return flag;
    }

    /**
     * Identical to CdbRequestMapper's per-row path except that access is set to 1 instead of 0.
     */
    private static Boolean saveRecommend(String o, String json) {
        Boolean flag;
        try {
            Logger2.log(o);
            if (!TextUtils.isEmpty(json)) {
                final long updateTime = System.currentTimeMillis();
                final JSONArray array = JSON.parseObject(json).getJSONArray("rows");
                // The null guard makes a missing "rows" array a successful call that saves
                // nothing.
                for (int i = 0; i < (array == null ? 0 : array.size()); i++) {
                    final JSONObject jsonObject = array.getJSONObject(i);
                    final CDB0000 bean = JSON.parseObject(jsonObject.toJSONString(), CDB0000.class);
                    bean.setModule(10003);
                    bean.setUnit(20005);
                    bean.setUpdateTime(updateTime);
                    bean.setAccess(1);
                    bean.setActive(AppUtils.moduleTypeCode(bean));
                    CacheDao.getInstance().saveCache(bean);
                }
            }
            flag = Boolean.TRUE;
        } catch (Exception e) {
            Logger2.log(e.toString());
            flag = Boolean.FALSE;
        }
        return flag;
    }
}
