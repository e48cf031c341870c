/*
 * Checks runtime permissions and, when any is missing, shows a non-cancelable dialog whose message
 * joins the descriptions of the missing permissions, adding each description once. The negative
 * button calls the callback's onDeny through DenyClickListener, and the positive button passes the
 * callback to DialogClickListener together with 1. permissionDescriptions, filled in the static
 * block, maps permission names to their text. collectedDescriptions is shared static state that is
 * cleared at the start of every showPermissionDialog call.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

import navigator.listener.DialogClickListener;

public class PermissionHelper {
  public static HashMap<String, String> permissionDescriptions = new HashMap<>();
  /**
   * Holds the descriptions appended during the latest showPermissionDialog call, so a text shared
   * by several permissions appears once in the message.
   */
  public static ArrayList<String> collectedDescriptions = new ArrayList<>();

  static {
    permissionDescriptions.put("android.permission.READ_CALENDAR", "");
    permissionDescriptions.put("android.permission.WRITE_CALENDAR", "");
    permissionDescriptions.put("android.permission.CAMERA", "");
    permissionDescriptions.put("android.permission.READ_CONTACTS", "");
    permissionDescriptions.put("android.permission.WRITE_CONTACTS", "");
    permissionDescriptions.put("android.permission.GET_ACCOUNTS", "");
    permissionDescriptions.put("android.permission.ACCESS_FINE_LOCATION", "");
    permissionDescriptions.put("android.permission.ACCESS_COARSE_LOCATION", "");
    permissionDescriptions.put("android.permission.RECORD_AUDIO", "");
    permissionDescriptions.put("android.permission.READ_PHONE_STATE", "");
    permissionDescriptions.put("android.permission.CALL_PHONE", "");
    permissionDescriptions.put("android.permission.WRITE_CALL_LOG", "");
    permissionDescriptions.put("com.android.voicemail.permission.ADD_VOICEMAIL", "");
    permissionDescriptions.put("android.permission.USE_SIP", "");
    permissionDescriptions.put("android.permission.PROCESS_OUTGOING_CALLS", "");
    permissionDescriptions.put("android.permission.SEND_SMS", "");
    permissionDescriptions.put("android.permission.READ_SMS", "");
    permissionDescriptions.put("android.permission.RECEIVE_SMS", "");
    permissionDescriptions.put("android.permission.RECEIVE_MMS", "");
    permissionDescriptions.put("android.permission.RECEIVE_WAP_PUSH", "");
    permissionDescriptions.put("android.permission.READ_EXTERNAL_STORAGE", "");
    permissionDescriptions.put("android.permission.WRITE_EXTERNAL_STORAGE", "");
  }

  /**
   * 手机是否有未允许的权限.
   *
   * @return true if some permission is not allowed
   */
  public static boolean hasMissingPermission(Context context, String... permissions) {
    // Returns at the first permission that is not granted; called with no permissions, it returns
    // false.
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return true;
      }
    }
    return false;
  }

  /**
   * 显示提示权限的dialog.
   * @param callback 在点击后执行该callback
   */
  public static void showPermissionDialog(Context context, PermissionCallback callback, String... permissions){
    collectedDescriptions.clear();
    // When every permission is already granted, no dialog appears and the callback is not invoked
    // at all.
    if(PermissionHelper.hasMissingPermission(context, permissions)){
      StringBuilder stringBuilder = new StringBuilder();
      for(String s : permissions){
        // Each permission is checked on its own, so only the missing ones contribute text to the
        // message.
        if(PermissionHelper.hasMissingPermission(context, s)){
          // A permission absent from the map looks up null; that null is deduplicated like any
          // other value, and StringBuilder.append writes it as the text null.
          if(!collectedDescriptions.contains(permissionDescriptions.get(s))){
            stringBuilder.append(collectedDescriptions.size() == 0 ? "" : "");
            stringBuilder.append(permissionDescriptions.get(s));
            collectedDescriptions.add(permissionDescriptions.get(s));
          }
        }
      }

      String msg = stringBuilder + "是示例应用提供优质服务所需要的基础权限，请允许访问。";
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      // Not cancelable, so the back key or a touch outside cannot dismiss the dialog without a
      // button choice.
      builder.setCancelable(false);
      builder.setTitle("");
      builder.setMessage(msg);
      builder.setNegativeButton("", new DenyClickListener(callback));
      builder.setPositiveButton("", new DialogClickListener(callback, 1));
      builder.show();
    }
  }

  /**
   * Receives the user's choice from the permission dialog; onDeny comes from the negative button.
   */
  public interface PermissionCallback{
    /**
     * 权限允许后执行该回调
     */
    void onAccept();

    /**
     * 权限禁止后执行该回调
     */
    void onDeny();
  }
}
