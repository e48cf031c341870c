/*
 * A static lookup from Chinese author field labels to English mapper names, filled once when the
 * class loads.
 */
package app.fieldmap;

import java.util.HashMap;

public class AuthorFieldMap {
    /**
     * Public and shared by all callers; a lookup by an unknown label returns null.
     */
    public static final HashMap<String, String> authorFields = new HashMap<>();

    static {
        authorFields.put("学者", "Name");
        authorFields.put("学者代码", "Code");
        authorFields.put("学者单位", "workUnit");
        authorFields.put("学者职称", "Professional");
        authorFields.put("学者机构代码", "workUnitCode");
        authorFields.put("研究领域", "ResearchArea");
        authorFields.put("被引频次", "Citations");
        authorFields.put("下载频次", "DownloadCount");
        authorFields.put("荣获资助", "Awarded");
        authorFields.put("学者关键词", "FocusArea");
    }
}
