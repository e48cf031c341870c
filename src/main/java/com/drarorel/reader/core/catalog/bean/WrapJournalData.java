/*
 * Gathers everything shown for one journal issue into a single mutable object: the catalog node,
 * the year, month and code, the detail bean, two related lists, four flags and the issue's
 * articles. Every setter stores the given reference and every getter returns it as is, so a list
 * handed in stays shared with the caller. equals, hashCode and toString all cover the same twelve
 * fields. toJournal builds a Journal from the detail bean alone.
 */
package com.drarorel.reader.core.catalog.bean;

import androidx.annotation.Keep;

import com.drarorel.reader.bean.JBS.JBS0100;
import com.drarorel.reader.bean.JCD.JCD0800;
import com.drarorel.reader.bean.JCD.JCD1300;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.JournalHowNetBean;
import com.drarorel.reader.core.pay.trunk.bean.Journal;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WrapJournalData {
    private JCU0100 JCU0100;//期刊节点
    private String year;//年
    private String month;//月
    private String code;//期刊编码
    private JBS0100 journalBean;//期刊详情
    private ArrayList<JournalHowNetBean> journalBeans;//期刊列表
    private List<JCD0800> similarList;//相似期刊列表
    /**
     * isFree and the three flags after it all start false on a new instance; the other three set
     * this explicitly and isFree gets it from the language default.
     */
    private boolean isFree;//期刊是否免费
    private boolean isRight = false; //是否拥有权益
    private boolean isHaveEPub = false;//是否有数字版
    private boolean isShowEPub = false;//是否显示数字版入口
    /**
     * Compared, hashed and printed after the four flags, as the last of the twelve fields.
     */
    private List<JCD1300> Articles;//该期的文章

    public List<JCD1300> getArticles() {
        return Articles;
    }

    public void setArticles(List<JCD1300> articles) {
        Articles = articles;
    }

    public WrapJournalData() {
    }

    public JCU0100 getJCU0100() {
        return this.JCU0100;
    }

    public String getYear() {
        return this.year;
    }

    public String getMonth() {
        return this.month;
    }

    public String getCode() {
        return this.code;
    }

    public JBS0100 getJournalBean() {
        return this.journalBean;
    }

    public ArrayList<JournalHowNetBean> getJournalBeans() {
        return this.journalBeans;
    }

    public List<JCD0800> getSimilarList() {
        return this.similarList;
    }

    public boolean isFree() {
        return this.isFree;
    }

    public boolean isRight() {
        return this.isRight;
    }

    public boolean isHaveEPub() {
        return this.isHaveEPub;
    }

    public boolean isShowEPub() {
        return this.isShowEPub;
    }

    public void setJCU0100(JCU0100 jcu) {
        this.JCU0100 = jcu;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setJournalBean(JBS0100 journalBean) {
        this.journalBean = journalBean;
    }

    public void setJournalBeans(ArrayList<JournalHowNetBean> journalBeans) {
        this.journalBeans = journalBeans;
    }

    public void setSimilarList(List<JCD0800> similarList) {
        this.similarList = similarList;
    }

    public void setFree(boolean isFree) {
        this.isFree = isFree;
    }

    public void setRight(boolean isRight) {
        this.isRight = isRight;
    }

    public void setHaveEPub(boolean isHaveEPub) {
        this.isHaveEPub = isHaveEPub;
    }

    public void setShowEPub(boolean isShowEPub) {
        this.isShowEPub = isShowEPub;
    }

    /**
     * Checks fields one by one in declaration order and returns false at the first mismatch.
     * Reference fields match when both are null or equals holds, so two wrappers with all-null
     * lists are equal.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof WrapJournalData))
            return false;
        o = (WrapJournalData) o;
        // Calling canEqual on the other object lets a subclass that overrides canEqual decline, so
        // a.equals(b) and b.equals(a) agree.
        if (!((WrapJournalData) o).canEqual(this))
            return false;
        JCU0100 catalogNode1 = getJCU0100();
        JCU0100 catalogNode2 = ((WrapJournalData) o).getJCU0100();
        if ((catalogNode1 == null) ? (catalogNode2 != null) : !catalogNode1.equals(catalogNode2))
            return false;
        String thisText = getYear();
        String otherText = ((WrapJournalData) o).getYear();
        if ((thisText == null) ? (otherText != null) : !thisText.equals(otherText))
            return false;
        thisText = getMonth();
        otherText = ((WrapJournalData) o).getMonth();
        if ((thisText == null) ? (otherText != null) : !thisText.equals(otherText))
            return false;
        thisText = getCode();
        otherText = ((WrapJournalData) o).getCode();
        if ((thisText == null) ? (otherText != null) : !thisText.equals(otherText))
            return false;
        JBS0100 journalBean1 = getJournalBean();
        JBS0100 journalBean2 = ((WrapJournalData) o).getJournalBean();
        if ((journalBean1 == null) ? (journalBean2 != null) : !journalBean1.equals(journalBean2))
            return false;
        ArrayList<JournalHowNetBean> thisJournalBeans = getJournalBeans();
        ArrayList<JournalHowNetBean> otherJournalBeans = ((WrapJournalData) o).getJournalBeans();
        if ((thisJournalBeans == null) ? (otherJournalBeans != null) : !thisJournalBeans.equals(otherJournalBeans))
            return false;
        List<JCD0800> thisSimilarList = getSimilarList();
        List<JCD0800> otherSimilarList = ((WrapJournalData) o).getSimilarList();
        if ((thisSimilarList == null) ? (otherSimilarList != null) : !thisSimilarList.equals(otherSimilarList))
            return false;
        // The flags are compared as plain booleans before the null-safe Articles check. The list
        // comparisons use List.equals, so both element order and element equality matter.
        return ((isFree() != ((WrapJournalData) o).isFree()) ? false : (
                (isRight() != ((WrapJournalData) o).isRight()) ? false : (
                        (isHaveEPub() != ((WrapJournalData) o).isHaveEPub()) ? false : (
                                (isShowEPub() != ((WrapJournalData) o).isShowEPub()) ? false : (!(
                                        (getArticles() == null) ? (((WrapJournalData) o).getArticles() != null) : !getArticles().equals(((WrapJournalData) o).getArticles())))))));
    }

    public boolean canEqual(Object o) {
        return o instanceof WrapJournalData;
    }

    /**
     * Folds every field into one int: it multiplies by 59 and adds the field's hash, using 43 for
     * a null reference, 79 for true and 97 for false. The first step with a null JCU0100 gives
     * 1*59+43 = 102. Any field added to equals must also be added here so that equal objects keep
     * equal hashes.
     */
    public int hashCode() {
        int i = 1;
        JCU0100 catalogNode = getJCU0100();
        i = i * 59 + ((catalogNode == null) ? 43 : catalogNode.hashCode());
        String text = getYear();
        i = i * 59 + ((text == null) ? 43 : text.hashCode());
        text = getMonth();
        i = i * 59 + ((text == null) ? 43 : text.hashCode());
        text = getCode();
        i = i * 59 + ((text == null) ? 43 : text.hashCode());
        JBS0100 journalBean = getJournalBean();
        i = i * 59 + ((journalBean == null) ? 43 : journalBean.hashCode());
        ArrayList<JournalHowNetBean> journalBeans = getJournalBeans();
        i = i * 59 + ((journalBeans == null) ? 43 : journalBeans.hashCode());
        List<JCD0800> similarList = getSimilarList();
        i = i * 59 + ((similarList == null) ? 43 : similarList.hashCode());
        i = i * 59 + (isFree() ? 79 : 97);
        i = i * 59 + (isRight() ? 79 : 97);
        i = i * 59 + (isHaveEPub() ? 79 : 97);
        i = i * 59 + (isShowEPub() ? 79 : 97);
        List<JCD1300> articles = this.getArticles();
        return i * 59 + ((articles == null) ? 43 : articles.hashCode());
    }

    public String toString() {
        return "WrapJournalData(JCU0100=" + getJCU0100() + ", year=" + getYear() + ", month=" + getMonth() + ", code=" + getCode() + ", journalBean=" + getJournalBean() + ", journalBeans=" + getJournalBeans() + ", similarList=" + getSimilarList() + ", isFree=" + isFree() + ", isRight=" + isRight() + ", isHaveEPub=" + isHaveEPub() + ", isShowEPub=" + isShowEPub() +
                ", Articles=" + getArticles() + ")";
    }

    /**
     * Reads only journalBean, which must be set before the call or a NullPointerException follows.
     * Its getYearExt and getPrice results must also be non-null. The period count, the converted
     * years and the converted price become the three Journal constructor arguments.
     */
    public Journal toJournal() {
        int age = getJournalBean().getPeriodCount();
        Journal.Years years = getJournalBean().getYearExt().toYears();
        Journal.Price price = getJournalBean().getPrice().toTrunkPrice();
        return new Journal(age, years, price);
    }
}
