/*
 * Draws one page of the document. Once PageRender's view has the page bitmap, it is scaled into
 * pageRect, and the page's notes, text selection handle and curve are painted over it at the
 * device DPI times the page scale. Until then a white sheet with a spinning loading frame is
 * shown, advanced by a LoadingTimerTask on a Timer. At most three such timers start across all
 * instances, and drawPage or close cancels each one. onDraw shows nothing until setViewPages has
 * set topPageObject and filled pageRect and loadingRect.
 */
package com.drarorel.android.cajreader.pageview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.drarorel.android.cajreader.HandleNoteObject;
import com.drarorel.android.cajreader.PageRender;
import com.drarorel.android.cajreader.PixmapObject;
import com.drarorel.android.cajreader.R;
import com.drarorel.android.cajreader.note.NoteObject;
import com.drarorel.android.cajreader.note.NotePageObjects;

import java.util.Timer;

public class TiledView extends View
{
	public Paint paint = new Paint();
	public PageRender render;
	public PageInfo topPageObject = null;
	public PageInfo bottomPageObject = null;
	
	public Rect pageRect = new Rect();
	public Rect loadingRect = new Rect();
	public Bitmap cachedBitmap = null;
	private Handler handler = new TiledViewHandler(this);   
	
	public Timer timer = null;
	/**
	 * Counts the timers running across every TiledView; layoutView starts one only below 3, and
	 * close and drawPage decrement it when they cancel one.
	 */
	public static  int activeTimers = 0;
	public int iconRadius;

	public int loadingFrame = 0;
	public PageRender.MyView view;
	
	public TiledView(Context context)
	{
		super(context);
		
	}

	public TiledView(Context context, PageRender render) {
		super(context);
		this.render = render;
		view = render.getMyview();
		this.setBackgroundResource(R.drawable.view_frame);
		Resources res = getResources();
		paint.setAntiAlias(true);
		// The twelve spinner frames are decoded once, by the first view built with a renderer, and
		// then shared by all views.
		if (loadingFrames == null) {
			loadingFrames = new Bitmap[12];
			loadingFrames[0] = BitmapFactory.decodeResource(res, R.drawable.blue_loading0);
			loadingFrames[1] = BitmapFactory.decodeResource(res, R.drawable.blue_loading1);
			loadingFrames[2] = BitmapFactory.decodeResource(res, R.drawable.blue_loading2);
			loadingFrames[3] = BitmapFactory.decodeResource(res, R.drawable.blue_loading3);
			loadingFrames[4] = BitmapFactory.decodeResource(res, R.drawable.blue_loading4);
			loadingFrames[5] = BitmapFactory.decodeResource(res, R.drawable.blue_loading5);
			loadingFrames[6] = BitmapFactory.decodeResource(res, R.drawable.blue_loading6);
			loadingFrames[7] = BitmapFactory.decodeResource(res, R.drawable.blue_loading7);
			loadingFrames[8] = BitmapFactory.decodeResource(res, R.drawable.blue_loading8);
			loadingFrames[9] = BitmapFactory.decodeResource(res, R.drawable.blue_loading9);
			loadingFrames[10] = BitmapFactory.decodeResource(res, R.drawable.blue_loading10);
			loadingFrames[11] = BitmapFactory.decodeResource(res, R.drawable.blue_loading11);
		}
		iconRadius = res.getDimensionPixelSize(R.dimen.icon_size) / 2;
	}
	public static Bitmap[] loadingFrames;

