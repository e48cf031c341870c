/*
 * Shows a notice dialog whose text comes from the public message field. The caller assigns it
 * before the view is created, and the dialog closes when its single wired button is tapped.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

public class PrivacyNoticeDialog extends CubeDialog<PrivacyNoticeDialog> implements View.OnClickListener {

    public String message;

    @Override
    public int initContentView() {
        return R.layout.layout_privacy_notice_cube;
    }

    @Override
    public void onClick(View view) {
        // Dismissing with state loss allowed avoids an exception if the host has already saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.privacy_notice_exec).setOnClickListener(this);

        AppCompatTextView notice = (AppCompatTextView) findViewById(R.id.privacy_notice_text);
        // If message was never assigned, setText(null) leaves the text view empty.
        notice.setText(message);
    }

}
