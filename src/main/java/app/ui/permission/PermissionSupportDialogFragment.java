/*
 * AndroidX counterpart of the platform rationale dialog fragment, extending SupportDialogFragment
 * and building an AppCompat AlertDialog. It collects result and rationale callbacks from the
 * parent fragment and the context on attach, builds a non-cancelable dialog from its argument
 * Bundle, and routes both buttons to a PermissionDialogClickListener, whose constructor for this
 * type can pick the parent fragment as host.
 */
package app.ui.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import support.SupportDialogFragment;

public class PermissionSupportDialogFragment extends SupportDialogFragment {

    public PermissionHelper.PermissionResultCallback resultCallback;

    public PermissionHelper.RationaleCallback rationaleCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getParentFragment() != null) {
            if (getParentFragment() instanceof PermissionHelper.PermissionResultCallback)
                resultCallback = (PermissionHelper.PermissionResultCallback) getParentFragment();

            if (getParentFragment() instanceof PermissionHelper.RationaleCallback)
                rationaleCallback = (PermissionHelper.RationaleCallback) getParentFragment();
        }

        // Checked after the parent fragment, so a context implementing a callback takes precedence
        // over the parent's.
        if (context instanceof PermissionHelper.PermissionResultCallback)
            resultCallback = (PermissionHelper.PermissionResultCallback) context;

        if (context instanceof PermissionHelper.RationaleCallback)
            rationaleCallback = (PermissionHelper.RationaleCallback) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);

        // 解析参数
        PermissionDialogArgs dialogArgs = new PermissionDialogArgs(getArguments());
        PermissionDialogClickListener cl = new PermissionDialogClickListener(this, dialogArgs, resultCallback, rationaleCallback);

        // The Builder needs a non-null context; onCreateDialog normally runs while the fragment is
        // attached, which is what lets getContext be used without a check.
        Context context = getContext();
        //noinspection ConstantConditions
        AlertDialog.Builder builder = dialogArgs.theme > 0 ? new AlertDialog.Builder(context, dialogArgs.theme) : new AlertDialog.Builder(context);

        return builder.setCancelable(false)
                .setPositiveButton(dialogArgs.positiveText, cl)
                .setNegativeButton(dialogArgs.negativeText, cl)
                .setMessage(dialogArgs.rationaleMessage)
                .create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both callbacks are dropped on detach; the listener created in onCreateDialog still holds
        // its own references.
        resultCallback = null;
        rationaleCallback = null;
    }

}
