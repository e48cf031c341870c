/*
 * Carries a user's profile data, four strings and four ints, with value equality over all eight
 * fields. It is filled through setters after the no-argument constructor, or all at once through
 * the eight-argument one; nothing here validates the values, so counts may be zero or negative.
 */
package com.drarorel.reader.bean.COR;

public class COR0002 {

    //用户userid
    private String UserId;
    //用户头像地址
    private String Avatar;
    //用户昵称
    private String NickName;
    //用户职业
    private String Profession;
    //用户类型
    private int UserType;
    //粉丝数
    private int FansCount;
    //语料数
    private int CorpusCount;
    //关注数
    private int ConcernCount;
    /**
     * Each setter stores the value as given, and each getter returns the stored reference or value
     * unchanged.
     */
    public void setUserId(String UserId) { this.UserId = UserId; }                          public String getUserId() { return this.UserId; }
    public void setAvatar(String Avatar) { this.Avatar = Avatar;}                           public String getAvatar() { return this.Avatar; }
    public void setNickName(String NickName) { this.NickName = NickName; }                  public String getNickName() { return this.NickName; }
    public void setProfession(String Profession) { this.Profession = Profession; }          public String getProfession() { return this.Profession; }
    public void setUserType(int UserType) { this.UserType = UserType;}                      public int getUserType() { return this.UserType; }
    public void setFansCount(int FansCount) { this.FansCount = FansCount; }                 public int getFansCount() { return this.FansCount; }
    public void setCorpusCount(int CorpusCount) { this.CorpusCount = CorpusCount; }         public int getCorpusCount() { return this.CorpusCount; }
    public void setConcernCount(int ConcernCount) { this.ConcernCount = ConcernCount; }     public int getConcernCount() { return this.ConcernCount; }

    /**
     * The strings start null and the four ints start at 0.
     */
    public COR0002() { }

    /**
     * The four ints follow the four strings in this order: UserType, FansCount, CorpusCount,
     * ConcernCount; mixing up the int arguments still compiles.
     */
    public COR0002(String UserId, String Avatar, String NickName, String Profession, int UserType, int FansCount, int CorpusCount, int ConcernCount) {
        this.UserId = UserId;
        this.Avatar = Avatar;
        this.NickName = NickName;
        this.Profession = Profession;
        this.UserType = UserType;
        this.FansCount = FansCount;
        this.CorpusCount = CorpusCount;
        this.ConcernCount = ConcernCount;
    }

    /**
     * Overriding this in a subclass lets it decline equality with a plain COR0002, which keeps
     * equals symmetric.
     */
    public boolean canEqual(Object other) { return other instanceof COR0002; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof COR0002)) return false;
        final COR0002 other = (COR0002) o;
        // Called on the other object, so the subclass side of a comparison gets a say.
        if (!other.canEqual(this)) return false;
        final Object this$UserId = this.getUserId();
        final Object other$UserId = other.getUserId();
        // The string fields compare null-safely, and two nulls count as equal.
        if (this$UserId == null ? other$UserId != null : !this$UserId.equals(other$UserId)) return false;
        final Object this$Avatar = this.getAvatar();
        final Object other$Avatar = other.getAvatar();
        if (this$Avatar == null ? other$Avatar != null : !this$Avatar.equals(other$Avatar)) return false;
        final Object this$NickName = this.getNickName();
        final Object other$NickName = other.getNickName();
        if (this$NickName == null ? other$NickName != null : !this$NickName.equals(other$NickName)) return false;
        final Object this$Profession = this.getProfession();
        final Object other$Profession = other.getProfession();
        if (this$Profession == null ? other$Profession != null : !this$Profession.equals(other$Profession)) return false;
        // The int fields compare directly with !=, so a count of 0 and a count that was never set
        // cannot be told apart.
        if (this.getUserType() != other.getUserType()) return false;
        if (this.getFansCount() != other.getFansCount()) return false;
        if (this.getCorpusCount() != other.getCorpusCount()) return false;
        if (this.getConcernCount() != other.getConcernCount()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // No superclass state is mixed in, so the seed is the constant 1.
        int result = 1;
        final Object $UserId = this.getUserId();
        // With a null UserId the first step gives 1*59+43 = 102; each later field multiplies the
        // running value by 59 before adding its own hash, and int overflow wraps.
        result = result * PRIME + ($UserId == null ? 43 : $UserId.hashCode());
        final Object $Avatar = this.getAvatar();
        result = result * PRIME + ($Avatar == null ? 43 : $Avatar.hashCode());
        final Object $NickName = this.getNickName();
        result = result * PRIME + ($NickName == null ? 43 : $NickName.hashCode());
        final Object $Profession = this.getProfession();
        result = result * PRIME + ($Profession == null ? 43 : $Profession.hashCode());
        // Int fields are added as their raw value and need no null substitute.
        result = result * PRIME + this.getUserType();
        result = result * PRIME + this.getFansCount();
        result = result * PRIME + this.getCorpusCount();
        result = result * PRIME + this.getConcernCount();
        return result;
    }

    @Override
    public String toString() {
        // Lists all eight fields by name; null strings print as null.
        return "COR0002(UserId=" + this.getUserId() + ", Avatar=" + this.getAvatar() + ", NickName=" + this.getNickName() + ", Profession=" + this.getProfession() + ", UserType=" + this.getUserType() + ", FansCount=" + this.getFansCount() + ", CorpusCount=" + this.getCorpusCount() + ", ConcernCount=" + this.getConcernCount() + ")";
    }
}
