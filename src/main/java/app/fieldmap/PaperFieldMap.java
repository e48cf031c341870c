/*
 * Builds the JSON text of an export request: a database name, a filename, an Epub flag set to
 * true, and a Columns array with one name/mapper object per entry of a field map. Two static maps
 * pairing Chinese field labels with English mapper names are filled once at class load.
 * buildExportRequest picks one of them by database name, then logs and returns the request string.
 * The two maps hold the same 38 pairs except for the key that maps to AuthorCode.
 */
package app.fieldmap;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import log.Logger2;

public class PaperFieldMap {
    /**
     * Default column set, used for every database other than ccndtotal, including a null database;
     * its author-code key is 新作者代码.
     */
    public static final HashMap<String, String> paperFields = new HashMap<>();
    /**
     * Column set for ccndtotal; it uses 机构作者代码 as the author-code key and keeps every other pair.
     */
    public static final HashMap<String, String> paperFieldsAlt = new HashMap<>();

    static {
        // Both maps are filled in this static block, so they are complete before
        // buildExportRequest first runs.
        paperFields.put("文件名", "FileName");
        paperFields.put("题名", "Title");
        paperFields.put("页", "Page");
        paperFields.put("作者", "AuthorName");
        paperFields.put("新作者代码", "AuthorCode");
        paperFields.put("摘要", "Summary");
        paperFields.put("机构", "OrganizationName");
        paperFields.put("机构代码", "OrganizationCode");
        paperFields.put("全文", "FullText");
        paperFields.put("中文刊名", "JournalName");
        paperFields.put("拼音刊名", "JournalCode");
        paperFields.put("年", "Year");
        paperFields.put("期", "Period");
        paperFields.put("专辑代码", "AlbumCode");
        paperFields.put("专题代码", "Category");
        paperFields.put("专题子栏目代码", "AlbumSubCode");
        paperFields.put("来源数据库", "Source");
        paperFields.put("发表时间", "PubTime");
        paperFields.put("关键词", "KeyWord");
        paperFields.put("学位授予单位", "DegreeUnit");
        paperFields.put("学位授予单位代码", "DegreeUnitCode");
        paperFields.put("正文快照", "Snapshot");
        paperFields.put("报纸中文名", "NewspaperName");
        paperFields.put("报纸拼音名", "NewspaperSpell");
        paperFields.put("被引频次", "Quote");
        paperFields.put("下载频次", "DownLoadCount");
        paperFields.put("文件大小", "FileSize");
        paperFields.put("文章位置", "ArticleLocator");
        paperFields.put("栏目", "Column");
        paperFields.put("第一导师", "FirstMentor");
        paperFields.put("导师", "Mentor");
        paperFields.put("导师代码", "MentorCode");
        paperFields.put("会议录名称", "ConferenceName");
        paperFields.put("FILETYPE", "FileType");
        paperFields.put("标识", "Identity");
        paperFields.put("文献状态", "Status");
        paperFields.put("小标题", "Catalog");
        paperFields.put("TABLENAME", "TableName");

        paperFieldsAlt.put("文件名", "FileName");
        paperFieldsAlt.put("题名", "Title");
        paperFieldsAlt.put("页", "Page");
        paperFieldsAlt.put("作者", "AuthorName");
        paperFieldsAlt.put("机构作者代码", "AuthorCode");
        paperFieldsAlt.put("摘要", "Summary");
        paperFieldsAlt.put("机构", "OrganizationName");
        paperFieldsAlt.put("机构代码", "OrganizationCode");
        paperFieldsAlt.put("全文", "FullText");
        paperFieldsAlt.put("中文刊名", "JournalName");
        paperFieldsAlt.put("拼音刊名", "JournalCode");
        paperFieldsAlt.put("年", "Year");
        paperFieldsAlt.put("期", "Period");
        paperFieldsAlt.put("专辑代码", "AlbumCode");
        paperFieldsAlt.put("专题代码", "Category");
        paperFieldsAlt.put("专题子栏目代码", "AlbumSubCode");
        paperFieldsAlt.put("来源数据库", "Source");
        paperFieldsAlt.put("发表时间", "PubTime");
        paperFieldsAlt.put("关键词", "KeyWord");
        paperFieldsAlt.put("学位授予单位", "DegreeUnit");
        paperFieldsAlt.put("学位授予单位代码", "DegreeUnitCode");
        paperFieldsAlt.put("正文快照", "Snapshot");
        paperFieldsAlt.put("报纸中文名", "NewspaperName");
        paperFieldsAlt.put("报纸拼音名", "NewspaperSpell");
        paperFieldsAlt.put("被引频次", "Quote");
        paperFieldsAlt.put("下载频次", "DownLoadCount");
        paperFieldsAlt.put("文件大小", "FileSize");
        paperFieldsAlt.put("文章位置", "ArticleLocator");
        paperFieldsAlt.put("栏目", "Column");
        paperFieldsAlt.put("第一导师", "FirstMentor");
        paperFieldsAlt.put("导师", "Mentor");
        paperFieldsAlt.put("导师代码", "MentorCode");
        paperFieldsAlt.put("会议录名称", "ConferenceName");
        paperFieldsAlt.put("FILETYPE", "FileType");
        paperFieldsAlt.put("标识", "Identity");
        paperFieldsAlt.put("文献状态", "Status");
        paperFieldsAlt.put("小标题", "Catalog");
        paperFieldsAlt.put("TABLENAME", "TableName");
    }

    /**
     * Returns the request as a JSON string; for example buildExportRequest("x", "A1") gives
     * database x, filename A1, Epub true and 38 columns from paperFields, with the 全文 column
     * carrying limit 500.
     */
    public static String buildExportRequest(String database, String filename) {
        JSONObject request = new JSONObject();
        request.put("database", database);
        request.put("filename", filename);
        request.put("Epub", true);
        JSONArray columns = new JSONArray();

        // The ccndtotal database uses its own column set and no full-text limit
        boolean isAlt = "ccndtotal".equals(database);
        // A null database takes the default branch, because equals is called on the literal, not
        // on the argument.
        HashMap<String, String> map = isAlt ? paperFieldsAlt : paperFields;

        // HashMap iteration order is unspecified, so the Columns array does not follow the order
        // of the put calls and may differ between JVM implementations.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            JSONObject item = new JSONObject();
            item.put("name", entry.getKey());
            item.put("mapper", entry.getValue());
            // Only one column, 全文 in the default map, gains a limit key; every other item holds
            // just name and mapper.
            if (!isAlt && "全文".equals(entry.getKey())) {
                item.put("limit", 500);
            }
            columns.add(item);
        }
        // Columns is attached after the loop, so the array is complete when the request is
        // serialized.
        request.put("Columns", columns);
        // The same serialized text is passed to Logger2.log and then returned, since toString runs
        // twice on an unchanged object.
        Logger2.log(request.toString());
        return request.toString();
    }
}
