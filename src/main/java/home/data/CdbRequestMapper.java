/*
 * Turns a JSON body into cached CDB0000 entries as an RxJava mapping step, and also supplies form
 * parameters for a request. Mode 0 saves each element of "rows" as its own entry. Any other mode
 * saves the whole "rows" array as one carousel entry, but only when errorcode is 1. Each path
 * catches exceptions and returns Boolean.FALSE, so a parse or save failure reaches the subscriber
 * as a value. When used as a params provider, the same json field is sent, trimmed, as the guid
 * parameter.
 */
package home.data;

import io.reactivex.functions.Function;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.CDB.CDB0000;

import app.database.CacheDao;
import app.util.AppUtils;
import log.Logger2;
import params.FormParamsBuilder;
import params.FormParamsProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CdbRequestMapper implements Function, FormParamsProvider {

    public final int mode;
    public final String json;

    public CdbRequestMapper(String json, int mode) {
        this.mode = mode;
        this.json = json;
    }

    /**
     * The stream item is only logged; the data that gets saved always comes from the json field
     * given to the constructor.
     */
    @Override
    public Object apply(Object o) {
        switch (mode) {
            case 0:
                return saveDailyData((String) o, json);
            default:
                return saveCarouselData((String) o, json);
        }
    }

    /**
     * Empty json, an errorcode other than 1, or a missing errorcode gives FALSE. A missing
     * errorcode makes getInteger return null, and unboxing it throws into the catch.
     */
    private static Boolean saveCarouselData(String o, String json) {
        Boolean flag;
        try {
            Logger2.log(o);
            if (!TextUtils.isEmpty(json)) {
                long time = System.currentTimeMillis();
                JSONObject temp = JSON.parseObject(json);
                int errorcode = temp.getInteger("errorcode");
                if (1 == errorcode) {
                    JSONArray array = temp.getJSONArray("rows");
                    CDB0000 bean = new CDB0000();
                    bean.setModule(10004);
                    bean.setUID("GGLB");
                    bean.setName("广告轮播");
                    bean.setCode("");
                    bean.setSort("");
                    bean.setUpdateTime(time);
                    bean.setUnit(20001);
                    bean.setContent(JSON.toJSONString(array));
                    bean.setAccess(0);
                    bean.setActive(0);
                    CacheDao.getInstance().saveCache(bean);
                    flag = Boolean.TRUE;
                } else {
                    flag = Boolean.FALSE;
                }
            } else {
                flag = Boolean.FALSE;
            }
        } catch (Exception e) {
            flag = Boolean.FALSE;
        }
        return flag;
    }

    /**
     * Unlike the carousel path, errorcode is not checked, and empty json still returns TRUE with
     * nothing saved.
     */
    private static Boolean saveDailyData(String o, String json) {
        Boolean flag;
        try {
            Logger2.log(o);
            if (!TextUtils.isEmpty(json)) {
                final long updateTime = System.currentTimeMillis();
                final JSONArray array = JSON.parseObject(json).getJSONArray("rows");
                // A missing "rows" array gives zero passes, so the method returns TRUE having
                // saved nothing.
                for (int i = 0; i < (array == null ? 0 : array.size()); i++) {
                    final JSONObject object = array.getJSONObject(i);
                    final CDB0000 bean = JSON.parseObject(object.toJSONString(), CDB0000.class);
                    bean.setModule(10003);
                    bean.setUnit(20005);
                    bean.setUpdateTime(updateTime);
                    bean.setAccess(0);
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

    @Override
    public void provide(FormParamsBuilder builder) {
        builder.putString("guid", json.trim());
        long millis = System.currentTimeMillis();
        // Uses the device's default locale and time zone, so the same moment can format
        // differently on different devices.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
        builder.putString("time", timestamp);
    }
}
