// Stand-in for FBReaderJ's Android page widget: draws the current page of the book text view in the
// reading colours and font, turns pages on taps at the sides, opens the menu on a tap in the middle,
// selects a sentence on a long press and opens the editor on a tap on a mark.
package org.geometerplus.zlibrary.ui.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

import org.geometerplus.android.fbreader.ZLibraryHolder;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.TocNode;
import org.geometerplus.fbreader.fbreader.BookTextView;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.ViewOptions;
import org.geometerplus.zlibrary.core.view.PageWidget;

public class AndroidPageWidget extends View implements PageWidget {
    private final FBReaderApp myApp;
    private final GestureDetector myGestures;
    private final TextPaint myTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint myFooterPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String myWallpaperPath;
    private Bitmap myWallpaper;

    public AndroidPageWidget(Context context, FBReaderApp app) {
        super(context);
        myApp = app;
        myGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                onTap((int) event.getX(), (int) event.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                onLongTap((int) event.getX(), (int) event.getY());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return myGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onTap(int x, int y) {
        BookTextView view = myApp.getTextView();
        if (myApp.getActivePopup() != null || view.getSelection() != null) {
            myApp.hideActivePopup();
            view.clearSelection();
            repaint();
            return;
        }
        Bookmark bookmark = view.bookmarkAt(x, y);
        if (bookmark != null) {
            int[] bounds = view.boundsOf(bookmark);
            myApp.runAction("showEditorPanel", bookmark, bounds != null ? bounds[0] : y, bounds != null ? bounds[1] : y);
        } else if (x < getWidth() / 3) {
            turnPage(false);
        } else if (x > getWidth() * 2 / 3) {
            turnPage(true);
        } else {
            myApp.runAction("menu");
        }
    }

    private void onLongTap(int x, int y) {
        if (myApp.getTextView().selectSentenceAt(x, y) != null) {
            repaint();
            myApp.runAction("selectionShowPanel");
        }
    }

    private void turnPage(boolean forward) {
        if (myApp.getTextView().turnPage(forward)) {
            myApp.storePosition();
            repaint();
        }
    }

    @Override
    public void reset() {
        myWallpaperPath = null;
    }

    @Override
    public void repaint() {
        postInvalidate();
    }

    @Override
    public void setScreenBrightness(int level) {
        level = Math.max(1, Math.min(level, 100));
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.screenBrightness = level / 100f;
            activity.getWindow().setAttributes(attributes);
        }
        if (ZLibraryHolder.getZLibrary() != null) {
            ZLibraryHolder.getZLibrary().brightnessLevelOption.setValue(level);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ViewOptions.ColorProfile profile = myApp.ViewOptions.getColorProfile();
        canvas.drawColor(profile.backgroundColorOption.getValue().argb());
        Bitmap wallpaper = wallpaper(profile.wallpaperOption.getValue());
        if (wallpaper != null) {
            canvas.drawBitmap(wallpaper, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        ViewOptions.BaseStyle style = myApp.ViewOptions.getTextStyleCollection().getBaseStyle();
        float sp = 14 + (style.FontSizeOption.getValue() - 40) * 2 / 5f;
        myTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Math.max(8, sp), getResources().getDisplayMetrics()));
        myTextPaint.setColor(profile.textColorOption.getValue().argb());
        myTextPaint.setTypeface(AndroidFontUtil.typeface(style.FontFamilyOption.getValue()));
        float spacing = Math.max(1f, style.LineSpaceOption.getValue() / (float) style.LineSpaceOption.value);
        int side = dp(20);
        int top = dp(28);
        int bottom = dp(36);
        BookTextView view = myApp.getTextView();
        view.paint(canvas, side, top, getWidth() - 2 * side, getHeight() - top - bottom, myTextPaint, spacing);

        myFooterPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        myFooterPaint.setColor((profile.textColorOption.getValue().argb() & 0x00FFFFFF) | 0x99000000);
        BookTextView.TextPageInfo info = view.getPageInfo();
        String pages = info.current + "/" + info.total;
        float baseline = getHeight() - dp(14);
        canvas.drawText(pages, getWidth() - side - myFooterPaint.measureText(pages), baseline, myFooterPaint);
        TocNode chapter = myApp.getCurrentTOCElement();
        if (chapter != null && chapter.getText() != null) {
            String text = chapter.getText();
            int fit = myFooterPaint.breakText(text, true, getWidth() / 2f, null);
            canvas.drawText(text.substring(0, fit), side, baseline, myFooterPaint);
        }
    }

    private Bitmap wallpaper(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (!path.equals(myWallpaperPath)) {
            myWallpaperPath = path;
            myWallpaper = null;
            try (InputStream stream = getContext().getAssets().open(path)) {
                myWallpaper = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                myWallpaper = null;
            }
        }
        return myWallpaper;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
