package app.ui.permission.helper;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Asks for permissions on behalf of a fragment, so that the result comes back to it.
 */
public class FragmentHelper {
    public final Fragment host;

    public FragmentHelper(Fragment host) {
        this.host = host;
    }

    public Context getContext() {
        return host.requireContext();
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        host.requestPermissions(permissions, requestCode);
    }
}
