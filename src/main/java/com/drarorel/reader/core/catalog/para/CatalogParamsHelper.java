/*
 * Builds the JSON request bodies for catalog queries and logs each one before returning it. Each
 * public method creates a CatalogParams with the same five result columns and differs only in
 * paging and year. The full list asks for every row of page 1, optionally filtered by year. The
 * preview asks for the first five rows.
 */
package com.drarorel.reader.core.catalog.para;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.utils.params.Column;

import java.util.ArrayList;

import log.Logger2;

import app.util.AppUtils;

public class CatalogParamsHelper {

    public static String getNetFirstParams(String code, String year) {
        String json = JSON.toJSONString(newNetFirstParams(code, year));
        Logger2.log(json);
        return json;
    }

    public static String getParams(String code) {
        String json = JSON.toJSONString(newParams(code));
        Logger2.log(json);
        return json;
    }

    private static CatalogParams newNetFirstParams(String code, String year) {
        CatalogParams catalogParams;
        // A blank year or the literal "全部文章" both mean no year filter, so year is left null.
        if (AppUtils.isBlank(year) || "全部文章".equals(year)) {
            // Integer.MAX_VALUE as the row count puts every matching record on page 1.
            catalogParams = new CatalogParams(code, 1, Integer.MAX_VALUE);
        } else {
            catalogParams = new CatalogParams(code, 1, Integer.MAX_VALUE, year);
        }
        ArrayList<Column> columns = new ArrayList<>();
        // Each Column pairs a display label with a field name, in the order of title, author, file
        // name, publish date and status. This is the same order as in newParams.
        columns.add(new Column("篇名", "Title", 0));
        columns.add(new Column("作者", "Author", 0));
        columns.add(new Column("文件名", "FileName", 0));
        columns.add(new Column("发表时间", "PublishDate", 0));
        columns.add(new Column("文献状态", "Status", 0));
        catalogParams.setColumns(columns);
        return catalogParams;
    }

    private static CatalogParams newParams(String code) {
        // Only the first five records are requested.
        CatalogParams catalogParams = new CatalogParams(code, 1, 5);
        ArrayList<Column> columns = new ArrayList<>();
        columns.add(new Column("篇名", "Title", 0));
        columns.add(new Column("作者", "Author", 0));
        columns.add(new Column("文件名", "FileName", 0));
        columns.add(new Column("发表时间", "PublishDate", 0));
        columns.add(new Column("文献状态", "Status", 0));
        catalogParams.setColumns(columns);
        return catalogParams;
    }
}
