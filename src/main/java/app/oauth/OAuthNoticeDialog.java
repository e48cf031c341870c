/*
 * Fills the shared notice layout from string resources and closes on its button. show() applies
 * the dialog's settings itself, so every caller gets the same presentation.
 */
package app.oauth;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

/**
 * Tells that the app's authorization could not be had after repeated tries; its button only
 * closes it (the next resume tries again).
 */
public class OAuthNoticeDialog extends CubeDialog<OAuthNoticeDialog> implements View.OnClickListener {

    @Override
    public int initContentView() {
        return R.layout.cube_notice;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView content = (AppCompatTextView) findViewById(R.id.cube_notice_content);
        AppCompatTextView confirm = (AppCompatTextView) findViewById(R.id.cube_notice_confirm);
        content.setText(R.string.oauth_notice_message);
        confirm.setText(R.string.oauth_notice_confirm);
        confirm.setOnClickListener(this);
    }

    @Override
    public void show(FragmentManager manager) {
        // Not cancelable, centred and without animation. These are set before super.show so they
        // are in place when the dialog opens, and callers need not set them.
        setCancelAble(false).setGravity(Gravity.CENTER).setAnimation(0);
        super.show(manager);
    }

    @Override
    public void onClick(View view) {
        // Closing is the only action; no callback is held.
        dismissAllowingStateLoss();
    }
}
