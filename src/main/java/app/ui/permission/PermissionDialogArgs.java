/*
 * Unpacks the permission-rationale dialog settings from an argument Bundle into public fields,
 * which the dialog fragments and their click listener read; the keys here must match the ones used
 * to fill the Bundle.
 */
package app.ui.permission;

import android.os.Bundle;

public class PermissionDialogArgs {

    public String positiveText;

    public String negativeText;

    public String rationaleMessage;

    public int theme;

    public int requestCode;

    public String[] permissions;

    public PermissionDialogArgs(Bundle args) {
        positiveText = args.getString("positiveButton");
        negativeText = args.getString("negativeButton");
        rationaleMessage = args.getString("rationaleMsg");
        // getInt returns 0 for a missing key, and the fragments treat any theme that is not
        // positive as the default dialog theme.
        theme = args.getInt("theme");
        requestCode = args.getInt("requestCode");
        permissions = args.getStringArray("permissions");
    }

}
