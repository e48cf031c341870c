/*
 * Static helpers that finish an Activity and replace its exit transition; a null Activity makes
 * them do nothing.
 */
package app.launcher;

import android.app.Activity;

import com.drarorel.reader.R;

public class ActivityFinisher {
    /**
     * 关闭 Activity，左侧划出
     * @param ctx 当前上下文
     */
    public static void finishWithSlideOut(Activity ctx) {
        if (ctx != null) {
            ctx.finish();
            // Called right after finish, this sets the exit animation; 0 for the enter side means
            // the screen underneath gets no animation.
            ctx.overridePendingTransition(0, R.anim.slide_out_from_left);
        }
    }

    /**
     * 关闭 Activity，无动画
     * @param ctx 当前上下文
     */
    public static void finishWithoutAnimation(Activity ctx) {
        if (ctx != null) {
            ctx.finish();
            ctx.overridePendingTransition(0, 0);
        }
    }
}
