/*
 * Acts on the menu shown for a chosen screen region. It closes the menu and the screenshot window,
 * then captures the region bounded by the draw view. The bitmap is then copied, shared or saved
 * depending on the item. Copy writes a PNG with a random 16-character name to the app cache and
 * copies its path. Share hands the bitmap to ShareListener when it allows images for this file.
 * Save writes to the public Pictures folder.
 */
package com.drarorel.android.cajreader;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.drarorel.android.component.GeneralUtil;
import com.drarorel.android.component.listener.ShareListener;
import com.drarorel.android.component.popupview.OptionMenu;
import com.drarorel.android.component.popupview.OptionMenuView;
import com.drarorel.android.component.popupview.PopupMenuView;
import com.drarorel.android.component.screenshot.ScreenShot;

import java.io.File;

class ScreenShotMenuListener implements OptionMenuView.OnOptionMenuClickListener {

    public final PageRender.MyView view;
    public final PopupMenuView menu;

    public ScreenShotMenuListener(PageRender.MyView view, PopupMenuView menu) {
        this.view = view;
        this.menu = menu;
    }

    @Override
    public boolean onOptionMenuClick(int which, OptionMenu popupOptionMenu) {
        int id = popupOptionMenu.getId();
        menu.dismiss();
        PageRender.getScreenShotHelper(view.pageRender).getScreenShotWindow().dismiss();
        Bitmap bmp = PageRender.captureBitmap(view.pageRender,
                PageRender.getScreenShotHelper(view.pageRender).getDrawView().getBound());
        // If the capture fails, nothing is saved or shared, although both windows have already
        // been closed.
        if (bmp == null) return false;

        if (id == R.id.btn_copy) {
            File cache = new File(view.pageRender.getCacheDir(), GeneralUtil.randomString(16) + ".png");
            if (ScreenShot.savePicture(bmp, cache))
                PageRender.copyImage(view.pageRender, cache.getAbsolutePath(), true);
        } else if (id == R.id.btn_share) {
            ShareListener listener = ShareListener.getInstance();
            if (listener != null && listener.canShareImage(view.pageRender.fileId)) {
                listener.setShareTo(ShareListener.SHARE_TO.AUTO);
                listener.share(view.pageRender, null, bmp, view.pageRender.fileId);
            }
        } else if (id == R.id.btn_save) {
            File album = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), GeneralUtil.randomString(16) + ".png");
            // The toast with the saved path appears only when writing succeeds, so a failed save
            // shows nothing.
            if (ScreenShot.savePicture(bmp, album)) {
                Toast.makeText(view.pageRender, String.format(view.getResources().getString(
                        R.string.image_save_prompt), album.getAbsolutePath()), Toast.LENGTH_LONG).show();
            }
        }
        // Returns false on every path, unlike the page and note menus.
        return false;
    }

}
