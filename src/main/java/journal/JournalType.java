/*
 * Classifies a publication type string into one of seven categories, each holding a one-letter
 * code and a display name that parseType matches against.
 */
package journal;

import android.text.TextUtils;

/**
 * 期刊类别
 */
public enum JournalType {

    期刊("J", "期刊"),
    辑刊("J", "辑刊"),
    报纸("N", "报纸"),
    会议("C", "会议"),
    博士("D", "博士"),
    硕士("J", "硕士"),
    /**
     * 期刊, 辑刊 and 硕士 all carry code "J", so the code alone does not tell them apart.
     */
    未知("U", "未知");

    private String code;
    private String name;

    JournalType(String type, String name) {
        this.code = type;
        this.name = name;
    }

    public static JournalType parseType(String t) {
        // Names are tested in declaration order and the first one contained wins: "会议论文" returns
        // 会议, text holding both 期刊 and 报纸 returns 期刊, and null, empty or unmatched text returns
        // 未知.
        if (!TextUtils.isEmpty(t)) {
            if (t.contains(JournalType.期刊.getName())) {
                return JournalType.期刊;
            } else if (t.contains(JournalType.辑刊.getName())) {
                return JournalType.辑刊;
            } else if (t.contains(JournalType.报纸.getName())) {
                return JournalType.报纸;
            } else if (t.contains(JournalType.会议.getName())) {
                return JournalType.会议;
            } else if (t.contains(JournalType.博士.getName())) {
                return JournalType.博士;
            } else if (t.contains(JournalType.硕士.getName())) {
                return JournalType.硕士;
            }
        }
        return JournalType.未知;
    }

    public String getName() {
        return name;
    }

}
