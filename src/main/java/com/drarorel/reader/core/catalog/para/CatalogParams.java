/*
 * Carries the request settings for a catalog query: a code, a 1-based page number, a row count, an
 * optional year, the columns to return and an optional condition. It is filled in through one of
 * three constructors and its setters, and CatalogParamsHelper serializes it to JSON through the
 * getters. equals and hashCode compare all six fields by value, treating two nulls as equal, so
 * instances can be compared or used as keys.
 */
package com.drarorel.reader.core.catalog.para;

import util.StringUtil;

import com.drarorel.reader.utils.params.Column;
import com.drarorel.reader.utils.params.Condition;

import java.util.List;

public class CatalogParams {
    private String code;
    private List<Column> columns;
    private Condition condition;
    /**
     * Page number. The helper always passes 1.
     */
    private int page;
    /**
     * Page size. The helper uses 5 for a preview and Integer.MAX_VALUE to fetch everything in one
     * page.
     */
    private int rows;
    private String year;

    public CatalogParams() {
    }

    /**
     * Lets a subclass refuse equality. equals checks it on the other object so that the comparison
     * stays symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof CatalogParams;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CatalogParams)) {
            return false;
        }
        CatalogParams catalogParams = (CatalogParams) o;
        if (!catalogParams.canEqual(this)) {
            return false;
        }
        String code = getCode();
        String otherCode = catalogParams.getCode();
        if (code != null ? !code.equals(otherCode) : otherCode != null) {
            return false;
        }
        // The primitive fields are compared directly. Only the object fields need the null-aware
        // form used above and below.
        if (getPage() != catalogParams.getPage() || getRows() != catalogParams.getRows()) {
            return false;
        }
        String year = getYear();
        String otherYear = catalogParams.getYear();
        if (year != null ? !year.equals(otherYear) : otherYear != null) {
            return false;
        }
        List<Column> columns = getColumns();
        List<Column> otherColumns = catalogParams.getColumns();
        if (columns != null ? !columns.equals(otherColumns) : otherColumns != null) {
            return false;
        }
        Condition condition = getCondition();
        Condition otherCondition = catalogParams.getCondition();
        // Condition is the last field checked, so its result decides equality once every earlier
        // field has matched.
        if (condition != null) {
            return condition.equals(otherCondition);
        }
        return otherCondition == null;
    }

    public String getCode() {
        return this.code;
    }

    public List<Column> getColumns() {
        return this.columns;
    }

    public Condition getCondition() {
        return this.condition;
    }

    public int getPage() {
        return this.page;
    }

    public int getRows() {
        return this.rows;
    }

    public String getYear() {
        return this.year;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String code = getCode();
        // Each field folds in as result * 59 plus its hash, and a null field contributes 43. For
        // example, with a null code, page 1 and rows 5, the steps are (43 + 59) * 59 = 6018, then
        // 6018 + 1 = 6019, then 6019 * 59 + 5 = 355126. Int overflow simply wraps around.
        int hashCode = (((((code == null ? 43 : code.hashCode()) + 59) * 59) + getPage()) * 59) + getRows();
        String year = getYear();
        // Continuing the example, a null year gives 355126 * 59 + 43 = 20952477.
        int hashCodeWithYear = (hashCode * 59) + (year == null ? 43 : year.hashCode());
        List<Column> columns = getColumns();
        int hashCodeWithColumns = (hashCodeWithYear * 59) + (columns == null ? 43 : columns.hashCode());
        Condition condition = getCondition();
        return (hashCodeWithColumns * 59) + (condition != null ? condition.hashCode() : 43);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override // java.lang.Object
    public String toString() {
        // The output lists fields in constructor order. The lists and the condition are printed
        // with their own toString.
        return StringUtil.newBuilder("CatalogParams(code=").append(getCode()).append(", page=").append(getPage())
                .append(", rows=").append(getRows()).append(", year=").append(getYear()).append(", columns=")
                .append(getColumns()).append(", condition=").append(getCondition()).append(")").toString();
    }

    public CatalogParams(String code, int page, int rows, String year, List<Column> columns, Condition condition) {
        this.code = code;
        this.page = page;
        this.rows = rows;
        this.year = year;
        this.columns = columns;
        this.condition = condition;
    }

    /**
     * year, columns and condition stay null until set later.
     */
    public CatalogParams(String code, int page, int rows) {
        this.code = code;
        this.page = page;
        this.rows = rows;
    }

    /**
     * columns and condition stay null. The helper sets columns right after construction.
     */
    public CatalogParams(String code, int page, int rows, String year) {
        this.code = code;
        this.page = page;
        this.rows = rows;
        this.year = year;
    }
}
