/*
 * format parses the text to a long and cuts it into four-digit groups, working from the highest
 * group down. Each group is written by formatGroup with the place units 十, 百 and 千, then followed
 * by its group word. Zeros between digits or groups become a single 零. The style's arrays are
 * indexed by digit, by place within a group and by group position.
 */
package numeral;

/**
 * Writes a whole number in Chinese numerals, e.g. "3" as 三, "12" as 十二, "105" as 一百零五.
 */
public class ChineseNumberFormatter {

    public enum ChineseStyle {
        ChineseSimplified(new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"},
                new String[]{"", "十", "百", "千"}, new String[]{"", "万", "亿", "万亿"});

        final String[] digits;
        final String[] units;
        final String[] groups;

        ChineseStyle(String[] digits, String[] units, String[] groups) {
            this.digits = digits;
            this.units = units;
            this.groups = groups;
        }

        public static ChineseNumberFormatter getFormatter(ChineseStyle style) {
            return new ChineseNumberFormatter(style);
        }
    }

    public final ChineseStyle style;

    public ChineseNumberFormatter(ChineseStyle style) {
        this.style = style;
    }

    /**
     * Formats the decimal digits of number (an optional minus sign allowed). Groups of four digits
     * take 万 and 亿; inner gaps read 零; a leading 一十 is said 十.
     */
    public String format(String number) {
        // The text is trimmed before parsing; text that is not a whole number throws
        // NumberFormatException.
        long value = Long.parseLong(number.trim());
        // Zero returns 零 before the sign is checked, so "-0" also gives 零.
        if (value == 0) return style.digits[0];
        StringBuilder out = new StringBuilder();
        boolean negative = value < 0;
        if (negative) {
            value = -value;
        }
        String text = Long.toString(value);
        // This is the number of four-digit groups, rounded up: "105" gives (3+3)/4 = 1, and
        // "100005" gives (6+3)/4 = 2.
        int groupCount = (text.length() + 3) / 4;
        boolean pendingZero = false;
        for (int g = groupCount - 1; g >= 0; g--) {
            int group = (int) ((value / pow10(4 * g)) % 10000);
            if (group == 0) {
                // An empty group only marks a pending 零 when something has already been written.
                // Trailing empty groups add nothing: 20000 ends as 二万.
                pendingZero = out.length() > 0;
                continue;
            }
            // A group below 1000 has a zero thousands digit, so it needs a leading 零 after a
            // higher group: 10500 gives 一万 plus 零 plus 五百.
            if (pendingZero || (out.length() > 0 && group < 1000)) out.append(style.digits[0]);
            pendingZero = false;
            out.append(formatGroup(group)).append(style.groups[g]);
        }
        String result = out.toString();
        // Only a leading 一十 is shortened. 12 becomes 十二 and 100005 becomes 十万零五, while 112 stays
        // 一百一十二.
        if (result.startsWith("一十")) result = result.substring(1);
        if (negative) result = "负" + result;
        return result;
    }

    private String formatGroup(int group) {
        StringBuilder out = new StringBuilder();
        boolean zero = false;
        for (int u = 3; u >= 0; u--) {
            int digit = (int) (group / pow10(u) % 10);
            if (digit == 0) {
                // The zero flag is set only after a digit has been written, so leading zeros in a
                // group are not read. A trailing zero sets the flag but nothing follows it: 105
                // gives 一百零五, and 50 gives 五十.
                zero = out.length() > 0;
            } else {
                if (zero) out.append(style.digits[0]);
                zero = false;
                out.append(style.digits[digit]).append(style.units[u]);
            }
        }
        return out.toString();
    }

    /**
     * Computes 10 to the power n by repeated multiplication in a long. Here n is at most 4 ×
     * (groupCount − 1).
     */
    private static long pow10(int n) {
        long result = 1;
        for (int i = 0; i < n; i++) result *= 10;
        return result;
    }
}
