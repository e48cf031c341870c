/*
 * Holds a static hook for sharing notes, images, bitmaps or files, registered as INSTANCE when any
 * subclass is constructed. Each instance also keeps a share target, AUTO by default, that callers
 * can read and change. The SHARE_TO enum maps each target to a fixed integer for storage or
 * passing around.
 */
package com.drarorel.android.component.listener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;

public abstract class ShareListener {
    public enum SHARE_TO {
        /**
         * Integer codes run 0 to 5 in declaration order, which matches ordinal() as long as the
         * order is kept.
         */
        AUTO(0), WECHAT(1), MOMENTS(2), WEIBO(3), QQ(4), QQSPACE(5);
        private final int value;
        SHARE_TO(int value) { this.value = value; }
        public boolean compare(int value) {
            return this.value == value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Turns an integer back into a target by scanning every constant; an unknown code such as
         * 9 yields AUTO rather than null or an exception.
         */
        public static SHARE_TO valueOf(int value) {
            for (SHARE_TO temp : SHARE_TO.values()) if (temp.compare(value)) return temp;
            return SHARE_TO.AUTO;
        }
    }

    public static ShareListener INSTANCE;
    /**
     * Per-instance choice of target, separate from the static INSTANCE, so replacing the listener
     * resets it to AUTO.
     */
    private SHARE_TO mShareTo = SHARE_TO.AUTO;
    public static ShareListener getInstance() {
        return INSTANCE;
    }
    public static boolean isEnable() {
        return INSTANCE != null;
    }
    public ShareListener() {
        INSTANCE = this;
    }
    public SHARE_TO getShareTo() {
        return mShareTo;
    }
    public void setShareTo(SHARE_TO shareTo) {
        this.mShareTo = shareTo;
    }
    /**
     * 可分享此文件
     * @param file 待分享文件
     * @return 可分享此文件
     */
    public abstract boolean canShare(String file);
    public abstract boolean canShareNote(String article);
    public abstract boolean canShareImage(String image);
    public abstract boolean canShareFile(String file);
    /**
     * The four share overloads differ only in the third argument, a range object, an image path, a
     * Bitmap or a File, so a null literal there is ambiguous without a cast.
     */
    public abstract boolean share(Activity context, View view, Object chain, String file);
    public abstract boolean share(Activity context, View view, String image, String file);
    public abstract boolean share(Activity context, View view, Bitmap image, String file);
    public abstract boolean share(Activity context, View view, File external, String file);
}
