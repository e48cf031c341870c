/*
 * Lists searchable fields, each with a code and a display name; the two are equal for every field
 * except 来源, whose name is 文献来源.
 */
package journal;

/**
 * 搜索字段
 */
public  enum SearchField {

    主题("主题", "主题"),
    篇名("篇名", "篇名"),
    全文("全文", "全文"),
    作者("作者", "作者"),
    单位("单位", "单位"),
    关键词("关键词", "关键词"),
    摘要("摘要", "摘要"),
    来源("来源", "文献来源");

    private String code;
    private String name;

    SearchField(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
