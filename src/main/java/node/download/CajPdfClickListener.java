/*
 * Handles a click on a download control of NodeDownView, chosen by type. Type 0 starts payment for
 * the node's CAJ format when the user is logged in, or opens login instead. Any other type opens
 * the already downloaded PDF through NodeDownView.openDownloaded.
 */
package node.download;

import android.view.View;

import com.drarorel.reader.core.nodes.view.NodeDownView;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import app.launcher.ActivityLauncher;
import app.pay.PayLauncher;
import app.session.UserPrefs;

public final class CajPdfClickListener implements View.OnClickListener {
    public final int type;
    public final NodeDownView nodeDownView;

    public CajPdfClickListener(NodeDownView nodeDownView, int type) {
        this.type = type;
        this.nodeDownView = nodeDownView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Login is checked first, so PayLauncher runs only for a logged-in user. PayParams
                // are built from the node's data with format "caj", and null is passed as the last
                // argument.
                if (UserPrefs.isLoggedIn()) {
                    PayLauncher.launchByType(this.nodeDownView.fragmentActivity.getSupportFragmentManager(),
                            PayParams.fromNdb(this.nodeDownView.nodeData, "caj"), null);
                } else {
                    ActivityLauncher.launchLogin(view.getContext());
                }
                return;
            default:
                this.nodeDownView.openDownloaded("pdf");
                return;
        }
    }
}
