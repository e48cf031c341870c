/*
 * Turns a ParamsBean into fastjson request strings. getParams copies the bean's filters into a
 * Condition and, when asked, adds the fixed 24-column list. The public methods then serialize
 * either the Condition alone or the whole Params after logging it.
 */
package com.drarorel.reader.utils.params;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.bean.TEM.ParamsBean;

import java.util.ArrayList;

import log.Logger2;

public class ParamsHelper {
    /**
     * Builds a new Params on each call; when needColumn is false, Columns stays null. A null bean
     * throws NullPointerException at the first getter.
     */
    private static Params getParams(ParamsBean bean, boolean needColumn) {
        Params params = new Params();

        if (needColumn) {
            params.Columns = new ArrayList<>();
            params.Columns.add(new Column("文件名", "Code", 0));
            params.Columns.add(new Column("题名", "Name", 0));
            params.Columns.add(new Column("来源数据库", "Source", 0));
            params.Columns.add(new Column("作者", "Author", 0));
            params.Columns.add(new Column("中文刊名", "Periodical", 0));
            params.Columns.add(new Column("拼音刊名", "PeriodicalCode", 0));
            params.Columns.add(new Column("期", "Period", 0));
            params.Columns.add(new Column("发表时间", "PublishDate", 0));
            params.Columns.add(new Column("年", "Year", 0));
            // Abstracts and FullText are the only columns with a nonzero limit, 300 here.
            params.Columns.add(new Column("摘要", "Abstracts", 300));
            params.Columns.add(new Column("全文", "FullText", 300));
            params.Columns.add(new Column("下载频次", "DownloadCount", 0));
            params.Columns.add(new Column("被引频次", "RefCount", 0));
            params.Columns.add(new Column("SCI收录刊", "Sci", 0));
            params.Columns.add(new Column("EI收录刊", "Ei", 0));
            params.Columns.add(new Column("核心期刊", "Core", 0));
            params.Columns.add(new Column("优先出版", "Priority", 0));
            params.Columns.add(new Column("CSSCI期刊", "Cssci", 0));
            params.Columns.add(new Column("标识", "Identity", 0));
            params.Columns.add(new Column("CSCD期刊", "Cscd", 0));
            params.Columns.add(new Column("学位授予单位", "Institutions", 0));
            params.Columns.add(new Column("报纸中文名", "Newspaper", 0));
            params.Columns.add(new Column("会议录名称", "Conference", 0));
            params.Columns.add(new Column("文献状态", "ArticleStatus", 0));
        }

        // Condition is created whatever needColumn is, because every public method here uses it.
        params.Condition = new Condition();
        params.Condition.KeyWords = bean.getKeyWords();
        params.Condition.Order = bean.getOrder();
        params.Condition.DataBase = bean.getDatabase();
        params.Condition.Subject = bean.getSubject();
        params.Condition.Core = bean.isCore();
        params.Condition.SCI = bean.isSci();
        params.Condition.EI = bean.isEi();
        params.Condition.CSSCI = bean.isCssci();
        params.Condition.CSCD = bean.isCscd();
        return params;
    }

    /**
     * Serializes only the Condition, so the output has neither Columns nor the outer Params
     * wrapper.
     */
    public static String getExpoSortParams(ParamsBean bean) {
        return JSON.toJSONString(getParams(bean, false).Condition);
    }

    /**
     * Builds the request with columns and logs the same JSON it returns.
     */
    public static String parseSearchInfo(ParamsBean bean) {
        Params params = getParams(bean, true);
        Logger2.log(JSON.toJSONString(params));
        return JSON.toJSONString(params);
    }

    /**
     * Produces the same string as parseSearchInfo for the same bean.
     */
    public static String getExpoPackParams(ParamsBean bean) {
        Params params = getParams(bean, true);
        Logger2.log(JSON.toJSONString(params));
        return JSON.toJSONString(params);
    }
}
