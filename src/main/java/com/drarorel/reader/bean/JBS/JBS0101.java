/*
 * Holds a minimum and a maximum year as strings, gives them value equality with a matching hash,
 * and converts them into a Journal.Years.
 */
package com.drarorel.reader.bean.JBS;

import com.drarorel.reader.core.pay.trunk.bean.Journal;

public class JBS0101 {

	private String MaxYear;
	private String MinYear;

	/**
	 * Two instances are equal only when both years match, with null matching only null, and the
	 * other side's canEqual accepts this object. That check keeps equality symmetric if a subclass
	 * narrows canEqual.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof JBS0101)) return false;
		JBS0101 other = (JBS0101) o;
		if (!other.canEqual(this)) return false;
		String this$MaxYear = getMaxYear();
		String other$MaxYear = other.getMaxYear();
		if (this$MaxYear == null ? other$MaxYear != null : !this$MaxYear.equals(other$MaxYear)) return false;
		String this$MinYear = getMinYear();
		String other$MinYear = other.getMinYear();
		if (this$MinYear == null ? other$MinYear != null : !this$MinYear.equals(other$MinYear)) return false;
		return true;
	}

	public String getMaxYear() {
		return this.MaxYear;
	}

	public String getMinYear() {
		return this.MinYear;
	}

	/**
	 * Example: with both years null, the result is (1*59+43)*59+43 = 6061.
	 */
	@Override
	public int hashCode() {
		int result = 1;
		String $MaxYear = getMaxYear();
		result = result * 59 + ($MaxYear == null ? 43 : $MaxYear.hashCode());
		String $MinYear = getMinYear();
		result = result * 59 + ($MinYear == null ? 43 : $MinYear.hashCode());
		return result;
	}

	public void setMaxYear(String MaxYear) {
		this.MaxYear = MaxYear;
	}

	public void setMinYear(String MinYear) {
		this.MinYear = MinYear;
	}

	@Override
	public String toString() {
		return new StringBuilder("JBS0101(MaxYear=").append(getMaxYear()).append(", MinYear=").append(getMinYear()).append(")").toString();
	}

	public boolean canEqual(Object other) {
		return other instanceof JBS0101;
	}

	/**
	 * Passes MinYear first and MaxYear second, as raw unparsed strings.
	 */
	public Journal.Years toYears() {
		Journal.Years years = new Journal.Years(MinYear, MaxYear);
		return years;
	}
}
