/*
 * Bundles several small callback roles into one class: a dialog confirm listener, a close
 * callback, a tab labeller, RxJava consumer/function/predicate steps, and a form-parameter
 * provider. The int kind, fixed at construction, picks the behaviour for accept, apply and
 * onConfigureTab, while onConfirm, test, provide and onClosed act the same for every kind. apply
 * turns a JSON response string into typed lists, re-serializes each list and stores it through
 * CacheDao, then reports success as a Boolean. accept passes a Boolean load flag to one of three
 * load trackers. The object holds no mutable state, so the preset instances can be handed to many
 * callers.
 */
package app.callback2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.CDB.CDB0000;
import com.drarorel.reader.bean.COR.COR0002;
import com.drarorel.reader.bean.HMI.HMI0101;
import com.drarorel.reader.bean.HMI.HMI0500;
import com.drarorel.reader.bean.HMI.HMI0600;
import com.drarorel.reader.bean.HMI.HMI0800;
import com.drarorel.reader.bean.HMI.HMI1000;
import com.drarorel.reader.bean.HMI.HMI1100;
import com.drarorel.reader.bean.HMI.HMI1500;
import com.drarorel.reader.bean.HMI.HMI1800;
import com.drarorel.reader.bean.HMI.HMI1900;
import com.drarorel.reader.bean.HMI.HMI2000;
import com.drarorel.reader.bean.HMI.HMI2100;
import com.drarorel.reader.bean.HMI.HMI2201;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.database.CacheDao;
import app.dialog2.NoticeDialog.ConfirmListener;
import app.journal.blocks.JournalBlockLoader;
import app.util.AppUtils;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import home.data.HomeLoadTracker;
import search.SearchLoadTracker;
import log.Logger2;
import params.FormParamsBuilder;
import params.FormParamsProvider;
import phonebind.SingleButtonNoticeDialog.CloseCallback;

import java.util.List;

/**
 * One object can serve as any of these interfaces at once; which branch of a kind-dependent method
 * runs depends only on the kind given to the constructor.
 */
