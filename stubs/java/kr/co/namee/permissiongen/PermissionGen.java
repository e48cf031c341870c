// Stand-in for permissiongen's PermissionGen: checks the permissions, asks the system for the ones
// not yet granted, and calls the target's method annotated @PermissionSuccess or @PermissionFail
// with the request code.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    private PermissionGen() {
    }

    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            doExecuteSuccess(activity, requestCode);
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            doExecuteSuccess(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        requestResult(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        requestResult(fragment, requestCode, grantResults);
    }

    private static void requestResult(Object target, int requestCode, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                invokeAnnotated(target, PermissionFail.class, requestCode);
                return;
            }
        }
        doExecuteSuccess(target, requestCode);
    }

    private static void doExecuteSuccess(Object target, int requestCode) {
        invokeAnnotated(target, PermissionSuccess.class, requestCode);
    }

    /**
     * Also searches the superclasses, up to but not including Object, and turns a failure of the
     * called method into a thrown RuntimeException. The permissiongen library looks only at the
     * target's own declared methods and prints such exceptions instead of throwing them.
     */
    private static void invokeAnnotated(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) continue;
                int code = annotation instanceof PermissionSuccess
                        ? ((PermissionSuccess) annotation).requestCode()
                        : ((PermissionFail) annotation).requestCode();
                if (code != requestCode) continue;
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    throw new RuntimeException(cause);
                }
                return;
            }
        }
    }
}
