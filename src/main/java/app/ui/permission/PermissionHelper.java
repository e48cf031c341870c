package app.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: checks them, asks for them, and sorts the answer into granted and denied
 * for the callbacks. Once all of a request's permissions are granted, the methods of the receivers
 * marked {@link AfterPermissionGranted} with its request code run.
 */
public class PermissionHelper {

    public interface PermissionResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public interface RationaleCallback {
        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the activity's user for the permissions; when they are held already, the activity's
     * methods marked with this request code run at once.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        if (hasPermissions(activity, permissions)) {
            runMarkedMethods(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void request(PermissionRequest request) {
        if (hasPermissions(request.helper.getContext(), request.permissions)) {
            runMarkedMethods(request.helper.host, request.requestCode);
        } else {
            request.helper.requestPermissions(request.permissions, request.requestCode);
        }
    }

    /**
     * Hands a permission answer to the receivers that are callbacks; when nothing was denied, also
     * runs their methods marked with the request code.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionResultCallback) {
                if (!granted.isEmpty()) {
                    ((PermissionResultCallback) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionResultCallback) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runMarkedMethods(receiver, requestCode);
            }
        }
    }

    static void runMarkedMethods(Object receiver, int requestCode) {
        for (Class<?> type = receiver.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted order = method.getAnnotation(AfterPermissionGranted.class);
                if (order != null && order.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
