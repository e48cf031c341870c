/*
 * ScrollView that forwards each change of scroll position to pageView, dropping calls whose
 * offsets match the last ones forwarded.
 */
package com.drarorel.android.cajreader.pageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.drarorel.android.cajreader.PageRender;

/**
 * ScrollView that passes scroll changes on to pageView, which must be set before the first scroll.
 */
public class MyScrollView extends ScrollView
{
	

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);		
	}

	public MyScrollView(Context context) {
		super(context);
		init(context);		
	}

	private void init(Context context)
	{
		  
	}
	public String TAG = "MyScrollView";
	/**
	 * Last forwarded offsets start at 0, so a first callback at (0, 0) is not passed on.
	 */
	private int scrollX = 0;
	private int scrollY = 0;	

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The ScrollView's own handling runs before pageView is told.
		super.onScrollChanged(l, t, oldl, oldt);
		if (l != scrollX || t != scrollY) {
			pageView.onScrollChanged(l, t, oldl, oldt);
			scrollX = l;
			scrollY = t;
		}
		
	}

	public PageRender.MyView pageView;
    
}
