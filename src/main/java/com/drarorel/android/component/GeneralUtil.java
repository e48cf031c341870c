package com.drarorel.android.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the reader screens: numbers from text and bytes, memory, keys and ids, the
 * status bar and the soft keyboard.
 */
public final class GeneralUtil {

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private GeneralUtil() {
    }

    // Reads the number in the radix, a leading "0x" or "#" allowed; otherwise the default
    public static int ParseInt(String text, int radix, int defaultValue) {
        if (text == null) return defaultValue;
        String digits = text.trim();
        if (radix == 16 && (digits.startsWith("0x") || digits.startsWith("0X"))) digits = digits.substring(2);
        else if (radix == 16 && digits.startsWith("#")) digits = digits.substring(1);
        try {
            return (int) Long.parseLong(digits, radix);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    // The four bytes from the offset as a little-endian int
    public static int byte2int(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8
                | (bytes[offset + 2] & 0xff) << 16 | (bytes[offset + 3] & 0xff) << 24;
    }

    // Bytes the heap can still grow by
    public static long getAvailMem() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }

    // The cache key of a page of a file drawn at a scale: the MD5 of the three, in hex
    public static String getHashKey(String fileName, int page, int scale) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((fileName + "_" + page + "_" + scale).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) builder.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // Lower-case letters and digits, picked at random
    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) builder.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        return builder.toString();
    }

    public static String TimeLongToString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    // Whether the screen has a cutout at its top edge
    public static boolean isNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // A dark bar with light icons for the dark theme, else a white bar with dark icons
    public static void setStatusBar(Activity activity, boolean dark) {
        activity.getWindow().setStatusBarColor(dark ? Color.BLACK : Color.WHITE);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void CloseSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
