/*
 * Holds one set of search parameters (keyword list, order, database, subject, result limit and
 * five boolean filter flags) as a serializable, cloneable value object. Callers fill it through
 * setters and can copy it with clone before changing fields.
 */
package com.drarorel.reader.bean.TEM;

import com.drarorel.reader.utils.params.KeyWord;

import java.io.Serializable;
import java.util.ArrayList;

public class ParamsBean implements Serializable,Cloneable {

	private static final long serialVersionUID = 1L;

	private ArrayList<KeyWord> keyWords;

	private String order;

	private String database;

	private String subject;

	private int limit;

	private boolean core;

	private boolean sci;

	private boolean ei;

	private boolean cssci;

	private boolean cscd;

	@Override
	public String toString() {
		return "ParamsBean [keyWords=" + keyWords + ", order=" + order + ", database=" + database + ", subject="
				+ subject + ", limit=" + limit + ", core=" + core + ", sci=" + sci + ", ei=" + ei + ", cssci=" + cssci
				+ ", cscd=" + cscd + "]";
	}

	/**
	 * Shallow copy through Object.clone: primitives and String references are copied, but the
	 * keyWords ArrayList is shared, so adding or removing keywords on the copy also changes the
	 * original. Since the class implements Cloneable, Object.clone does not throw here and the
	 * result is not null.
	 */
	@Override
	public Object clone() {
		ParamsBean obj = null;
		try {
			obj = (ParamsBean) super.clone();
		} catch (CloneNotSupportedException e1) {
			e1.printStackTrace();
		}
		return obj;
	}

	public String getDatabase() {
		return this.database;
	}

	public ArrayList<KeyWord> getKeyWords() {
		return this.keyWords;
	}

	public int getLimit() {
		return this.limit;
	}

	public String getOrder() {
		return this.order;
	}

	public String getSubject() {
		return this.subject;
	}

	public boolean isCore() {
		return core;
	}

	public boolean isCscd() {
		return cscd;
	}

	public boolean isCssci() {
		return cssci;
	}

	public boolean isEi() {
		return ei;
	}

	public boolean isSci() {
		return sci;
	}

	public void setCore(boolean core) {
		this.core = core;
	}

	public void setCscd(boolean cscd) {
		this.cscd = cscd;
	}

	public void setCssci(boolean cssci) {
		this.cssci = cssci;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public void setEi(boolean ei) {
		this.ei = ei;
	}

	public void setKeyWords(ArrayList<KeyWord> keyWords) {
		this.keyWords = keyWords;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setSci(boolean sci) {
		this.sci = sci;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
