/*
 * Places a text-to-speech toolbar with play, pause, stop and settings buttons into a parent view
 * group, centered horizontally above a bottom margin. Its button clicks go to WebViewEx playback
 * methods on that parent. The toolbar view is inflated once and cast to MyPopupWindow to show and
 * hide it, so the layout root must be of that type. update with a Boolean swaps the visible play
 * or pause button, updateLocation recenters the toolbar after a configuration change, and hitTest
 * reports whether a window point falls inside its bounds.
 */
package com.drarorel.android.component.webview;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.android.component.MyPopupWindow;
import com.drarorel.android.component.PopupPanel;
import com.drarorel.android.component.R;

public class TextToSpeechPopup extends PopupPanel
{
	private String TAG = this.getClass().getSimpleName();
	public static final String ID = "TextToSpeechPopup";

	public ViewGroup mParent;

	private View mView;

	private void setupButton(int id, String title)
	{
		// Makes this panel the click listener for that button; the id must exist in the inflated
		// toolbar layout.
		mView.findViewById(id).setOnClickListener(this);
	}

	@Override
	public synchronized void createControlPanel(Activity context, ViewGroup parent)
	{
		if (mView == null)
		{
			// Inflated without a parent; show_ attaches it to the target view group later.
			mView = context.getLayoutInflater().inflate(R.layout.component_tts_toolbar, null);

			setupButton(R.id.play, "");
			setupButton(R.id.pause, "");
			setupButton(R.id.stop, "");
			setupButton(R.id.settings, "");
		}
	}

	@Override
	public void hide_()
	{
		if (mView != null)
		{
			( (MyPopupWindow)mView ).hide();
			// Detach from the last parent used by show_, if any, then notify the dismiss listener.
			if (mParent != null)
				mParent.removeView(mView);

			if (mDismissListener != null)
				mDismissListener.onDismiss();
		}
	}

	@Override
	public String getId()
	{
		return ID;
	}

	@Override
	public boolean isShowing()
	{
		// Showing means inflated and VISIBLE, whether or not the view is still attached.
		return (mView != null && mView.getVisibility() == View.VISIBLE);
	}

	@Override
	public boolean hitTest(int x, int y)
	{
		if (!isShowing())
			return false;

		if (mView != null)
		{
			int[] location = new int[2];
			mView.getLocationInWindow(location);
			// Bounds in window coordinates: a toolbar at (100, 1700) sized 400x120 gives 100,1700
			// to 500,1820, so the point (300, 1750) hits it.
			Rect rt = new Rect(location[0], location[1], location[0] + mView.getWidth(), location[1] + mView.getHeight());
			Log.d(TAG, rt.toShortString());
			if (rt.contains(x, y))
				return true;
		}
		return false;
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		// Play and pause both toggle playback; update decides which of the two is visible.
		if (id == R.id.play || id == R.id.pause)
		{
			( (WebViewEx)mParent ).toggleTTS();
		}
		else if (id == R.id.stop)
		{
			( (WebViewEx)mParent ).stopTTS(true);
		}
		else if (id == R.id.settings)
		{
			( (WebViewEx)mParent ).showSettings();
		}
	}

	@Override
	public void show_(ViewGroup parent, int x, int y, Object... args)
	{
		// Returning early keeps a visible toolbar from being re-added and moved.
		if (isShowing())
			return;

		if (myActivity != null)
			createControlPanel(myActivity, myRoot);

		if (mView != null)
		{
			this.mParent = parent;

			// Removing first keeps a repeat call on the same parent from adding the view twice.
			parent.removeView(mView);
			parent.addView(mView);

			// UNSPECIFIED specs measure the toolbar at its natural size for centering.
			mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			int width = mView.getMeasuredWidth();
			int height = mView.getMeasuredHeight();

			// center horizontally, place above the bottom margin
			DisplayMetrics dm = new DisplayMetrics();
			myActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screen_width = dm.widthPixels;
			// On a 1080x1920 screen with a 600x150 toolbar and a 48px margin, the toolbar goes to
			// x = 240 and y = 1920 - 150 - 48 = 1722.
			int screen_height = dm.heightPixels;
			( (MyPopupWindow)mView ).show((screen_width - width) / 2, screen_height - height - myActivity.getResources().getDimensionPixelSize(R.dimen.tts_playbar_bottom_margin));
		}
	}

	@Override
	public void show_(ViewGroup parent, Rect rect, Object... args)
	{

	}

	@Override
	public synchronized void update(Object... args)
	{
		if (mView == null) {
			return;
		}

		// Only a Boolean first argument is used; true shows pause and hides play, false does the
		// reverse.
		if (args.length > 0 && (args[0] instanceof Boolean))
		{
			Boolean isPlaying = (Boolean) args[0];
			if (isPlaying)
			{
				mView.findViewById(R.id.play).setVisibility(View.GONE);
				mView.findViewById(R.id.pause).setVisibility(View.VISIBLE);
			}
			else
			{
				mView.findViewById(R.id.play).setVisibility(View.VISIBLE);
				mView.findViewById(R.id.pause).setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void updateLocation(Configuration newConfig)
	{
		super.updateLocation(newConfig);

		// A hidden toolbar keeps its old position until the next show_ computes a new one.
		if (isShowing() == false)
			return;

		// Uses the same measuring and placement as show_, with the new display size.
		mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int width = mView.getMeasuredWidth();
		int height = mView.getMeasuredHeight();

		DisplayMetrics dm = new DisplayMetrics();
		myActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screen_width = dm.widthPixels;
		int screen_height = dm.heightPixels;
		( (MyPopupWindow)mView ).show((screen_width - width) / 2, screen_height - height - myActivity.getResources().getDimensionPixelSize(R.dimen.tts_playbar_bottom_margin));
	}

}
