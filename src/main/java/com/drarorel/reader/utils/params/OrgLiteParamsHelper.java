/*
 * Builds the JSON parameter string for a lite listing by subject and code. newParams creates an
 * OrgLiteParams and attaches a fixed list of 24 columns, and getParams serializes it with
 * fastjson. Because the holder's fields are private, the JSON is produced from its getters.
 */
package com.drarorel.reader.utils.params;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class OrgLiteParamsHelper {
    /**
     * Nested-class access rules let this method call the private constructor and set the private
     * columns field directly.
     */
    private static OrgLiteParams newParams(String subject, String code, int page, int rows) {
        OrgLiteParams params = new OrgLiteParams(subject, code, page, rows);
        // Columns serialize in insertion order because ArrayList keeps it; only Abstracts and
        // FullText get a nonzero limit, 150 here versus 300 in ParamsHelper.
        params.columns = new ArrayList<>();
        params.columns.add(new Column("文件名", "Code", 0));
        params.columns.add(new Column("题名", "Name", 0));
        params.columns.add(new Column("来源数据库", "Source", 0));
        params.columns.add(new Column("作者", "Author", 0));
        params.columns.add(new Column("中文刊名", "Periodical", 0));
        params.columns.add(new Column("拼音刊名", "PeriodicalCode", 0));
        params.columns.add(new Column("期", "Period", 0));
        params.columns.add(new Column("发表时间", "PublishDate", 0));
        params.columns.add(new Column("年", "Year", 0));
        params.columns.add(new Column("摘要", "Abstracts", 150));
        params.columns.add(new Column("全文", "FullText", 150));
        params.columns.add(new Column("下载频次", "DownloadCount", 0));
        params.columns.add(new Column("被引频次", "RefCount", 0));
        params.columns.add(new Column("SCI收录刊", "Sci", 0));
        params.columns.add(new Column("EI收录刊", "Ei", 0));
        params.columns.add(new Column("核心期刊", "Core", 0));
        params.columns.add(new Column("优先出版", "Priority", 0));
        params.columns.add(new Column("CSSCI期刊", "Cssci", 0));
        params.columns.add(new Column("标识", "Identity", 0));
        params.columns.add(new Column("CSCD期刊", "Cscd", 0));
        params.columns.add(new Column("学位授予单位", "Institutions", 0));
        params.columns.add(new Column("报纸中文名", "Newspaper", 0));
        params.columns.add(new Column("会议录名称", "Conference", 0));
        params.columns.add(new Column("文献状态", "ArticleStatus", 0));
        return params;
    }

    /**
     * Each call builds a fresh OrgLiteParams, so no state is shared between calls; page and rows
     * pass through without range checks.
     */
    public static String getParams(String subject, String code, int page, int rows) {
        return JSON.toJSONString(newParams(subject, code, page, rows));
    }

    /**
     * Request holder whose private constructor keeps creation inside OrgLiteParamsHelper; the
     * public setters still allow changes after construction.
     */
    public static class OrgLiteParams {
        private String subject;
        private String code;
        private List<Column> columns;
        private int page, rows;

        public String getCode() {
            return code;
        }

        public List<Column> getColumns() {
            return columns;
        }

        public int getPage() {
            return page;
        }

        public int getRows() {
            return rows;
        }

        public String getSubject() {
            return subject;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setColumns(List<Column> columns) {
            this.columns = columns;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * Leaves columns null; newParams fills them right after construction.
         */
        private OrgLiteParams(String subject, String code, int page, int rows) {
            this.subject = subject;
            this.code = code;
            this.page = page;
            this.rows = rows;
        }
    }
}
