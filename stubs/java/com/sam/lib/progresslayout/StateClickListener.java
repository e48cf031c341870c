// Stand-in for the DownloadProgressButton library's per-state click helper: hands the click of each
// button state to its own View.OnClickListener (a null one ignores that state).
package com.sam.lib.progresslayout;

import android.view.View;

public class StateClickListener implements DownloadProgressButton.OnProgressClickListener {

    private final View.OnClickListener normal;
    private final View.OnClickListener downloading;
    private final View.OnClickListener finish;

    public StateClickListener(View.OnClickListener normal, View.OnClickListener downloading, View.OnClickListener finish) {
        this.normal = normal;
        this.downloading = downloading;
        this.finish = finish;
    }

    @Override
    public void onNormalClick(View view) {
        if (normal != null) normal.onClick(view);
    }

    @Override
    public void onDownloadingClick(View view) {
        if (downloading != null) downloading.onClick(view);
    }

    @Override
    public void onFinishClick(View view) {
        if (finish != null) finish.onClick(view);
    }
}
