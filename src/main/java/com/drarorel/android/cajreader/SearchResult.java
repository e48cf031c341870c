package com.drarorel.android.cajreader;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * One search hit: its page (from 1), the text around it and the boxes it covers on the page, in
 * page units.
 */
public class SearchResult {
	public final int page;
	public String text;
	private final List<Rect> rects = new ArrayList<Rect>();

	public SearchResult(int page, String text) {
		this.page = page;
		this.text = text;
	}

	public void addRect(int left, int top, int right, int bottom) {
		rects.add(new Rect(left, top, right, bottom));
	}

	/**
	 * The first box of the hit, where a jump to it lands; an empty box at the page origin when the
	 * hit has none.
	 */
	public Rect getRect() {
		return rects.isEmpty() ? new Rect() : rects.get(0);
	}
}
