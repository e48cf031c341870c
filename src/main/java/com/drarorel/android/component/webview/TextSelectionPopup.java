/*
 * Shows a floating icon menu of copy, translate, explain and share actions for selected text, and
 * sends each choice to the parent, which it casts to WebViewEx. The menu is built once, lazily,
 * from either show_ overload and then reused. Only the Rect overload actually displays it, at the
 * given rect. Hiding dismisses the menu, and a configuration change closes it instead of moving
 * it. hitTest always answers false, so this panel never claims touches.
 */
package com.drarorel.android.component.webview;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.drarorel.android.component.PopupPanel;
import com.drarorel.android.component.R;
import com.drarorel.android.component.listener.ExplainListener;
import com.drarorel.android.component.listener.ShareListener;
import com.drarorel.android.component.listener.TranslateListener;
import com.drarorel.android.component.popupview.OptionMenu;
import com.drarorel.android.component.popupview.OptionMenuView;
import com.drarorel.android.component.popupview.PopupMenuView;

import java.util.ArrayList;

public class TextSelectionPopup extends PopupPanel
{
	private String TAG = this.getClass().getSimpleName();
	public static final String ID = "TextSelectionPopup";

	/** 菜单 */
	private PopupMenuView menuView;

	public ViewGroup mParent;

	@Override
	public synchronized void createControlPanel(Activity context, ViewGroup parent)
	{
		// Set on every call, even when the menu already exists; show_ passes myRoot here, and the
		// click handlers cast this value to WebViewEx.
		mParent = parent;

		// The menu is built once; later calls only refresh mParent.
		if (menuView == null) {
			// Built from the inherited myActivity, not from the context argument.
			menuView = new PopupMenuView(myActivity);

			menuView.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener()
			{

				@Override
				public boolean onOptionMenuClick(int pos, OptionMenu menu)
				{
					int id = menu.getId();

					if (id == R.id.copy) {
						((WebViewEx) mParent).copy();
					} else if (id == R.id.translate) {
						((WebViewEx) mParent).translate();
					} else if (id == R.id.explain) {
						((WebViewEx) mParent).explain();
					} else if (id == R.id.share) {
						((WebViewEx) mParent).share();
					}

					// Every click counts as handled, even for an id that matches no action.
					return true;
				}

			});

			// Copy is always shown; the other three are shown only if their listener reports
			// enabled when the menu is built, and later changes are not picked up because the menu
			// is never rebuilt.
			ArrayList<OptionMenu> menuItems = new ArrayList<>();

			OptionMenu item = new OptionMenu();
			item.setImage(R.drawable.n_copy);
			item.setId(R.id.copy);
			menuItems.add(item);

			item = new OptionMenu();
			item.setImage(R.drawable.n_translate);
			item.setId(R.id.translate);
			item.setVisible(TranslateListener.isEnable());
			menuItems.add(item);

			item = new OptionMenu();
			item.setImage(R.drawable.n_explain);
			item.setId(R.id.explain);
			item.setVisible(ExplainListener.isEnable());
			menuItems.add(item);

			item = new OptionMenu();
			item.setImage(R.drawable.n_share_epub);
			item.setId(R.id.share);
			item.setVisible(ShareListener.isEnable());
			menuItems.add(item);

			menuView.setMenuItems(menuItems);
			menuView.setOutsideTouchable(true);
			// Outside touches are passed through, and the menu does not take input focus from the
			// window beneath it.
			menuView.setFocusable(false);

			menuView.setOnDismissListener(new PopupWindow.OnDismissListener()
			{

				@Override
				public void onDismiss()
				{

				}
			});
		}
	}

	@Override
	public void hide_()
	{
		// Dismiss only when the menu exists and is on screen.
		if (menuView != null && menuView.isShowing())
			menuView.dismiss();
	}

	@Override
	public String getId()
	{
		return ID;
	}

	@Override
	public boolean isShowing()
	{
		return (menuView != null && menuView.isShowing());
	}

	@Override
	public void onClick(View v)
	{
		// Close the menu before running the action; this path handles copy, translate and explain.
		hide_();

		int id = v.getId();
		if (id == R.id.copy) {
			((WebViewEx) mParent).copy();
		} else if (id == R.id.translate) {
			((WebViewEx) mParent).translate();
		} else if (id == R.id.explain) {
			((WebViewEx) mParent).explain();
		}
	}

	@Override
	public void show_(ViewGroup parent, int x, int y, Object... args)
	{
		// This overload only makes sure the menu exists; it does not display it.
		if (myActivity != null)
			createControlPanel(myActivity, myRoot);
	}

	@Override
	public synchronized void update(Object... args)
	{
		if (myWindow == null) {
			return;
		}
	}

	@Override
	public void updateLocation(Configuration newConfig)
	{
		super.updateLocation(newConfig);

		// After the base class handles the change, the menu is closed rather than repositioned.
		hide_();
	}

	@Override
	public void show_(ViewGroup parent, Rect rect, Object... args)
	{
		if (myActivity != null)
			createControlPanel(myActivity, myRoot);

		if (menuView != null) {
			// If the window token is invalid, the exception is swallowed and the menu simply does
			// not appear.
			try {
				menuView.showAtLocation(parent, rect);
			} catch (WindowManager.BadTokenException e) {
			}
		}
	}

	@Override
	public boolean hitTest(int x, int y)
	{
		return false;
	}
}
