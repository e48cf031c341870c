/*
 * Clears a page view's fading overlay once its animation finishes.
 */
package com.drarorel.android.cajreader;

import android.view.animation.Animation;

class OverlayRemoveListener implements  Animation.AnimationListener {
	public final PageRender.MyView view;
	public OverlayRemoveListener(PageRender.MyView v){
		view=v;
	}
	/**
	 * Removing the child, dropping the reference and resetting the flag lets a new fade start.
	 */
	public void onAnimationEnd(Animation animation) {
		view.removeView(view.fadingView);
		view.fadingView=null;
		view.fading=false;
	}
	public void onAnimationRepeat(Animation animation) {
	}
	public void onAnimationStart(Animation animation) {
	}
}
