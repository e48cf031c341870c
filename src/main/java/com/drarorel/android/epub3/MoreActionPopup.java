/*
 * Builds a full-width bottom panel with share targets, bookmark, search, screenshot and close
 * buttons, plus the current file title. The panel is built lazily on first show and kept; each
 * button's tag names a BAction key that onClick looks up in Epub3Entity and runs on the current
 * WebViewActivity, optionally with a per-button parameter. Showing dims the activity background to
 * 0.6 and registers the popup with Epub3Entity; hiding restores the alpha to 1.0 and unregisters
 * it.
 */
package com.drarorel.android.epub3;

import com.drarorel.reader.R;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarorel.android.component.PopupPanel;
import com.drarorel.android.component.listener.ShareListener;

import org.readium.sdk.android.launcher.WebViewActivity;

public class MoreActionPopup extends Epub3Entity.MyPopupPanel implements
		View.OnClickListener {
	public static final String ID = "MoreActionPopup";

	/**
	 * Null until the first createControlPanel; after that it is reused for every show.
	 */
	public PopupWindow mMorePanel;

	public String TAG = MoreActionPopup.class.getSimpleName();

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public boolean hitTest(int x, int y) {
		if (!isShowing()) {
		}
		// Always reports no hit, whether or not the panel is showing.
		return false;
	}

	@Override
	public synchronized void createControlPanel(Activity activity,
			ViewGroup parent) {
		super.createControlPanel(activity, parent);

		if (mMorePanel == null) {
			View view = activity.getLayoutInflater().inflate(
					R.layout.epub3_more_panel, null);

			// Measuring with unspecified specs gives the content's natural height, used as the
			// window height below.
			view.measure(View.MeasureSpec.UNSPECIFIED,
					View.MeasureSpec.UNSPECIFIED);

			// The width comes from the inherited windowSize.x, so the panel spans that full width.
			PopupWindow popupwindow = new PopupWindow(view,
					windowSize.x, view.getMeasuredHeight());
			popupwindow.setAnimationStyle(R.style.ComponentAnimations_PushFromBottom);

			// A background drawable is set so the window can react to outside touches and be
			// dismissed.
			popupwindow.setBackgroundDrawable(new BitmapDrawable());

			popupwindow.setTouchable(true);
			popupwindow.setFocusable(true);
			popupwindow.setOutsideTouchable(true);
			popupwindow.setTouchInterceptor(new View.OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {

					// A touch outside the panel hides it and is consumed; all other touches pass
					// through to the content.
					if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
						hide_();
						return true;
					}
					return false;
				}
			});

			popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				public void onDismiss() {
					hide_();
				};
			});

            // Only the two buttons guarded by hasWechat depend on whether this package is
            // installed; the other share targets are always visible.
            boolean hasWechat = isAppInstalled(activity, "com.tencent.mm");

            {

                View button = view.findViewById(R.id.wechat);
                // The fourth argument is a share-target value; onClick reads a per-button
                // parameter from the tag stored under the view's own id and passes it to the
                // action.
                setupButton(view, R.id.wechat, "sharefile", ShareListener.SHARE_TO.WECHAT.getValue());
                button.setVisibility(hasWechat ? View.VISIBLE : View.GONE);
            }
            {
                View button = view.findViewById(R.id.moments);
                setupButton(view, R.id.moments, "sharefile", ShareListener.SHARE_TO.MOMENTS.getValue());

                button.setVisibility(hasWechat ? View.VISIBLE : View.GONE);
            }
            {
                setupButton(view, R.id.weibo, "sharefile", ShareListener.SHARE_TO.WEIBO.getValue());
            }
            {
                setupButton(view, R.id.qq, "sharefile", ShareListener.SHARE_TO.QQ.getValue());
            }
            {
                setupButton(view, R.id.qqspace, "sharefile", ShareListener.SHARE_TO.QQSPACE.getValue());
            }
            {
				// No action key is given here, so onClick only hides the panel: it runs an action
				// only when the tag is a String.
				setupButton(view, R.id.close, null);
			}

			{
				setupButton(view, R.id.btn_add_bookmark, "addbookmark");
			}
			{
				setupButton(view, R.id.btn_text_search, "search");
			}
			{
				setupButton(view, R.id.btn_screenshot, "screenshot");
			}
            TextView title=(TextView)view.findViewById(R.id.title);
            // Set once at creation; update refreshes it when the open file changes.
            title.setText(WebViewActivity.getInstance().getFileTitle());

            // Assigned last, so an exception above leaves the field null and the next call
            // rebuilds the panel.
            mMorePanel = popupwindow;
		}
	}

	@Override
	public void hide_() {
		if (mMorePanel != null) {
			if (mMorePanel.isShowing()) {
				mMorePanel.dismiss();
			}
			// Restores the background alpha from 0.6 to 1.0, reversing the dimming done in show_.
			PopupPanel.bgAlpha(myActivity, 0.6f, 1.0f);

			Epub3Entity.Instance().removeToolbarPopup(this);
		}
	}

	@Override
	public boolean isShowing() {
		return mMorePanel != null && mMorePanel.isShowing();
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		// The panel is hidden before the action runs, and it is hidden even when the tag names no
		// action.
		hide_();
		if (tag != null && tag instanceof String) {
			// A non-null tag stored under the view id becomes an extra argument after the
			// activity, for example a share-target value for the "sharefile" action.
			Object objParam = v.getTag(v.getId());
			BAction action = Epub3Entity.Instance().getAction((String) tag);
			if (action != null) {
				if (objParam != null) {
					action.checkAndRun(WebViewActivity.getInstance(), objParam);
				} else {
					action.checkAndRun(WebViewActivity.getInstance());
				}
			}
		}
	}

	@Override
	public void show_(final ViewGroup parent, final int x, final int y,
			final Object... args) {
		// Builds on myRoot instead of the parent argument; the x and y arguments are ignored, and
		// repeat calls reuse the existing panel.
		if (myActivity != null) {
			createControlPanel(myActivity, myRoot);
		}

		if (mMorePanel != null) {
			// Anchored to the bottom of the parent at offset 0,0.
			mMorePanel.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

			PopupPanel.bgAlpha(myActivity, 1.0f, 0.6f);
			Epub3Entity.Instance().addToolbarPopup(this);
		}
	}

	@Override
	public synchronized void update(Object... args) {
		if (mMorePanel == null) {
			return;
		}

		View v = mMorePanel.getContentView();
        TextView title=(TextView)v.findViewById(R.id.title);
        title.setText(WebViewActivity.getInstance().getFileTitle());
	}

    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the next line means it exists.
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
	public void updateLocation(Configuration newConfig) {
		super.updateLocation(newConfig);
		if(mMorePanel != null)
		{
			View v = mMorePanel.getContentView();
			v.measure(View.MeasureSpec.UNSPECIFIED,
					View.MeasureSpec.UNSPECIFIED);
			
			// Re-measures the content and resizes the panel to the current windowSize.x and the
			// new height, with force set so the update applies.
			mMorePanel.update(0, 0, windowSize.x, v.getMeasuredHeight(), true);
		}
	}
}
