/*
 * Container that reads gestures for page turning and zoom. Every event is first offered to
 * pageView, and two-finger touches are taken from the children and fed to a ScaleGestureDetector.
 * Horizontal drags or flings call swipeLeft or swipeRight on mListener. Interception and
 * onTouchEvent both defer to pageView.touchEvent before doing anything else.
 */
package com.drarorel.android.cajreader.pageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.LinearLayout;

import com.drarorel.android.cajreader.PageRender;

/**
 * Layout that takes horizontal swipes, pinch zoom and flings from its children. pageView gets first
 * refusal on every event and must be set before touches arrive.
 */
public class MyLinearLayout extends LinearLayout
{
	/**
	 * Field initializers run after super returns and before the constructor body, so this listener
	 * exists when initDetectors builds the scale detector.
	 */
	public ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(this);
    private ScaleGestureDetector scaleDetector; 
    private GestureDetector gestureDetector;

    public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		  initDetectors(context);
	}
	public MyLinearLayout(Context mContext)
	{
		super(mContext);
		initDetectors(mContext);
	}

	 private void initDetectors(Context context) {
	        scaleDetector = new ScaleGestureDetector(context, scaleListener);
	    gestureDetector = new GestureDetector(context, new GestureListener());
	}

    public static String TAG = "MyLinearLayout"; 

	public PageRender.MyView pageView;
	private float  downX;
	private float  lastX;
	
	  public static interface SwipeListener
	   {
	       public void swipeRight();
	       public void swipeLeft();
	   }
	   
	   public SwipeListener mListener = null;
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		Log.d(TAG, "onInterceptTouchEvent " +event.getAction() + " Pointer="+event.getPointerCount());
		
		// Swipe tracking runs on every intercepted event, before pageView, and its result is ignored.
		trackSwipe(event);

		// When pageView consumes the event, the children never receive it.
		if (pageView.touchEvent(event))
			return true;
		int action = event.getAction() & MotionEvent.ACTION_MASK; 
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE 
		  || action == MotionEvent.ACTION_POINTER_DOWN) {
			// A second pointer turns the gesture into a pinch; the event goes to this layout's own
			// detectors, and returning true takes the rest of the gesture away from the children.
			if (event.getPointerCount() == 2) {
				onTouchEvent(event);
				return true;				
			}

		}
		
		return super.onInterceptTouchEvent(event);
	}
	// 用户手指滑动事件监听器
	public boolean trackSwipe(MotionEvent event)
	{

	   // getAction is compared unmasked, so pointer actions that carry an index fall to default
	   // and return false.
	   switch(event.getAction())
	   {
	   case MotionEvent.ACTION_DOWN:
	{
	       // 记录初始x坐标
	       downX = event.getX();
	       return true;
	   }
	   case MotionEvent.ACTION_MOVE:{
	       // 记录最后x坐标
	       lastX = event.getX();
	       // Fires on every move event beyond 20 px from the down point, not once per gesture:
	       // down at x 100 and a move to x 130 give xDiff -30 and call swipeRight.
	       final int SWIPE_MIN_DISTANCE = 20;
	       float xDiff = downX - lastX;
	       if (Math.abs(xDiff) > SWIPE_MIN_DISTANCE) {
	           // 手指滑动距离够
	           if (xDiff < 0) {
	               // 左 --> 右滑动
	               if (mListener != null)
	               {
	                   mListener.swipeRight();
	               }
	           }
	           if (xDiff > 0) {
	               // 右 --> 左滑动
	               if (mListener != null)
	               {
	                   mListener.swipeLeft();
	               }
	           }
	       } else {
	           Log.i(TAG, "Swipe was only " + Math.abs(xDiff)
	                   + " long, need at least " + SWIPE_MIN_DISTANCE);
	           
	           return false; // 没有监听到滑动手势
	       }   
	       break;
	   }
	   default:
	       return false;
	   }
	   
	   return true;   
	} 

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.d(TAG, "onTouchEvent " +event.getAction());
		if (pageView.touchEvent(event))
			return true;
		// Both detectors see every event that pageView does not consume.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);	
		// Always consumes the event, so the layout keeps receiving the rest of the gesture.
		return true;
	}
	
	public final class GestureListener extends   
    	GestureDetector.SimpleOnGestureListener {  
	
		@Override
		public boolean onDown(MotionEvent event) { 
		    // Returning true from onDown lets GestureDetector go on to report the fling.
		    return true; 
		}	
		@Override  
	  public boolean onFling(MotionEvent e1, MotionEvent e2,   
	      float velocityX, float velocityY) {   
			if (e1 == null || e2 == null)
				return false;
			float dx = e2.getX() - e1.getX();
			float dy = e2.getY() - e1.getY();
			// A fling counts when horizontal travel beats vertical and both the distance and the
			// horizontal speed exceed 100: dx 150, dy 40 and velocityX 800 give swipeRight.
			if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > 100 && Math.abs(velocityX) > 100) {
				if (dx > 0)
					mListener.swipeRight();
				else
					mListener.swipeLeft();
			    return true;   
			}
			else
				return false;
		}  		
	}
	
}
