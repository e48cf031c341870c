/*
 * Handles both buttons of the permission-rationale dialog. A positive click reports acceptance to
 * the rationale callback and then asks the host, a parent fragment or else the activity, to
 * request the permissions named in the dialog arguments. Any other button reports the rationale as
 * denied and passes every requested permission to the result callback as denied. Both outcomes
 * carry the request code from the arguments.
 */
package app.ui.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

import requester.ActivityPermissionRequester;
import requester.AppCompatPermissionRequester;

public class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public PermissionDialogArgs request;
    public Object host;
    public PermissionHelper.PermissionResultCallback resultCallback;
    public PermissionHelper.RationaleCallback rationaleCallback;


    public PermissionDialogClickListener(PermissionSupportDialogFragment dialogfragment, PermissionDialogArgs dialogArgs
            , PermissionHelper.PermissionResultCallback resultCallback
            , PermissionHelper.RationaleCallback rationaleCallback) {
        // A dialog nested in a fragment uses that fragment as host so the permission result
        // returns to it; a top-level dialog falls back to its activity.
        host = dialogfragment.getParentFragment() != null ? dialogfragment.getParentFragment() : dialogfragment.getActivity();
        this.request = dialogArgs;
        this.resultCallback = resultCallback;
        this.rationaleCallback = rationaleCallback;
    }


    public PermissionDialogClickListener(PermissionDialogFragment dialogfragment, PermissionDialogArgs dialogArgs
            , PermissionHelper.PermissionResultCallback resultCallback
            , PermissionHelper.RationaleCallback rationaleCallback) {
        // This constructor never looks for a parent fragment, so the host here is always the
        // activity.
        host = dialogfragment.getActivity();
        this.request = dialogArgs;
        this.resultCallback = resultCallback;
        this.rationaleCallback = rationaleCallback;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        int requestCode = request.requestCode;

        // Only BUTTON_POSITIVE starts a request; the negative button and any other value of which
        // take the denial path.
        if (which == DialogInterface.BUTTON_POSITIVE) {

            String[] perms = request.permissions;

            // Acceptance is reported before the system request is made.
            if (rationaleCallback != null)
                rationaleCallback.onRationaleAccepted(requestCode);

            if (host instanceof Fragment) {
                ((Fragment) host).requestPermissions(perms, requestCode);

            } else if (host instanceof Activity) {
                // An AppCompatActivity gets the AppCompat requester and any other Activity the
                // plain one; note these take the request code first, the reverse of
                // Fragment.requestPermissions.
                Activity activity = (Activity) host;
                (activity instanceof AppCompatActivity ? new AppCompatPermissionRequester((AppCompatActivity) activity)
                        : new ActivityPermissionRequester(activity)).requestPermissions(requestCode, perms);
            } else {
                // Reached when host is null, which happens if there was no parent fragment and
                // getActivity returned null when the listener was built.
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else {

            if (rationaleCallback != null)
                rationaleCallback.onRationaleDenied(requestCode);

            // Every permission in the arguments is reported as denied; Arrays.asList throws if the
            // Bundle had no permissions array.
            if (resultCallback != null)
                resultCallback.onPermissionsDenied(request.requestCode, Arrays.asList(request.permissions));
        }
    }

}
