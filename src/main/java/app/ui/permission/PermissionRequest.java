/*
 * Holds one permission request in final fields; PermissionHelper.request reads its helper,
 * permissions and requestCode, checks them against the helper's context, and asks through the
 * helper only when one is missing.
 */
package app.ui.permission;

import app.ui.permission.helper.FragmentHelper;

/**
 * One request for permissions: who asks, what, under which code, and the texts of its rationale.
 */
public class PermissionRequest {
    public final FragmentHelper helper;
    public final String[] permissions;
    public final int requestCode;
    public final String rationale;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final int theme;

    public PermissionRequest(FragmentHelper helper, String[] permissions, int requestCode, String rationale,
                             String positiveButtonText, String negativeButtonText, int theme, Object tag) {
        this.helper = helper;
        // Cloned so that later writes to the caller's array cannot change what this request asks
        // for.
        this.permissions = permissions.clone();
        this.requestCode = requestCode;
        this.rationale = rationale;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.theme = theme;
    }
}
