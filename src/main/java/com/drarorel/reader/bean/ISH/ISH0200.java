/*
 * ISH0000 list item bound to the item_ish_0200 layout. It carries a keyword, a username, a unit, a
 * unit parameter, a mode, and a condition code and name, and copies them into a new SearchNoteBean
 * on demand.
 */
package com.drarorel.reader.bean.ISH;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_ish_0200)
public class ISH0200 extends ISH0000 {

	private String keyword;
	private String UnitParam;
	private String username;
	/**
	 * Mode and Unit are ints, so they read 0 until set, while the string fields read null.
	 */
	private int Mode;
	private int Unit;
	private String ConditionCode;
	private String ConditionName;

	public String getConditionCode() {
		return this.ConditionCode;
	}

	public String getConditionName() {
		return this.ConditionName;
	}

	public String getKeyword() {
		return this.keyword;
	}

	public int getMode() {
		return this.Mode;
	}

	public int getUnit() {
		return this.Unit;
	}

	public String getUnitParam() {
		return this.UnitParam;
	}

	public String getUsername() {
		return this.username;
	}

	public void setConditionCode(String ConditionCode) {
		this.ConditionCode = ConditionCode;
	}

	public void setConditionName(String ConditionName) {
		this.ConditionName = ConditionName;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setMode(int Mode) {
		this.Mode = Mode;
	}

	public void setUnit(int Unit) {
		this.Unit = Unit;
	}

	public void setUnitParam(String UnitParam) {
		this.UnitParam = UnitParam;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Builds a new SearchNoteBean on each call and fills it through this item's getters, so a
	 * subclass that overrides a getter changes what is copied. Unset strings are passed on as null
	 * and unset ints as 0.
	 */
	public SearchNoteBean toSearchNoteBean() {
		SearchNoteBean searchNoteBean = new SearchNoteBean();
		searchNoteBean.setMode(getMode());
		searchNoteBean.setUnit(getUnit());
		searchNoteBean.setKeyword(getKeyword());
		searchNoteBean.setUsername(getUsername());
		searchNoteBean.setUnitParam(getUnitParam());
		searchNoteBean.setConditionCode(getConditionCode());
		searchNoteBean.setConditionName(getConditionName());
		return searchNoteBean;
	}
}
