/*
 * A serializable value for one filter option, holding a display name, a query code, a short alias
 * and a rank. It also defines four fixed option lists, for subject fields, sort order, periodical
 * kind and time span. Equality and hashing use code, alias and rank only, so the name is ignored
 * when comparing, for example when an adapter looks for the selected entry.
 */
package app.filter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.util.AppUtils;
import app.util2.DensityUtils;

public class FilterModel implements Serializable {
    /**
     * Arrays.asList lists are fixed-size, so adding or removing entries throws
     * UnsupportedOperationException, though set still works.
     */
    public static final List<FilterModel> subjectFilters = Arrays.asList(
            new FilterModel("主题", "topic", "主题", 1),
            new FilterModel("篇名", "title", "篇名", 1),
            new FilterModel("全文", "fulltext", "全文", 1),
            new FilterModel("作者", "author", "作者", 1),
            new FilterModel("关键词", "keyword", "关键词", 1),
            new FilterModel("单位", "workunit", "单位", 1),
            new FilterModel("摘要", "summary", "摘要", 1)
    );

    public static final List<FilterModel> sortFilters = Arrays.asList(
            new FilterModel("相关度", "0", "相关度", 1),
            new FilterModel("发表时间", "3", "发表时间", 1),
            new FilterModel("下载频次", "1", "下载频次", 1)
    );

    /**
     * The first entry's code "U,V,T" joins the codes of the next three entries with commas.
     */
    public static final List<FilterModel> periodicalFilters = Arrays.asList(
            new FilterModel("全部", "U,V,T", "期刊", 1),
            new FilterModel("精品文化", "U", "文化", 1),
            new FilterModel("精品文艺", "V", "文艺", 1),
            new FilterModel("精品科普", "T", "科普", 1),
            new FilterModel("精品报纸", "CCND", "报纸", 1)
    );

    /**
     * Codes are "start,end" year pairs built once when the class loads, so a long-running process
     * keeps the year it loaded with. Current year minus 7 through the current year spans eight
     * years inclusive. The last entry's code is empty.
     */
    public static final List<FilterModel> timeFilters = Arrays.asList(
            new FilterModel("全部文献", AppUtils.formatLocale("%d,%d", 1915, DensityUtils.currentYear()), "时间", 1),
            new FilterModel("近八年文献", AppUtils.formatLocale("%d,%d", DensityUtils.currentYear() - 7, DensityUtils.currentYear()), "近八年", 1),
            new FilterModel("近五年文献", AppUtils.formatLocale("%d,%d", DensityUtils.currentYear() - 4, DensityUtils.currentYear()), "近五年", 1),
            new FilterModel("近三年文献", AppUtils.formatLocale("%d,%d", DensityUtils.currentYear() - 2, DensityUtils.currentYear()), "近三年", 1),
            new FilterModel("自定义", "", "自定义", 1)
    );

    private String name;

    private String code;

    private String alias;

    private int rank;

    /**
     * Leaves every field null and rank at 0.
     */
    public FilterModel() {
    }

    public FilterModel(String name, String code, String alias, int rank) {
        this.name = name;
        this.code = code;
        this.alias = alias;
        this.rank = rank;
    }

    public String getAlias() {
        return alias;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || FilterModel.class != obj.getClass()) {
            return false;
        }

        FilterModel temp = (FilterModel) obj;
        // Two models that differ only in name compare equal. hashCode below uses the same three
        // fields, which keeps hash-based collections consistent.
        return this.rank == temp.rank && Objects.equals(this.code, temp.code) && Objects.equals(this.alias, temp.alias);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, alias, rank);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FilterModel(");
        sb.append("name=").append(name).append(", ");
        sb.append("code=").append(code).append(", ");
        sb.append("alias=").append(alias).append(", ");
        sb.append("rank=").append(rank).append(")");
        return sb.toString();
    }
}
