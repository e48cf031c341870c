/*
 * Dialog button listener that forwards any click to the permission callback's onDeny;
 * PermissionHelper uses it for the negative button.
 */
package app.permission;

import android.content.DialogInterface;

import app.permission.PermissionHelper.PermissionCallback;

public final class DenyClickListener implements DialogInterface.OnClickListener {

  public final PermissionCallback callback;

  public DenyClickListener(PermissionCallback callback) {
    this.callback = callback;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    callback.onDeny();
  }
}
