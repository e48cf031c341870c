/*
 * Describes one selectable search filter entry (display name, code, alias, rank) and keeps three
 * lazily built static lists of them: categories, search conditions and result orderings. Each
 * getter builds its list on the first call and returns the same cached ArrayList afterwards, so
 * changes one caller makes to it are seen by every later caller. getCurCondtinBean looks up a
 * condition entry by alias within the condition list.
 */
package com.drarorel.reader.bean.TEM;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SearchFilterBean {

    /**
     * Named rank values. The list literals below pass the same numbers 1 and 2 directly.
     */
    public static final int DEFAULT = 0;
    public static final int RANK_ONE = 1;
    public static final int RANK_TWO = 2;

    private String name;
    private String code;
    private String alias;
    private int rank;

    /**
     * Public and static, so outside code may replace or clear these lists. Setting one to null
     * makes the next getter call rebuild it.
     */
    public static ArrayList<SearchFilterBean> mCategryData;
    public static ArrayList<SearchFilterBean> mCondtinData;
    public static ArrayList<SearchFilterBean> mReorderData;

    public static ArrayList<SearchFilterBean> getCategryData() {
        if (null == mCategryData) {
            mCategryData = new ArrayList<>();
            // The first entry has a null code. The rank 2 journal entries share the CJFDTOTAL code
            // of 全部期刊 and differ only by alias, while the rank 1 thesis entry joins its two rank 2
            // codes with a comma.
            mCategryData.add(new SearchFilterBean("全部", null, "全部", 1));
            mCategryData.add(new SearchFilterBean("全部期刊", "CJFDTOTAL", "全部期刊", 1));
            mCategryData.add(new SearchFilterBean("核心期刊", "CJFDTOTAL", "核心期刊", 2));
            mCategryData.add(new SearchFilterBean("SCI（科学引文索引）", "CJFDTOTAL", "SCI", 2));
            mCategryData.add(new SearchFilterBean("EI（工程索引）", "CJFDTOTAL", "EI", 2));
            mCategryData.add(new SearchFilterBean("CSSCI（中文社会科学引文索引）", "CJFDTOTAL", "CSSCI", 2));
            mCategryData.add(new SearchFilterBean("学位论文", "CDFDTOTAL,CMFDTOTAL", "学位论文", 1));
            mCategryData.add(new SearchFilterBean("博士论文", "CDFDTOTAL", "博士论文", 2));
            mCategryData.add(new SearchFilterBean("硕士论文", "CMFDTOTAL", "硕士论文", 2));
            mCategryData.add(new SearchFilterBean("会议论文", "CPFDTOTAL", "会议论文", 1));
            mCategryData.add(new SearchFilterBean("重要报纸", "CCNDTOTAL", "重要报纸", 1));
        }
        return mCategryData;
    }

    public static ArrayList<SearchFilterBean> getCondtinData() {
        if (null == mCondtinData) {
            mCondtinData = new ArrayList<>();
            mCondtinData.add(new SearchFilterBean("主题", "主题", "主题", 1));
            mCondtinData.add(new SearchFilterBean("篇名", "篇名", "篇名", 1));
            mCondtinData.add(new SearchFilterBean("全文", "全文", "全文", 1));
            mCondtinData.add(new SearchFilterBean("作者", "作者", "作者", 1));
            mCondtinData.add(new SearchFilterBean("单位", "单位", "单位", 1));
            mCondtinData.add(new SearchFilterBean("关键词", "关键词", "关键词", 1));
            mCondtinData.add(new SearchFilterBean("摘要", "摘要", "摘要", 1));
            mCondtinData.add(new SearchFilterBean("来源", "文献来源", "来源", 1));
        }
        return mCondtinData;
    }

    /**
     * Returns the first condition whose code contains alias as a substring, or else the first
     * entry. For example, alias 来源 matches the last entry, whose code is 文献来源, and an unknown
     * alias yields the 主题 entry. An empty alias matches the first entry, since every string
     * contains "".
     */
    public static SearchFilterBean getCurCondtinBean(String alias) {
        ArrayList<SearchFilterBean> searchFilterBean = SearchFilterBean.getCondtinData();
        for (int i = 0; i < searchFilterBean.size(); i++) {
            if (searchFilterBean.get(i).getCode().contains(alias)) return searchFilterBean.get(i);
        }
        return searchFilterBean.get(0);
    }

    public static ArrayList<SearchFilterBean> getRelatedData() {
        if (null == mReorderData) {
            mReorderData = new ArrayList<>();
            mReorderData.add(new SearchFilterBean("相关度", "relevant", "相关度", 1));
            mReorderData.add(new SearchFilterBean("下载频次", "下载频次", "下载频次", 1));
            mReorderData.add(new SearchFilterBean("被引频次", "被引频次", "被引频次", 1));
            mReorderData.add(new SearchFilterBean("最近发表", "最新文献", "最近发表", 1));
            mReorderData.add(new SearchFilterBean("历史发表", "历年文献", "历史发表", 1));
        }
        return mReorderData;
    }
}
