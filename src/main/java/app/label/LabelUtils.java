/*
 * Text helpers for book listings: stripHtml flattens HTML descriptions to plain text, and the two
 * label methods pick one display label from sale and label flags. MarkBean carries those flags,
 * with their time windows, into getLabel.
 */
package app.label;

import android.text.Html;

import lombok.Data;
import util.StringUtil;
import app.util.AppUtils;

public class LabelUtils {

    /**
     * Removes every space, including U+3000, tabs and &nbsp;. Line breaks and p/div tags become
     * <br/>, and runs of <br/> collapse to one. For example, "a\n\n<p>b</p>" becomes
     * "a<br/>b<br/>", which renders and trims to "a\nb". On an exception the input comes back
     * unchanged.
     */
    public static String stripHtml(String htmlStr) {
        try {
            String text = StringUtil.replaceAny(htmlStr, new String[]{" ", "\u3000", "\t", "&nbsp;"}, "");
            text = StringUtil.replaceAny(text, new String[]{"\r\n", "\n", "\r", "<p>", "</p>", "<div>", "</div>"}, "<br/>");
            return Html.fromHtml(text.replaceAll("(<br/>)\\1+", "$1")).toString().trim();
        } catch (Exception e) {
            // ignore
        }
        return htmlStr;
    }

    /**
     * Picks the first matching label in a fixed order: a free flag valid for its time window, then
     * a sale flag valid for its window, then appLabel "2", then appLabel "1", otherwise "". A book
     * free within its window that also has appLabel "2" gets the free label.
     */
    public static String getLabel(MarkBean meta) {
        String free = meta.getIsFree();
        String freeStartTime = meta.getFreeStartTime();
        String freeEndTime = meta.getFreeEndTime();
        String mSale = meta.getIsAppSale();
        String saleStartTime = meta.getAppSaleStartTime();
        String saleEndTime = meta.getAppSaleEndTime();
        String appLabel = meta.getAppLabel();
        if (AppUtils.isWithinValidity(free, freeStartTime, freeEndTime)) return "限免";
        else if (AppUtils.isWithinValidity(mSale, saleStartTime, saleEndTime)) return "特惠";
        else if (!AppUtils.isBlank(appLabel) && "2".equals(appLabel)) return "热读";
        else if (!AppUtils.isBlank(appLabel) && "1".equals(appLabel)) return "新上";
        else return "";
    }

    @Data
    public static class MarkBean {
        public String isFree;
        public String freeStartTime;
        public String freeEndTime;
        public String isAppSale;
        public String appSaleStartTime;
        public String appSaleEndTime;
        public String appLabel;

        @Override
        public String toString() {
            return "ZalsaNixUtils.MarkBean(isFree=" + isFree + ", freeStartTime=" + freeStartTime
                    + ", freeEndTime=" + freeEndTime + ", isAppSale=" + isAppSale + ", appSaleStartTime="
                    + appSaleStartTime + ", appSaleEndTime=" + appSaleEndTime + ", appLabel=" + appLabel + ")";
        }
    }

    /**
     * Same order as getLabel, but the free and sale flags count only when equal to "1", and no
     * time window is checked.
     */
    public static String getLabelFromFlags(String free, String mSale, String appLabel) {
        if (!AppUtils.isBlank(free) && "1".equals(free)) return "限免";
        else if (!AppUtils.isBlank(mSale) && "1".equals(mSale)) return "特惠";
        else if (!AppUtils.isBlank(appLabel) && "2".equals(appLabel)) return "热读";
        else if (!AppUtils.isBlank(appLabel) && "1".equals(appLabel)) return "新上";
        else return "";
    }

}