	public void close() {
		if (timer != null) {
			activeTimers--;
			timer.cancel();
			timer = null;
			// cachedBitmap is dropped only when a timer was running.
			cachedBitmap = null;
		}
	}
	public int getTopPage() {
		return topPageObject.page;
	}
	public PageInfo getTopPageObject() {
		return topPageObject;
	}
	public void layoutView(int left, int top, int right,int bottom) {
		loadingFrame = 0;
		int dx = 5;
		// The view is laid out 5 px beyond the page on each side, leaving room for the frame
		// background.
		layout(left-dx, top-dx, right+dx, bottom+dx);
		this.setVisibility(View.VISIBLE);
		if (timer == null && activeTimers < 3) {
			activeTimers++;
			timer = new Timer();
			// The spinner starts after one second and advances every 200 ms.
			timer.schedule(new LoadingTimerTask(this), 1000, 200);
		}		
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);		
		PageInfo page = topPageObject;
		if (page == null)
			return ;
		
		PixmapObject pixmap = view.getPageImage(page.page, page.scale, 1);
		if (pixmap != null && pixmap.getBitmap() != null) {
			drawPage(pixmap.getBitmap(), canvas);	
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xffffffff);
		
		canvas.drawRect(5, 5, this.getWidth()-5, this.getHeight()-5, paint);

		// Frames outside 0 to 11 draw nothing, leaving only the white sheet.
		if (loadingFrame >= 0 && loadingFrame < 12) {
			canvas.drawBitmap(loadingFrames[loadingFrame], null, loadingRect, paint);
		}
	}
	private void drawPage(Bitmap bitmap, Canvas canvas) {
		if (timer != null) {
			activeTimers--;
			timer.cancel();
			timer = null;
		}
		// A RuntimeException from drawing, such as one for a recycled bitmap, is ignored so the
		// overlays are still drawn.
		try {
			canvas.drawBitmap(bitmap, null, pageRect, paint);  
		}
		catch(RuntimeException e) {	
		}
		if (view.canShowNote()) {
			NotePageObjects pageObjects = view.getPageObjects(topPageObject.page, false);
			if (pageObjects != null)  {
				pageObjects.draw(canvas,  paint,  new Point(pageRect.left, pageRect.top), view.getDeviceDPI() * topPageObject.scale);	
			}	
		}

		HandleNoteObject handleNoteObject = render.getSelectTextObject(topPageObject.page);
		if (handleNoteObject != null) {
			handleNoteObject.draw(canvas,  paint,  new Point(pageRect.left, pageRect.top), view.getDeviceDPI() * topPageObject.scale);
		
		}
		NoteObject curve = view.getCurveObject(topPageObject.page);
		if (curve != null) {
			curve.draw(canvas,  paint,  new Point(pageRect.left, pageRect.top), view.getDeviceDPI() * topPageObject.scale);
		}

		
	}

	public void setViewPages(PageInfo leftPage, PageInfo rightPage) {
		
		int PixelHeight = getResources().getDisplayMetrics().heightPixels;
		int viewPordWidth = 0;
		// viewPordWidth is 0, so the viewport height is just the screen height.
		int viewPortHeight = PixelHeight + viewPordWidth;
		int myWidth = getResources().getDisplayMetrics().widthPixels;
		topPageObject = leftPage;
		bottomPageObject = rightPage;
		int dx = 5;
		if (leftPage != null) {
			// The passed PageInfo is changed in place, so each call moves its origin another 5 px.
			leftPage.origin.x += dx;
			leftPage.origin.y += dx;
			pageRect.set(dx, dx, dx + leftPage.width, dx + leftPage.height);
		
			// The spinner is centred in the part of the page that fits on screen: on a 1080 x 1920
			// screen a 1200 x 1600 page gives (5, 5, 1080, 1600), and with iconRadius 24 the icon
			// box becomes (518, 778, 566, 826).
			int visibleRight = Math.min(myWidth, leftPage.width );
			int visibleBottom = Math.min(viewPortHeight, leftPage.height );
			loadingRect.set(dx, dx, visibleRight, visibleBottom);
			loadingRect.set(loadingRect.centerX()-iconRadius, loadingRect.centerY()-iconRadius, loadingRect.centerX()+iconRadius, loadingRect.centerY()+iconRadius);
		}		
	}
}
