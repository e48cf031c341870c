/*
 * Carries the server's reply to an order request. It holds amounts and balances, fields named
 * Sign, Noncestr, Prepayid, Timestamp and AlipayString, the content file details in EpubInfo, an
 * error code and message, and the cards that can be applied. Callers check hasUsableCards before
 * initCard, get the AllCards tip from initNotice, and turn a failed reply into an ApiError with
 * toError. Card converts itself to a PAY0300 message field by field. Amounts are boxed Double and
 * may be null, while the int and boolean fields default to 0 and false.
 */
package com.drarorel.reader.core.pay.trunk.bean;

import androidx.annotation.Keep;

import com.drarorel.reader.bean.PAY.PAY0300;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class OrderResult implements Serializable {

    private String external;
    private String Timestamp;
    /**
     * A primitive int, so a code that was never set reads as 0. toError passes it on together with
     * ErrorMessage.
     */
    private int ErrorCode;
    /**
     * The Double fields in this class are boxed and start as null. Unboxing one that was never
     * set, for example assigning getPrice() to a double, throws NullPointerException.
     */
    private Double OriginaliPrice;
    private String TransactionCode;
    private String Noncestr;
    private int SavePrice;
    private boolean HasRight;
    private EpubInfo Epub;
    private Double PagePrice;
    private String ErrorMessage;
    private String Sign;
    private Double Price;
    private Double Discount;
    private String CallBackToken;
    private int PageCount;
    private String Prepayid;
    private Double ConformMoney;
    private Double ZhuanYe;
    private Double Ticket;
    private Double Balance;
    private String ArticleStatus;
    private String EndDate;
    private String BeginDate;
    private String PeriodCount;
    private String AlipayString;
    private AllCards AllCards;
    /**
     * Read through isFree and isVipMemberDiscount; like HasRight, they are false unless set.
     */
    private boolean free;
    private boolean vipMemberDiscount;
    private Tips Tips;
    /**
     * May be null or empty. hasUsableCards tests both cases, and initCard relies on that test
     * having passed.
     */
    private ArrayList<UserCard> ApplicabilityCards;

    public OrderResult() {
    }

    /**
     * Content file details. equals and hashCode both cover all six string fields, so two instances
     * holding the same values are equal and hash alike, for example as map keys.
     */
    public static class EpubInfo implements Serializable {
        private String FileName;
        private String Domain;
        private String Title;
        private String EncryptString;
        private String DbCode;
        private String IsPrior;

        /**
         * Compares field by field in declaration order and returns false at the first mismatch.
         * Two nulls count as equal; a null on only one side counts as different.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof EpubInfo)) return false;
            final EpubInfo other = (EpubInfo) o;
            final Object this$FileName = this.FileName;
            final Object other$FileName = other.FileName;
            if (this$FileName == null ? other$FileName != null : !this$FileName.equals(other$FileName)) return false;
            final Object this$Domain = this.Domain;
            final Object other$Domain = other.Domain;
            if (this$Domain == null ? other$Domain != null : !this$Domain.equals(other$Domain)) return false;
            final Object this$Title = this.Title;
            final Object other$Title = other.Title;
            if (this$Title == null ? other$Title != null : !this$Title.equals(other$Title)) return false;
            final Object this$EncryptString = this.EncryptString;
            final Object other$EncryptString = other.EncryptString;
            if (this$EncryptString == null ? other$EncryptString != null : !this$EncryptString.equals(other$EncryptString)) return false;
            final Object this$DbCode = this.DbCode;
            final Object other$DbCode = other.DbCode;
            if (this$DbCode == null ? other$DbCode != null : !this$DbCode.equals(other$DbCode)) return false;
            final Object this$IsPrior = this.IsPrior;
            final Object other$IsPrior = other.IsPrior;
            if (this$IsPrior == null ? other$IsPrior != null : !this$IsPrior.equals(other$IsPrior)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Folds each field in as result*59 plus that field's hash, using 43 for a null field.
            // With FileName and Domain both null, the first two steps give 1*59+43=102 and then
            // 102*59+43=6061. Larger values wrap around as int arithmetic does. Any field added to
            // equals must be added here too, or equal objects could hash differently.
            final int PRIME = 59;
            int result = 1;
            final Object $FileName = this.FileName;
            result = result * PRIME + ($FileName == null ? 43 : $FileName.hashCode());
            final Object $Domain = this.Domain;
            result = result * PRIME + ($Domain == null ? 43 : $Domain.hashCode());
            final Object $Title = this.Title;
            result = result * PRIME + ($Title == null ? 43 : $Title.hashCode());
            final Object $EncryptString = this.EncryptString;
            result = result * PRIME + ($EncryptString == null ? 43 : $EncryptString.hashCode());
            final Object $DbCode = this.DbCode;
            result = result * PRIME + ($DbCode == null ? 43 : $DbCode.hashCode());
            final Object $IsPrior = this.IsPrior;
            result = result * PRIME + ($IsPrior == null ? 43 : $IsPrior.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "OrderResult.Epub(FileName=" + this.FileName + ", Domain=" + this.Domain + ", Title=" + this.Title + ", EncryptString=" + this.EncryptString + ", DbCode=" + this.DbCode + ", IsPrior=" + this.IsPrior + ")";
        }
    }

    /**
     * Title and message pair, read through getTitle and getMsg. Both stay null unless set through
     * a setter or the two-argument constructor.
     */
    @Keep
    public static class Tips {
        private String title;
        private String msg;

        public String getMsg() {
            return msg;
        }

        public String getTitle() {
            return title;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Tips() {
        }

        public Tips(String title, String msg) {
            this.title = title;
            this.msg = msg;
        }
    }

    /**
     * Groups two card lists, bs and qu, with a Notice that holds one string under each of the same
     * two names, plus the tip that initNotice returns.
     */
    @Keep
    public static class AllCards {
        private ArrayList<Card> bs;
        private ArrayList<Card> qu;
        private Notice notice;
        private String tip;
        public ArrayList<Card> getBs() {
            return bs;
        }

        public Notice getNotice() {
            return notice;
        }

        public ArrayList<Card> getQu() {
            return qu;
        }

        public String getTip() {
            return tip;
        }

        public void setBs(ArrayList<Card> bs) {
            this.bs = bs;
        }

        public void setNotice(Notice notice) {
            this.notice = notice;
        }

        public void setQu(ArrayList<Card> qu) {
            this.qu = qu;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public AllCards() {
        }

        public AllCards(ArrayList<Card> bs, ArrayList<Card> qu, Notice notice, String tip) {
            this.bs = bs;
            this.qu = qu;
            this.notice = notice;
            this.tip = tip;
        }
    }

    /**
     * One card offer. price and saveMoney are float, unlike the Double amounts in OrderResult;
     * toPAY0300 copies the card into a PAY0300 message.
     */
    @Keep
    public static class Card {

        private int type;
        private String title;
        private String cardTerms;
        private String dlexpire;
        private float price;
        private int totQty;
        private String code;
        private float saveMoney;
        private String description;
        private String subDescription;
        private String tip;

        public String getCardTerms() {
            return cardTerms;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getDlexpire() {
            return dlexpire;
        }

        public float getPrice() {
            return price;
        }

        public float getSaveMoney() {
            return saveMoney;
        }

        public String getSubDescription() {
            return subDescription;
        }

        public String getTip() {
            return tip;
        }

        public String getTitle() {
            return title;
        }

        public int getTotQty() {
            return totQty;
        }

        public int getType() {
            return type;
        }

        public void setCardTerms(String cardTerms) {
            this.cardTerms = cardTerms;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDlexpire(String dlexpire) {
            this.dlexpire = dlexpire;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setSaveMoney(float saveMoney) {
            this.saveMoney = saveMoney;
        }

        public void setSubDescription(String subDescription) {
            this.subDescription = subDescription;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotQty(int totQty) {
            this.totQty = totQty;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Card() {
        }

        public Card(int type, String title, String cardTerms, String dlexpire, float price, int totQty, String code, float saveMoney, String description, String subDescription, String tip) {
            this.type = type;
            this.title = title;
            this.cardTerms = cardTerms;
            this.dlexpire = dlexpire;
            this.price = price;
            this.totQty = totQty;
            this.code = code;
            this.saveMoney = saveMoney;
            this.description = description;
            this.subDescription = subDescription;
            this.tip = tip;
        }

        /**
         * Builds a new PAY0300 and copies all eleven fields through its setters, so the caller
         * gets a separate message object rather than this card.
         */
        public PAY0300 toPAY0300() {
            PAY0300 message = new PAY0300();
            message.setType(type);
            message.setTitle(title);
            message.setCardTerms(cardTerms);
            message.setDlexpire(dlexpire);
            message.setPrice(price);
            message.setTotQty(totQty);
            message.setCode(code);
            message.setSaveMoney(saveMoney);
            message.setDescription(description);
            message.setSubDescription(subDescription);
            message.setTip(tip);
            return message;
        }
    }

    /**
     * Holds one text for each card list name, bs and qu, matching the two lists in AllCards.
     */
    @Keep
    public static class Notice {
        private String bs;
        private String qu;

        public String getBs() {
            return bs;
        }

        public String getQu() {
            return qu;
        }

        public void setBs(String bs) {
            this.bs = bs;
        }

        public void setQu(String qu) {
            this.qu = qu;
        }

        public Notice() {
        }

        public Notice(String bs, String qu) {
            this.bs = bs;
            this.qu = qu;
        }
    }

    public boolean isFree() {
        return free;
    }

    public boolean isVipMemberDiscount() {
        return vipMemberDiscount;
    }

    public AllCards getAllCards() {
        return AllCards;
    }

    public void setAllCards(AllCards allCards) {
        AllCards = allCards;
    }

    /**
     * True only when the list is non-null and has at least one entry; a null list and an empty
     * list both give false.
     */
    public boolean hasUsableCards() {
        return null != ApplicabilityCards && ApplicabilityCards.size() > 0;
    }

    public Tips getTips() {
        return Tips;
    }

    /**
     * Precondition: hasUsableCards() must be true. The method returns the first entry without any
     * check, so a null list throws NullPointerException and an empty list throws
     * IndexOutOfBoundsException.
     */
    public UserCard initCard() {
        return ApplicabilityCards.get(0);
    }

    /**
     * Returns "" when AllCards is null, and otherwise its tip. That tip can itself be null, so a
     * caller can still receive null.
     */
    public String initNotice() {
        return (null == AllCards) ? "" : AllCards.getTip();
    }

    public ArrayList<UserCard> getApplicabilityCards() {
        return ApplicabilityCards;
    }

    public String getAlipayString() {
        return AlipayString;
    }

    public String getArticleStatus() {
        return ArticleStatus;
    }

    public Double getBalance() {
        return Balance;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public String getCallBackToken() {
        return CallBackToken;
    }

    public Double getConformMoney() {
        return ConformMoney;
    }

    public Double getDiscount() {
        return Discount;
    }

    public String getEndDate() {
        return EndDate;
    }

    public EpubInfo getEpub() {
        return Epub;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getExternal() {
        return external;
    }

    public String getNoncestr() {
        return Noncestr;
    }

    public Double getOriginaliPrice() {
        return OriginaliPrice;
    }

    public int getPageCount() {
        return PageCount;
    }

    public Double getPagePrice() {
        return PagePrice;
    }

    public String getPeriodCount() {
        return PeriodCount;
    }

    public String getPrepayid() {
        return Prepayid;
    }

    public Double getPrice() {
        return Price;
    }

    public int getSavePrice() {
        return SavePrice;
    }

    public String getSign() {
        return Sign;
    }

    public Double getTicket() {
        return Ticket;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public String getTransactionCode() {
        return TransactionCode;
    }

    public Double getZhuanYe() {
        return ZhuanYe;
    }

    public boolean isHasRight() {
        return HasRight;
    }

    public void setAlipayString(String alipayString) {
        AlipayString = alipayString;
    }

    public void setApplicabilityCards(ArrayList<UserCard> applicabilityCards) {
        ApplicabilityCards = applicabilityCards;
    }

    public void setArticleStatus(String articleStatus) {
        ArticleStatus = articleStatus;
    }

    public void setBalance(Double balance) {
        Balance = balance;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public void setCallBackToken(String callBackToken) {
        CallBackToken = callBackToken;
    }

    public void setConformMoney(Double conformMoney) {
        ConformMoney = conformMoney;
    }

    public void setDiscount(Double discount) {
        Discount = discount;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setEpub(EpubInfo epub) {
        Epub = epub;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setExternal(String external) {
        this.external = external;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setHasRight(boolean hasRight) {
        HasRight = hasRight;
    }

    public void setNoncestr(String noncestr) {
        Noncestr = noncestr;
    }

    public void setOriginaliPrice(Double originaliPrice) {
        OriginaliPrice = originaliPrice;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public void setPagePrice(Double pagePrice) {
        PagePrice = pagePrice;
    }

    public void setPeriodCount(String periodCount) {
        PeriodCount = periodCount;
    }

    public void setPrepayid(String prepayid) {
        Prepayid = prepayid;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public void setSavePrice(int savePrice) {
        SavePrice = savePrice;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public void setTicket(Double ticket) {
        Ticket = ticket;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }

    public void setVipMemberDiscount(boolean vipMemberDiscount) {
        this.vipMemberDiscount = vipMemberDiscount;
    }

    public void setZhuanYe(Double zhuanYe) {
        ZhuanYe = zhuanYe;
    }

    public void setTips(Tips tips) {
        Tips = tips;
    }

    /**
     * Parameters follow the field declaration order, except that AllCards comes after Tips instead
     * of after AlipayString. Many neighbouring parameters share a type (String, Double, int), so
     * putting two of them in the wrong order still compiles.
     */
    public OrderResult(String external, String Timestamp, int ErrorCode, Double OriginaliPrice, String TransactionCode, String Noncestr, int SavePrice, boolean HasRight, EpubInfo Epub, Double PagePrice, String ErrorMessage, String Sign, Double Price, Double Discount, String CallBackToken, int PageCount, String Prepayid, Double ConformMoney, Double ZhuanYe, Double Ticket, Double Balance, String ArticleStatus, String EndDate, String BeginDate, String PeriodCount, String AlipayString, boolean free, boolean vipMemberDiscount, Tips Tips, AllCards AllCards, ArrayList<UserCard> ApplicabilityCards) {
        this.external = external;
        this.Timestamp = Timestamp;
        this.ErrorCode = ErrorCode;
        this.OriginaliPrice = OriginaliPrice;
        this.TransactionCode = TransactionCode;
        this.Noncestr = Noncestr;
        this.SavePrice = SavePrice;
        this.HasRight = HasRight;
        this.Epub = Epub;
        this.PagePrice = PagePrice;
        this.ErrorMessage = ErrorMessage;
        this.Sign = Sign;
        this.Price = Price;
        this.Discount = Discount;
        this.CallBackToken = CallBackToken;
        this.PageCount = PageCount;
        this.Prepayid = Prepayid;
        this.ConformMoney = ConformMoney;
        this.ZhuanYe = ZhuanYe;
        this.Ticket = Ticket;
        this.Balance = Balance;
        this.ArticleStatus = ArticleStatus;
        this.EndDate = EndDate;
        this.BeginDate = BeginDate;
        this.PeriodCount = PeriodCount;
        this.AlipayString = AlipayString;
        this.free = free;
        this.vipMemberDiscount = vipMemberDiscount;
        this.Tips = Tips;
        this.AllCards = AllCards;
        this.ApplicabilityCards = ApplicabilityCards;
    }

    /**
     * Wraps the current ErrorCode and ErrorMessage through ApiError's int constructor, so an unset
     * code becomes "0". It does not check whether the reply actually failed.
     */
    public ApiError toError() {
        return new ApiError(ErrorCode, ErrorMessage);
    }

    /**
     * Builds an error-only reply. Every other field keeps its default, so hasUsableCards() is
     * false, initNotice() returns "" and the Double getters return null.
     */
    public OrderResult(int ErrorCode, String ErrorMessage) {
        this.ErrorCode = ErrorCode;
        this.ErrorMessage = ErrorMessage;
    }

}