public final class ReaderCallback
        implements ConfirmListener,
                TabLayoutMediator.TabConfigurationStrategy,
                Predicate,
                Consumer,
                Function,
                CloseCallback,
                FormParamsProvider {

    /**
     * Eleven preset instances with kinds 0 to 10; kinds that no switch names fall to the default
     * branch of each method.
     */
    public static final ReaderCallback VARIANT_0 = new ReaderCallback(0);
    public static final ReaderCallback VARIANT_1 = new ReaderCallback(1);
    public static final ReaderCallback VARIANT_2 = new ReaderCallback(2);
    public static final ReaderCallback VARIANT_3 = new ReaderCallback(3);
    public static final ReaderCallback VARIANT_4 = new ReaderCallback(4);
    public static final ReaderCallback VARIANT_5 = new ReaderCallback(5);
    public static final ReaderCallback VARIANT_6 = new ReaderCallback(6);
    public static final ReaderCallback VARIANT_7 = new ReaderCallback(7);
    public static final ReaderCallback VARIANT_8 = new ReaderCallback(8);
    public static final ReaderCallback VARIANT_9 = new ReaderCallback(9);
    public static final ReaderCallback VARIANT_10 = new ReaderCallback(10);

    // Selects which callback behaviour this shared instance provides.
    public final int kind;

    /**
     * Any int is accepted without a check; a kind outside the named cases simply gets the default
     * behaviour everywhere.
     */
    public ReaderCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind: every instance sends the same local broadcast action through the application
     * context, so whatever receiver is registered for that action reacts to any confirm.
     */
    @Override
    public void onConfirm() {
        AppUtils.sendLocalBroadcast(
                ReaderApplication.getAppContext(), "com.drarorel.reader.find.pwd.success");
    }

    /**
     * Kinds 4, 5 and 6 report to the home or journal trackers with fixed slot numbers; every other
     * kind reports to the search tracker.
     */
    @Override
    public void accept(Object v) {
        switch (kind) {
            case 4:
                {
                    // A non-Boolean value throws ClassCastException here, before any tracker is
                    // touched; a null passes the cast and is forwarded as is.
                    Boolean p = (Boolean) v;
                    HomeLoadTracker.markLoaded(0, p);
                    return;
                }
            case 5:
                {
                    Boolean p = (Boolean) v;
                    HomeLoadTracker.markLoaded(2, p);
                    return;
                }
            case 6:
                {
                    Boolean p = (Boolean) v;
                    JournalBlockLoader.markLoaded(1, p);
                    return;
                }
            // Covers kinds 0 to 3 and 7 to 10, so an instance built for another role still lands
            // here if used as a Consumer.
            default:
                {
                    Boolean p = (Boolean) v;
                    SearchLoadTracker.markLoaded(1, p);
                    return;
                }
        }
    }

    /**
     * Both branches expect a JSON string and return a Boolean: true when the parse and caching
     * steps finish or the input is empty, false when any exception escapes the parsing.
     */
    @Override
    public Object apply(Object v) {
        switch (kind) {
            case 7:
                {
                    String p = (String) v;
                    Boolean result;
                    try {
                        Logger2.printJson(p);
                        // A null or empty string skips all parsing and caching but still leads to
                        // a true result.
                        if (!TextUtils.isEmpty(p)) {
                            // One timestamp is taken before parsing and given to every cache entry
                            // written in this call, so all sections share the same time.
                            long t = System.currentTimeMillis();
                            JSONObject jsonObject = JSON.parseObject(p);
                            // If SLIDE or its ANDROID array is absent, a getter returns null and
                            // the chained call throws; the outer catch then returns false, and
                            // nothing from this call has been cached yet.
                            List<HMI0101> list =
                                    JSON.parseArray(
                                            jsonObject
                                                    .getJSONObject("SLIDE")
                                                    .getJSONArray("ANDROID")
                                                    .toString(),
                                            HMI0101.class);
                            String jsonStr = JSON.toJSONString(list);
                            // Each save has its own try, so a failed write only prints a trace and
                            // the next section is still parsed and saved.
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20001, "", "", jsonStr, t);
                                // saveCache receives whatever setData returns, so the entry is
                                // stored after the code and label are applied to it.
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "GGLB", "广告轮播"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(list.toString());
                            // From here each top-level section is parsed in order; a missing array
                            // stops the run with false, but the sections saved before it stay in
                            // the cache.
                            List<HMI0500> list2 =
                                    JSON.parseArray(
                                            jsonObject.getJSONArray("HYKX").toString(),
                                            HMI0500.class);
                            jsonStr = JSON.toJSONString(list2);
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20006, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "HYKX", "行业快讯"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(list2.toString());
                            List<HMI0600> list3 =
                                    JSON.parseArray(
                                            jsonObject.getJSONArray("JRBD").toString(),
                                            HMI0600.class);
                            jsonStr = JSON.toJSONString(list3);
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20003, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "JRBD", "今日必读"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(list3.toString());
                            List<HMI0800> list4 =
                                    JSON.parseArray(
                                            jsonObject.getJSONArray("XSSJ").toString(),
                                            HMI0800.class);
                            jsonStr = JSON.toJSONString(list4);
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20003, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "XSSJ", "新书上架"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(list4.toString());
                            // QIKN is one nested object holding two arrays, CNXH and RMFL, each
                            // cached as its own entry.
                            JSONObject job = jsonObject.getJSONObject("QIKN");
                            List<HMI1000> list5 =
                                    JSON.parseArray(
                                            job.getJSONArray("CNXH").toString(), HMI1000.class);
                            jsonStr = JSON.toJSONString(list5);
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20002, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "CNXH", "猜你喜欢"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(list5.toString());
                            List<HMI1100> list6 =
                                    JSON.parseArray(
                                            job.getJSONArray("RMFL").toString(), HMI1100.class);
                            jsonStr = JSON.toJSONString(list6);
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20002, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "RMFL", "热门分类"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(list6.toString());
                            // CRFD holds five arrays; a missing CRFD object throws at the log call
                            // just below, before any of the five is read.
                            JSONObject crfd = jsonObject.getJSONObject("CRFD");
                            Logger2.log(crfd.toString());
                            List<HMI2201> list7 =
                                    JSON.parseArray(
                                            crfd.getJSONArray("CTPD").toString(), HMI2201.class);
                            jsonStr = JSON.toJSONString(list7);
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20005, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "CTPD", "词条品读"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(list7.toString());
                            List<HMI1800> list8 =
                                    JSON.parseArray(
                                            crfd.getJSONArray("RMTJ").toString(), HMI1800.class);
                            jsonStr = JSON.toJSONString(list8);
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20005, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "RMTJ", "热门推荐"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(list8.toString());
                            List<HMI1900> list9 =
                                    JSON.parseArray(
                                            crfd.getJSONArray("CLS").toString(), HMI1900.class);
                            jsonStr = JSON.toJSONString(list9);
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20005, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "CDZJ", "辞典专辑"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(list9.toString());
                            // This section and ADVERT skip the typed list variable and log the
                            // serialized string instead of the list.
                            jsonStr =
                                    JSON.toJSONString(
                                            JSON.parseArray(
                                                    crfd.getJSONArray("ENTRY").toString(),
                                                    HMI2000.class));
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20005, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "CTTJ", "词条推荐"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(jsonStr);
                            jsonStr =
                                    JSON.toJSONString(
                                            JSON.parseArray(
                                                    crfd.getJSONArray("ADVERT").toString(),
                                                    HMI2100.class));
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20005, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "GGTJ", "广告推荐"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(jsonStr);
                            // PIND supplies RMTJ and RMFL arrays parsed with other element types
                            // than the same-named CRFD and QIKN arrays, and they are saved with
                            // another group value.
                            JSONObject pind = jsonObject.getJSONObject("PIND");
                            List<HMI0600> list10 =
                                    JSON.parseArray(
                                            pind.getJSONArray("RMTJ").toString(), HMI0600.class);
                            jsonStr = JSON.toJSONString(list10);
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20003, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "RMTJ", "热门推荐"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(list10.toString());
                            List<HMI1500> list11 =
                                    JSON.parseArray(
                                            pind.getJSONArray("RMFL").toString(), HMI1500.class);
                            jsonStr = JSON.toJSONString(list11);
                            try {
                                CDB0000 cacheBean =
                                        new CDB0000(0, 1, 10001, 20003, "", "", jsonStr, t);
                                CacheDao.getInstance().saveCache(cacheBean.setData(0, "RMFL", "热门分类"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger2.log(list11.toString());
                        }
                        // Reached either when the input was empty or when every section parsed
                        // without an uncaught exception; failed individual saves do not change
                        // this.
                        result = true;
                    } catch (Exception e) {
                        Logger2.log(e.toString());
                        result = false;
                    }
                    return result;
                }
            // Every kind other than 7 parses a paged response of rows and caches them as one CNXH
            // entry.
            default:
                {
                    String p = (String) v;
                    Boolean result;
                    try {
                        Logger2.printJson(p);
                        if (!TextUtils.isEmpty(p)) {
                            JSONObject jsonObj = JSON.parseObject(p);
                            // getIntValue yields 0 when errorcode is missing, so a response
                            // without that key is treated as not successful.
                            int errorCode = jsonObj.getIntValue("errorcode");
                            JSONArray array = jsonObj.getJSONArray("rows");
                            // For example {"errorcode":1,"rows":[{…}]} is cached, while
                            // {"errorcode":0,"rows":[…]} or {"errorcode":1,"rows":[]} writes
                            // nothing and still returns true.
                            if (errorCode == 1 && array != null && array.size() > 0) {
                                List<HMI1000> newsLists =
                                        JSON.parseArray(array.toString(), HMI1000.class);
                                String jsonStr = JSON.toJSONString(newsLists);
                                long t = System.currentTimeMillis();
                                try {
                                    CDB0000 cacheBean =
                                            new CDB0000(1, 1, 10001, 20002, "", "", jsonStr, t);
                                    CacheDao.getInstance().saveCache(cacheBean.setData(0, "CNXH", "猜你喜欢"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Logger2.log(newsLists.toString());
                            }
                        }
                        // True only means no exception escaped; it does not tell the caller
                        // whether anything was cached.
                        result = true;
                    } catch (Exception e) {
                        Logger2.log(e.toString());
                        result = false;
                    }
                    return result;
                }
        }
    }

    /**
     * Ignores kind: the argument must be a COR0002 (any other type throws ClassCastException), and
     * the result is true only for user type 1.
     */
    @Override
    public boolean test(Object v) {
        COR0002 cor = (COR0002) v;
        return cor.getUserType() == 1;
    }

    /**
     * Ignores kind and writes the orgId and bindTicket form fields, each with an empty string
     * value.
     */
    @Override
    public void provide(FormParamsBuilder v) {
        v.putString("orgId", "");
        v.putString("bindTicket", "");
    }

    /**
     * Kind 1 labels download tabs; every other kind labels a contents and bookmark pair.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 1:
                {
                    // Position 0 gets the first label and position 1 the second; position 2 or
                    // higher is left with whatever text the tab already has.
                    if (position != 0) {
                        if (position == 1) {
                            tab.setText("下载中");
                        }
                    } else {
                        tab.setText("已下载");
                    }
                    return;
                }
            // Same position rule as kind 1: 0 and 1 get labels, any later tab is left unchanged.
            default:
                {
                    if (position != 0) {
                        if (position == 1) {
                            tab.setText("书签");
                        }
                    } else {
                        tab.setText("目录");
                    }
                }
        }
    }

    /**
     * Does nothing for any kind, so closing that notice dialog triggers no follow-up from this
     * class.
     */
    @Override
    public void onClosed() {}
}
