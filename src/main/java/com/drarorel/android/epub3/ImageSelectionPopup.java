/*
 * Builds a floating toolbar of image actions (copy, save, search, share, close) that appears over
 * given screen bounds. Each menu item carries a BAction looked up by key from Epub3Entity, and a
 * click runs it against the current WebViewActivity. The menu is created once, on first show, and
 * reused afterwards. Showing registers the popup with Epub3Entity as a toolbar popup, and hiding
 * or dismissal unregisters it.
 */
package com.drarorel.android.epub3;

import com.drarorel.reader.R;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drarorel.android.component.popupview.OptionMenu;
import com.drarorel.android.component.popupview.OptionMenuView;
import com.drarorel.android.component.popupview.PopupMenuView;

import java.util.ArrayList;
import java.util.List;

import org.readium.sdk.android.launcher.WebViewActivity;

public class ImageSelectionPopup extends Epub3Entity.MyPopupPanel implements View.OnClickListener{
    public static final String ID = "ImageSelectionPopup";

    /**
     * Null until createControlPanel runs; every other method checks it before use.
     */
    public PopupMenuView menuView;

    public String TAG = ImageSelectionPopup.class.getSimpleName();

    /**
     * Read into the close item's visibility on every show, so changes take effect the next time
     * the toolbar appears.
     */
    public boolean showCloseButton = true;

    public String getId() {
        return ID;
    }

    @Override
    public boolean hitTest(int x, int y) {
        // Always reports no hit, so no touch point counts as inside this toolbar.
        return false;
    }

    public void setShowCloseButton(boolean showClose) {
        this.showCloseButton = showClose;
    }

    @Override
    public synchronized void createControlPanel(Activity activity, ViewGroup parent) {
        if (menuView == null) {
            // Built from the inherited myActivity, not from the activity parameter.
            menuView = new PopupMenuView(myActivity);

            menuView.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
                public boolean onOptionMenuClick(int position, OptionMenu menu) {
                    Object tag = menu.getTag();
                    // An item whose key had no registered action carries a null tag, so clicking
                    // it does nothing.
                    if (tag != null) {
                        BAction action = (BAction) tag;
                        action.checkAndRun(WebViewActivity.getInstance());
                    }
                    // Returning true reports the click as consumed even when no action ran.
                    return true;
                }
            });
            // Item order is fixed: copy at 0, save at 1, search at 2, share at 3 and close at 4;
            // show_ finds the close item by index 4.
            List<OptionMenu> items = new ArrayList<OptionMenu>();
            {

                OptionMenu copy = new OptionMenu();
                copy.setImage(R.drawable.n_copy);

                copy.setTag(Epub3Entity.Instance().getAction("copyimage"));
                items.add(copy);
            }
            {

                OptionMenu item = new OptionMenu();
                item.setImage(R.drawable.n_picsave);

                item.setTag(Epub3Entity.Instance().getAction("saveimage"));
                items.add(item);
            }
            {
                OptionMenu item = new OptionMenu();
                item.setImage(R.drawable.n_picsearch);
                item.setTag(Epub3Entity.Instance().getAction("searchimage"));
                // Search and share visibility is computed only here, so later changes in the
                // entity or the open file are not reflected until the menu is rebuilt.
                item.setVisible(Epub3Entity.Instance().canSearchImage());
                items.add(item);
            }
            {
                OptionMenu item = new OptionMenu();
                item.setImage(R.drawable.n_share_epub);
                item.setTag(Epub3Entity.Instance().getAction("shareimage"));
                // Share visibility depends on the file id of the activity current at creation
                // time.
                item.setVisible(Epub3Entity.Instance().canShareImage(
                        WebViewActivity.getInstance().getFileId()));
                items.add(item);
            }
            {
                OptionMenu item = new OptionMenu();
                item.setImage(R.drawable.n_close_white);
                item.setVisible(showCloseButton);
                item.setTag(Epub3Entity.Instance().getAction("closeimagetoolbar"));
                items.add(item);
            }

            menuView.setMenuItems(items);
            // Outside touches can reach the window while it stays unfocusable, so the page
            // underneath keeps key focus.
            menuView.setOutsideTouchable(true);
            menuView.setFocusable(false);
            menuView.setOnDismissListener(new PopupWindow.OnDismissListener() {

                public void onDismiss() {
                    // Keeps the Epub3Entity popup registry in step when the window is dismissed by
                    // other means, such as an outside touch.
                    Epub3Entity.Instance().removeToolbarPopup(ImageSelectionPopup.this);
                }
            });
        }
    }

    @Override
    public void hide_() {
        // Does nothing when the menu is missing or already hidden, so repeated calls are harmless.
        if (menuView != null && menuView.isShowing()) {
            menuView.dismiss();

            Epub3Entity.Instance().removeToolbarPopup(this);
        }
    }

    @Override
    public boolean isShowing() {
        return menuView != null && menuView.isShowing();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // The instanceof test is already false for null, so the null check adds nothing.
        if (tag != null && tag instanceof BAction) {
            BAction action = (BAction) tag;
            action.checkAndRun(WebViewActivity.getInstance());
            hide_();
        }
    }

    @Override
    public void show_(final ViewGroup parent, final int x, final int y, final Object... args) {
    }

    @Override
    public void show_(final ViewGroup parent, final Rect bounds, final Object... args) {
        if (menuView == null) {
            createControlPanel(myActivity, parent);
        }

        if (menuView != null) {
            List<OptionMenu> items = menuView.getMenuItems();
            // Depends on the close item being the fifth entry added in createControlPanel;
            // reordering the items would toggle the wrong one.
            OptionMenu item = items.get(4);
            item.setVisible(showCloseButton);
            // The content is re-measured after the visibility change so the popup size matches the
            // visible items.
            menuView.measureContentView();
            menuView.showAtLocation(parent, bounds);

            Epub3Entity.Instance().addToolbarPopup(this);
        }
    }

    @Override
    public synchronized void update(Object... args) {
        if (menuView == null) {
            return;
        }

    }

    @Override
    public void updateLocation(Configuration newConfig)
    {
        super.updateLocation(newConfig);
        // A configuration change hides the toolbar instead of moving it, so it has to be shown
        // again with fresh bounds.
        hide_();
    }
}
