/*
 * Switches status bar icons between light and dark. setStatusBarLightMode rebuilds the decor
 * view's system UI flags, choosing the light-status-bar flag for dark mode and carrying over any
 * fullscreen, hide-navigation and immersive flags already set, then also calls
 * setMiuiStatusBarDark when RomInfo.version equals "v9". The two vendor helpers set window flags
 * through reflection and return false when a field, class or method is missing.
 */
package app.ui.statusbar;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 沉浸式的状态栏
 */
public class StatusBarUtils {

    /**
     * Copies apply into result only when every bit of apply is already set on the decor view; e.g.
     * if FULLSCREEN is set, result gains FULLSCREEN, otherwise result comes back unchanged.
     */
    public static int applyFlag(Window window, int result, int apply) {
        int flag = window.getDecorView().getSystemUiVisibility() & apply;
        result = flag == apply ? result | apply : result;
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean setStatusBarLightMode(Window window, final boolean isDarkMode) {
        // 保留窗口当前已设置的相关标志
        int result = isDarkMode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The starting value is LIGHT_STATUS_BAR when isDarkMode is true, giving dark icons;
        // otherwise LAYOUT_STABLE, so a light flag set earlier is dropped.
        result = applyFlag(window, result, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        result = applyFlag(window, result, View.SYSTEM_UI_FLAG_FULLSCREEN);
        result = applyFlag(window, result, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        result = applyFlag(window, result, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        result = applyFlag(window, result, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        result = applyFlag(window, result, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // setSystemUiVisibility replaces the whole flag set, which is why the flags to keep were
        // copied into result first.
        window.getDecorView().setSystemUiVisibility(result);
        if ("v9".equals(RomInfo.version)) {
            setMiuiStatusBarDark(window, isDarkMode);
        }
        // Returns true in every case; the result of setMiuiStatusBarDark is not passed on.
        return true;
    }

    public static int statusBarMode;

    /**
     * 设置Flyme状态栏黑色文字模式
     */
    public static boolean setMeizuStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            // The standard flags are updated first, whether or not the reflection below succeeds.
            setStatusBarLightMode(window, dark);
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static bit is read with a null receiver, while the flag word comes from the
                // window's current attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited LayoutParams must be written back with setAttributes for the window
                // to apply them.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                // 反射失败时忽略
            }
        }
        return result;
    }

    /**
     * 设置MIUI状态栏黑色文字模式
     */
    public static boolean setMiuiStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                // Class.forName throws when the vendor LayoutParams class is absent, which lands
                // in the catch and leaves result false.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask: dark writes the flag bit under the mask,
                // light writes 0 under the same mask to clear it.
                Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    method.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    method.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                // 反射失败时忽略
            }
        }
        return result;
    }
}
