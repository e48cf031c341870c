/*
 * Data bean for one journal-style record: many string fields, a few ints and booleans, a list of
 * period strings, and nested beans for an ad tip, VIP info, a price and a year range. Apart from
 * plain accessors, toSharer holds the only logic. It reads code, name, year, period and unit and
 * builds a new Data for sharing, deriving a combined name, an issue code and a cover address. The
 * fields should be filled through the setters before toSharer is called, since it reads whatever
 * they hold at that moment.
 */
package com.drarorel.reader.bean.JBS;

import com.drarorel.reader.bean.ADP.ADP0001;
import com.drarorel.reader.bean.VIP.VIP0001;
import com.drarorel.reader.core.pay.model.PressPriceBean;
import com.drarorel.reader.reader.bean.Data;

import java.util.List;

public class JBS0100 {

	private String code;
	private String period;
	private String zj;
	private String zt;
	private String zjmc;
	private String ztmc;
	private String year;
	private String periodtype;
	private String name;
	private String EName;
	private String CN;
	private String issn;
	private String unit;
	private String usedname;
	private String cbd;
	private String xzpc;
	private String bypc;
	private String hxqkbc;
	private String hxqkbcmc;
	private String zhyxyz;
	private String yz_502;
	private String qkslly;
	private String llcs;
	private String yxyz;
	private String PubTime;
	private String jjlws;
	/**
	 * getPeriods and setPeriods hand over this same List reference, so changes made on either side
	 * are seen by the other, and the list may be null.
	 */
	private List<String> Periods;
	private String articles;
	private String cn;
	private String kq;
	private String Awards;
	private String awardsname;
	private String status;
	private String latestperiod;
	private String SCI;
	private String Priority;
	private String CSSCI;
	private String CSCore;
	private String CSEI;
	private ADP0001 adTip;
	/**
	 * Year range held as a JBS0101, which can turn itself into a Journal.Years through toYears.
	 */
	private JBS0101 YearExt;
	private VIP0001 vipInfo;
	/**
	 * Online and PeriodCount are ints that default to 0, and CJFQ and NetFirst are booleans that
	 * default to false. An unset value therefore cannot be told apart from an explicit zero or
	 * false.
	 */
	private int Online;
	private PressPriceBean Price;
	private String Exclusive;

	private int PeriodCount;

	private boolean CJFQ;

	private boolean NetFirst;

	public ADP0001 getAdTip() {
		return this.adTip;
	}

	public String getArticles() {
		return this.articles;
	}

	public String getAwards() {
		return this.Awards;
	}

	public String getAwardsname() {
		return this.awardsname;
	}

	public String getBypc() {
		return this.bypc;
	}

	public String getCN() {
		return this.CN;
	}

	public String getCSCore() {
		return this.CSCore;
	}

	public String getCSEI() {
		return this.CSEI;
	}

	public String getCSSCI() {
		return this.CSSCI;
	}

	public String getCbd() {
		return this.cbd;
	}

	public String getCode() {
		return this.code;
	}

	public String getEName() {
		return this.EName;
	}

	public String getExclusive() {
		return this.Exclusive;
	}

	public String getHxqkbc() {
		return this.hxqkbc;
	}

	public String getHxqkbcmc() {
		return this.hxqkbcmc;
	}

	public String getIssn() {
		return this.issn;
	}

	public String getJjlws() {
		return this.jjlws;
	}

	public String getKq() {
		return this.kq;
	}

	public String getLatestperiod() {
		return this.latestperiod;
	}

	public String getLlcs() {
		return this.llcs;
	}

	public String getName() {
		return this.name;
	}

	public int getOnline() {
		return this.Online;
	}

	public String getPeriod() {
		return this.period;
	}

	public int getPeriodCount() {
		return this.PeriodCount;
	}

	public List<String> getPeriods() {
		return this.Periods;
	}

	public String getPeriodtype() {
		return this.periodtype;
	}

	public PressPriceBean getPrice() {
		return this.Price;
	}

	public String getPriority() {
		return this.Priority;
	}

	public String getPubTime() {
		return this.PubTime;
	}

	public String getQkslly() {
		return this.qkslly;
	}

	public String getSCI() {
		return this.SCI;
	}

	public String getStatus() {
		return this.status;
	}

	public String getUnit() {
		return this.unit;
	}

	public String getUsedname() {
		return this.usedname;
	}

	public VIP0001 getVipInfo() {
		return this.vipInfo;
	}

	public String getXzpc() {
		return this.xzpc;
	}

	public String getYear() {
		return this.year;
	}

	public JBS0101 getYearExt() {
		return this.YearExt;
	}

	public String getYxyz() {
		return this.yxyz;
	}

	public String getYz_502() {
		return this.yz_502;
	}

	public String getZhyxyz() {
		return this.zhyxyz;
	}

	public String getZj() {
		return this.zj;
	}

	public String getZjmc() {
		return this.zjmc;
	}

	public String getZt() {
		return this.zt;
	}

	public String getZtmc() {
		return this.ztmc;
	}

	/**
	 * The boolean getters use the is prefix, giving the JavaBeans properties CJFQ and netFirst.
	 */
	public boolean isCJFQ() {
		return this.CJFQ;
	}

