/*
 * Plain value holder for six fields, an int ID and Type plus four strings, with getters, setters,
 * a full constructor and value-based equals, hashCode and toString. equals and hashCode read the
 * same six fields in the same order. Two instances that compare equal therefore always hash alike,
 * and they can serve as set members or map keys while their fields stay unchanged.
 */
package com.drarorel.reader.bean.DHI;

public class DHI0101 {
    private int ID;
    private int Type;
    private String Title;
    private String Summary;
    private String TargetUrl;
    private String TargetOther;

    public int getID() {
        return this.ID;
    }

    public int getType() {
        return this.Type;
    }

    public String getTitle() {
        return this.Title;
    }

    public String getSummary() {
        return this.Summary;
    }

    public String getTargetUrl() {
        return this.TargetUrl;
    }

    public String getTargetOther() {
        return this.TargetOther;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public void setSummary(String summary) {
        this.Summary = summary;
    }

    public void setTargetUrl(String targetUrl) {
        this.TargetUrl = targetUrl;
    }

    public void setTargetOther(String targetOther) {
        this.TargetOther = targetOther;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits first. A null argument or one of another type fails the
        // instanceof test and returns false.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DHI0101)) {
            return false;
        }
        DHI0101 dhi0101 = (DHI0101) obj;
        // canEqual is asked of the other object, so a subclass that overrides it can refuse
        // equality from either side and keep the relation symmetric. The ints are compared before
        // any string.
        if (!dhi0101.canEqual(this) || getID() != dhi0101.getID() || getType() != dhi0101.getType()) {
            return false;
        }
        String title = getTitle();
        String title2 = dhi0101.getTitle();
        // Each string pair is compared null-safely: two nulls match, while a null against text
        // does not.
        if (title != null ? title.equals(title2) : title2 == null) {
            String summary = getSummary();
            String summary2 = dhi0101.getSummary();
            if (summary != null ? summary.equals(summary2) : summary2 == null) {
                String targetUrl = getTargetUrl();
                String targetUrl2 = dhi0101.getTargetUrl();
                if (targetUrl != null ? targetUrl.equals(targetUrl2) : targetUrl2 == null) {
                    String targetOther = getTargetOther();
                    String targetOther2 = dhi0101.getTargetOther();
                    if (targetOther == null) {
                        if (targetOther2 == null) {
                            return true;
                        }
                    } else if (targetOther.equals(targetOther2)) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Returns true for any DHI0101 or subclass instance. equals consults it on its argument.
     */
    public boolean canEqual(Object obj) {
        return obj instanceof DHI0101;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the next field, using 43 for a null string. For ID
        // 1, Type 2 and all strings null, the running values are 3542, 209021, 12332282 and
        // 727604681. The fifth multiply then wraps past the int range to -20996781, which gives
        // -20996738.
        int type = ((getID() + 59) * 59) + getType();
        String title = getTitle();
        // Used when TargetOther is null. It is replaced by the string's hashCode below.
        int targetOtherHash = 43;
        int hashCode = (type * 59) + (title == null ? 43 : title.hashCode());
        String summary = getSummary();
        int hashCode2 = (hashCode * 59) + (summary == null ? 43 : summary.hashCode());
        String targetUrl = getTargetUrl();
        int hashCode3 = (hashCode2 * 59) + (targetUrl == null ? 43 : targetUrl.hashCode());
        String targetOther = getTargetOther();
        int result = hashCode3 * 59;
        if (targetOther != null) {
            targetOtherHash = targetOther.hashCode();
        }
        return result + targetOtherHash;
    }

    @Override
    public String toString() {
        return "DHI0101(ID=" + getID() + ", Type=" + getType() + ", Title=" + getTitle() + ", Summary=" + getSummary() + ", TargetUrl=" + getTargetUrl() + ", TargetOther=" + getTargetOther() + ")";
    }

    public DHI0101() {
    }

    /**
     * Arguments follow field order: id, type, title, summary, targetUrl, targetOther.
     */
    public DHI0101(int id, int type, String title, String summary, String targetUrl, String targetOther) {
        this.ID = id;
        this.Type = type;
        this.Title = title;
        this.Summary = summary;
        this.TargetUrl = targetUrl;
        this.TargetOther = targetOther;
    }
}
