/*
 * Holds the geometry of a laid-out page element: bounding rectangle, top-left position and total
 * content size. The layout and navigation methods here all execute throw null, which raises
 * NullPointerException, so only overriding implementations can be called. convertUnit is a plain
 * proportional scaling helper.
 */
package com.drarorel.android.cajreader;

import android.graphics.Rect;

import com.drarorel.android.cajreader.pageview.PageInfo;
import com.drarorel.android.cajreader.pageview.PageSize;

import java.util.List;

public class PageElement
{
	public class PageElementPoint
	{
		public int xPos;
		public int yPos;

		public PageElementPoint(int x, int y)
		{
			xPos = x;
			yPos = y;
		}
	}

	public PageElement()
	{
		bounds = new Rect();
		position = new PageElementPoint(0, 0);
	}

	/**
	 * Scales value by multiplier/divisor, multiplying first. For example, value 72 with multiplier
	 * 96 and divisor 72 gives 96. A zero divisor yields infinity or NaN, not an exception.
	 */
	public static float convertUnit(float value, float multiplier, float divisor)
	{
		return (multiplier * value) / divisor;
	}

	public void measure(PageRender pagerender)
	{
		throw null;
	}

	public void updateVisiblePages(PageRender pagerender, int i, int j)
	{
		throw null;
	}

	public void gotoPage(PageRender pagerender, int i, int j, int k)
	{
		throw null;
	}

	public void restorePage(PageRender pagerender, int i, int j, int k)
	{
		throw null;
	}

	public void collectPages(PageRender pagerender, Rect rect, List<PageInfo> list)
	{
		throw null;
	}

	public Rect bounds;
	/**
	 * Size of the whole laid-out content in view pixels, set by measure.
	 */
	public PageSize contentSize = new PageSize();
	/**
	 * Starts at (0, 0) from the constructor.
	 */
	public PageElementPoint position;
}