	public boolean isNetFirst() {
		return this.NetFirst;
	}

	public void setAdTip(ADP0001 adTip) {
		this.adTip = adTip;
	}

	public void setArticles(String articles) {
		this.articles = articles;
	}

	public void setAwards(String Awards) {
		this.Awards = Awards;
	}

	public void setAwardsname(String awardsname) {
		this.awardsname = awardsname;
	}

	public void setBypc(String bypc) {
		this.bypc = bypc;
	}

	public void setCJFQ(boolean CJFQ) {
		this.CJFQ = CJFQ;
	}

	public void setCN(String CN) {
		this.CN = CN;
	}

	public void setCSCore(String CSCore) {
		this.CSCore = CSCore;
	}

	public void setCSEI(String CSEI) {
		this.CSEI = CSEI;
	}

	public void setCSSCI(String CSSCI) {
		this.CSSCI = CSSCI;
	}

	public void setCbd(String cbd) {
		this.cbd = cbd;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setEName(String EName) {
		this.EName = EName;
	}

	public void setExclusive(String Exclusive) {
		this.Exclusive = Exclusive;
	}

	public void setHxqkbc(String hxqkbc) {
		this.hxqkbc = hxqkbc;
	}

	public void setHxqkbcmc(String hxqkbcmc) {
		this.hxqkbcmc = hxqkbcmc;
	}

	public void setIssn(String issn) {
		this.issn = issn;
	}

	public void setJjlws(String jjlws) {
		this.jjlws = jjlws;
	}

	public void setKq(String kq) {
		this.kq = kq;
	}

	public void setLatestperiod(String latestperiod) {
		this.latestperiod = latestperiod;
	}

	public void setLlcs(String llcs) {
		this.llcs = llcs;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNetFirst(boolean NetFirst) {
		this.NetFirst = NetFirst;
	}

	public void setOnline(int online) {
		this.Online = online;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setPeriodCount(int periodCount) {
		this.PeriodCount = periodCount;
	}

	public void setPeriods(List<String> periods) {
		this.Periods = periods;
	}

	public void setPeriodtype(String periodtype) {
		this.periodtype = periodtype;
	}

	public void setPrice(PressPriceBean Price) {
		this.Price = Price;
	}

	public void setPriority(String Priority) {
		this.Priority = Priority;
	}

	public void setPubTime(String PubTime) {
		this.PubTime = PubTime;
	}

	public void setQkslly(String qkslly) {
		this.qkslly = qkslly;
	}

	public void setSCI(String SCI) {
		this.SCI = SCI;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUsedname(String usedname) {
		this.usedname = usedname;
	}

	public void setVipInfo(VIP0001 vipInfo) {
		this.vipInfo = vipInfo;
	}

	public void setXzpc(String xzpc) {
		this.xzpc = xzpc;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setYearExt(JBS0101 YearExt) {
		this.YearExt = YearExt;
	}

	public void setYxyz(String yxyz) {
		this.yxyz = yxyz;
	}

	public void setYz_502(String yz_502) {
		this.yz_502 = yz_502;
	}

	public void setZhyxyz(String zhyxyz) {
		this.zhyxyz = zhyxyz;
	}

	public void setZj(String zj) {
		this.zj = zj;
	}

	public void setZjmc(String zjmc) {
		this.zjmc = zjmc;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}

	public void setZtmc(String ztmc) {
		this.ztmc = ztmc;
	}

	/**
	 * Builds a new Data on every call. The name and code are built by plain string concatenation
	 * with no null checks, so a missing year or period appears in them as the text null, while the
	 * cover branch below does test for null.
	 */
	public Data toSharer() {
		Data data = new Data();
		// Every shared item built by this method carries the fixed sort tag JOU.
		data.setSort("JOU");
		// Example: name X, year 2020 and period 03 give X2020年03期, with year and period each
		// followed by its own fixed suffix character.
		data.setName(this.name + this.year + "年" + this.period + "期");
		// With the same values and code ABC this gives ABC202003, since code, year and period are
		// joined with no separator. A one-digit period such as 3 gives ABC20203 instead.
		data.setCode(this.code + this.year + this.period);
		// The author slot is filled from the unit field.
		data.setAuthor(this.unit);
		// Summary is set to an empty string rather than left unset.
		data.setSummary("");
		// The fields are copied into locals that shadow them, and only the locals are tested
		// below.
		String code = this.code;
		String year = this.year;
		String period = this.period;
		// issue cover when year and period are known, otherwise the journal cover
		String cover;
		// With no code there is no cover address at all, and the empty string is set rather than
		// null.
		if (code == null) {
			cover = "";
		} else if (year == null || period == null) {
			// Example: code ABC with year 2020 but a null period gives a path ending in ABC.jpg.
			cover = "http://covers.example/CJFD/big/" + code + ".jpg";
		} else {
			// Example: code ABC, year 2020 and period 03 give a path ending in ABC/ABC202003.jpg,
			// with the code used both as the folder and as the file-name prefix.
			cover = "http://covers.example/CJFD/big/" + code + '/' + code + year + period + ".jpg";
		}
		data.setCover(cover);
		return data;
	}

}
