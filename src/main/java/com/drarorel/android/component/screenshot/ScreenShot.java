package com.drarorel.android.component.screenshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Picks a part of the screen and captures it. createScreenShot lays a transparent window over the
 * parent in which the user drags a rectangle; when the finger lifts, the handler gets message
 * MSG_AREA_SELECTED with the rectangle (window pixels) as obj. shoot then draws that part of the
 * activity's window into a bitmap.
 */
public class ScreenShot {
    public static final int MSG_AREA_SELECTED = 256;

    private ScreenShot() {
    }

    /** The screenshot window and the view the rectangle is dragged in. */
    public static class ScreenShotWrap {
        private final PopupWindow window;
        private final DrawView drawView;

        public ScreenShotWrap(PopupWindow window, DrawView drawView) {
            this.window = window;
            this.drawView = drawView;
        }

        public PopupWindow getScreenShotWindow() {
            return window;
        }

        public DrawView getDrawView() {
            return drawView;
        }
    }

    /** Dims the screen but for the rectangle being dragged, which it frames. */
    public static class DrawView extends View {
        private final Paint paint = new Paint();
        private final Rect bound = new Rect();
        private final Handler handler;
        private int startX;
        private int startY;

        public DrawView(Context context, Handler handler) {
            super(context);
            this.handler = handler;
        }

        /** The rectangle picked, sides in order, in window pixels. */
        public Rect getBound() {
            return new Rect(bound);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startX = x;
                    startY = y;
                    bound.set(x, y, x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    bound.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                    break;
                case MotionEvent.ACTION_UP:
                    bound.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                    if (bound.width() > 0 && bound.height() > 0 && handler != null) {
                        handler.sendMessage(Message.obtain(handler, MSG_AREA_SELECTED, getBound()));
                    }
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x66000000);
            int width = getWidth();
            int height = getHeight();
            if (bound.isEmpty()) {
                canvas.drawRect(0, 0, width, height, paint);
                return;
            }
            canvas.drawRect(0, 0, width, bound.top, paint);
            canvas.drawRect(0, bound.bottom, width, height, paint);
            canvas.drawRect(0, bound.top, bound.left, bound.bottom, paint);
            canvas.drawRect(bound.right, bound.top, width, bound.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.WHITE);
            canvas.drawRect(bound, paint);
        }
    }

    /**
     * Shows the screenshot window over parent, screenSize large. Back or dismissing the window
     * ends it.
     */
    public static ScreenShotWrap createScreenShot(Activity activity, View parent, Handler handler, Point screenSize) {
        DrawView drawView = new DrawView(activity, handler);
        PopupWindow window = new PopupWindow(drawView, screenSize.x, screenSize.y);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setTouchable(true);
        window.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        return new ScreenShotWrap(window, drawView);
    }

    /**
     * The part left, top, right, bottom (window pixels) of the activity's window, or null when it
     * is empty, off the window or there is no memory for it.
     */
    public static Bitmap shoot(Activity activity, int left, int top, int right, int bottom) {
        View decor = activity.getWindow().getDecorView();
        Rect area = new Rect(left, top, right, bottom);
        area.sort();
        if (!area.intersect(0, 0, decor.getWidth(), decor.getHeight()) || area.isEmpty()) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-area.left, -area.top);
            decor.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** Writes the bitmap as PNG; false when the file cannot be written. */
    public static boolean savePicture(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
