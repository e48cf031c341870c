/*
 * Serializable holder for two strings, code and themeValue, and four FilterModel values for years,
 * order, theme and album. Each one is read and replaced through plain getters and setters, with no
 * checks or logic between them.
 */
package com.drarorel.reader.bean.ISH;

import app.filter.FilterModel;

import java.io.Serializable;

public class ISH0001 implements Serializable {

	private String code;
	private String themeValue;

	/**
	 * Java serialization of an instance succeeds only if each non-null FilterModel it holds can
	 * itself be serialized.
	 */
	private FilterModel years;
	private FilterModel order;
	private FilterModel theme;
	private FilterModel album;

	public FilterModel getAlbum() {
		return this.album;
	}

	public String getCode() {
		return code;
	}

	public FilterModel getOrder() {
		return this.order;
	}

	public FilterModel getTheme() {
		return this.theme;
	}

	public String getThemeValue() {
		return themeValue;
	}

	public FilterModel getYears() {
		return this.years;
	}

	public void setAlbum(FilterModel album) {
		this.album = album;
	}

	public void setCode(String Code) {
		this.code = Code;
	}

	public void setOrder(FilterModel order) {
		this.order = order;
	}

	public void setTheme(FilterModel theme) {
		this.theme = theme;
	}

	public void setThemeValue(String ThemeValue) {
		this.themeValue = ThemeValue;
	}

	public void setYears(FilterModel years) {
		this.years = years;
	}
}
