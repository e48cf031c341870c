/*
 * Platform DialogFragment that shows a non-cancelable rationale dialog built from its argument
 * Bundle, with both buttons routed to one PermissionDialogClickListener. Callbacks are picked up
 * in onAttach from the parent fragment and then the context. onCreateDialog hands whatever
 * callbacks were found to the listener, which keeps its own references, so they must be in place
 * before the dialog is built.
 */
package app.ui.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

public class PermissionDialogFragment extends DialogFragment {

    public PermissionHelper.PermissionResultCallback resultCallback;

    public PermissionHelper.RationaleCallback rationaleCallback;

    public boolean stateSaved = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getParentFragment() != null) {
            if (getParentFragment() instanceof PermissionHelper.PermissionResultCallback)
                resultCallback = (PermissionHelper.PermissionResultCallback) getParentFragment();

            if (getParentFragment() instanceof PermissionHelper.RationaleCallback)
                rationaleCallback = (PermissionHelper.RationaleCallback) getParentFragment();
        }

        // The context is checked after the parent fragment, so an activity implementing a callback
        // overrides the parent's.
        if (context instanceof PermissionHelper.PermissionResultCallback)
            resultCallback = (PermissionHelper.PermissionResultCallback) context;

        if (context instanceof PermissionHelper.RationaleCallback)
            rationaleCallback = (PermissionHelper.RationaleCallback) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Non-cancelable on both the fragment and the builder, so back press or an outside touch
        // cannot close the dialog without a button choice, which would skip both callbacks.
        setCancelable(false);
        // 解析参数
        PermissionDialogArgs dialogArgs = new PermissionDialogArgs(getArguments());
        PermissionDialogClickListener cl = new PermissionDialogClickListener(this, dialogArgs, resultCallback, rationaleCallback);

        Activity context = getActivity();
        // A theme of 0 (argument absent) or a negative value uses the default dialog theme.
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
        // Clearing the field does not reach a listener already built, since it holds its own
        // reference to the callback.
        resultCallback = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Set before the super call; nothing in this class resets it.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

}
