/*
 * Holds the values of one order result: an error code and message, a group of string values,
 * several float amounts, two int counts, a long timestamp, date strings and the HasRight flag. It
 * has only a no-argument constructor, one getter and setter per field, and a toString that prints
 * every field. It is not Parcelable and does not override equals or hashCode, so two instances
 * compare by identity. The capitalized field names are kept as they are in the accessors; for
 * example, setErrorCode writes ErrorCode.
 */
package com.drarorel.reader.recharge.order;

import androidx.annotation.Keep;

@Keep
public class OrderResult {

    /**
     * Every String field stays null until its setter is called.
     */
    private String ErrorCode;
    private String ErrorMessage;
    private String TransactionCode;
    private String CallBackToken;
    private String AlipayString;

    /**
     * Amount alone is a double, while the fields below are float, which holds about seven
     * significant digits. A value such as 0.1 is therefore stored only approximately, and widening
     * shows it: (double) 0.1f is 0.10000000149011612.
     */
    private double Amount;

    private float Price;
    private float OriginaliPrice;
    private float SavePrice;
    private float PagePrice;
    private float Balance;
    private float Ticket;
    private float ZhuanYe;
    private float ConformMoney;
    /**
     * Unset numbers read as 0 and HasRight reads as false, so an unset value cannot be told apart
     * from a real zero or false.
     */
    private int PageCount;

    private int PeriodCount;
    /**
     * A long rather than an int, so values above 2147483647 fit without overflow.
     */
    private long Timestamp;

    private String Noncestr;
    private String Prepayid;
    private String Sign;
    private String BeginDate;
    private String EndDate;
    private String Source;
    private String Epub;

    private boolean HasRight;

    /**
     * The only constructor; fields are filled afterwards through the setters.
     */
    public OrderResult() {
    }

    public String getAlipayString() {
        return AlipayString;
    }

    public double getAmount() {
        return Amount;
    }

    public float getBalance() {
        return Balance;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public String getCallBackToken() {
        return CallBackToken;
    }

    public float getConformMoney() {
        return ConformMoney;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEpub() {
        return Epub;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getNoncestr() {
        return Noncestr;
    }

    public float getOriginaliPrice() {
        return OriginaliPrice;
    }

    public int getPageCount() {
        return PageCount;
    }

    public float getPagePrice() {
        return PagePrice;
    }

    public int getPeriodCount() {
        return PeriodCount;
    }

    public String getPrepayid() {
        return Prepayid;
    }

    public float getPrice() {
        return Price;
    }

    public float getSavePrice() {
        return SavePrice;
    }

    public String getSign() {
        return Sign;
    }

    public String getSource() {
        return Source;
    }

    public float getTicket() {
        return Ticket;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public String getTransactionCode() {
        return TransactionCode;
    }

    public float getZhuanYe() {
        return ZhuanYe;
    }

    /**
     * The boolean getter uses the is prefix, giving isHasRight rather than getHasRight.
     */
    public boolean isHasRight() {
        return HasRight;
    }

    public void setAlipayString(String AlipayString) {
        this.AlipayString = AlipayString;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public void setBalance(float Balance) {
        this.Balance = Balance;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setCallBackToken(String CallBackToken) {
        this.CallBackToken = CallBackToken;
    }

    public void setConformMoney(float ConformMoney) {
        this.ConformMoney = ConformMoney;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setEpub(String Epub) {
        this.Epub = Epub;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public void setHasRight(boolean HasRight) {
        this.HasRight = HasRight;
    }

    public void setNoncestr(String Noncestr) {
        this.Noncestr = Noncestr;
    }

    public void setOriginaliPrice(float OriginaliPrice) {
        this.OriginaliPrice = OriginaliPrice;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPagePrice(float PagePrice) {
        this.PagePrice = PagePrice;
    }

    public void setPeriodCount(int PeriodCount) {
        this.PeriodCount = PeriodCount;
    }

    public void setPrepayid(String Prepayid) {
        this.Prepayid = Prepayid;
    }

    public void setPrice(float Price) {
        this.Price = Price;
    }

    public void setSavePrice(float SavePrice) {
        this.SavePrice = SavePrice;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public void setTicket(float Ticket) {
        this.Ticket = Ticket;
    }

    public void setTimestamp(long Timestamp) {
        this.Timestamp = Timestamp;
    }

    public void setTransactionCode(String TransactionCode) {
        this.TransactionCode = TransactionCode;
    }

    public void setZhuanYe(float ZhuanYe) {
        this.ZhuanYe = ZhuanYe;
    }

    @Override
    public String toString() {
        // Prints all 25 fields, but not in declaration order: HasRight follows OriginaliPrice, and
        // PeriodCount sits near the end. Null strings show as null, and floats use their own
        // formatting, so 2.5f shows as 2.5.
        return "OrderResult(" +
                "ErrorCode=" + this.getErrorCode() +
                ", ErrorMessage=" + this.getErrorMessage() +
                ", TransactionCode=" + this.getTransactionCode() +
                ", Amount=" + this.getAmount() +
                ", Price=" + this.getPrice() +
                ", OriginaliPrice=" + this.getOriginaliPrice() +
                ", HasRight=" + this.isHasRight() +
                ", SavePrice=" + this.getSavePrice() +
                ", PagePrice=" + this.getPagePrice() +
                ", PageCount=" + this.getPageCount() +
                ", Balance=" + this.getBalance() +
                ", Ticket=" + this.getTicket() +
                ", ZhuanYe=" + this.getZhuanYe() +
                ", ConformMoney=" + this.getConformMoney() +
                ", Timestamp=" + this.getTimestamp() +
                ", Prepayid=" + this.getPrepayid() +
                ", Noncestr=" + this.getNoncestr() +
                ", Sign=" + this.getSign() +
                ", BeginDate=" + this.getBeginDate() +
                ", EndDate=" + this.getEndDate() +
                ", Source=" + this.getSource() +
                ", PeriodCount=" + this.getPeriodCount() +
                ", Epub=" + this.getEpub() +
                ", CallBackToken=" + this.getCallBackToken() +
                ", AlipayString=" + this.getAlipayString() +
                ")";
    }
}
