package com.drarorel.android.cajreader;

import android.graphics.Rect;

import com.drarorel.android.cajreader.pageview.PageInfo;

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

	public static float scaleValue(float value, float value1, float value2)
	{
		return (value1 * value) / value2;
	}

	public void onRender(PageRender pagerender)
	{
		throw null;
	}

	public void onLayout(PageRender pagerender, int i, int j)
	{
		throw null;
	}

	public void onScroll(PageRender pagerender, int i, int j, int k)
	{
		throw null;
	}

	public void onTouch(PageRender pagerender, int i, int j, int k)
	{
		throw null;
	}

	public void collectItems(PageRender pagerender, Rect rect, List<PageInfo> list)
	{
		throw null;
	}

	public Rect bounds;
	public PageElementPoint position;
}
