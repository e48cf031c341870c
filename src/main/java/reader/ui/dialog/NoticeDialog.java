/*
 * Shows a centered confirmation dialog: showNotice stores the title, message and two button labels
 * in fields, and onViewCreated copies them into the layout's text views. The cancel button only
 * closes the dialog; the confirm button runs the caller's callback and then closes it.
 */
package reader.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;

public class NoticeDialog extends com.lanvarix.cube.library.CubeDialog<NoticeDialog> implements View.OnClickListener {
    public String title;
    public String content;

    public String cancelText;
    public String confirmText;

    public ConfirmCallback callback;

    /**
     * Configured with setCancelAble(false) and animation 0; the fields must be set before show(),
     * because onViewCreated reads them, and the button labels are always the same two fixed
     * strings.
     */
    public static void showNotice(FragmentManager fragmentManager, String title, String content, ConfirmCallback callback) {
        NoticeDialog dialog = new NoticeDialog().setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0);

        dialog.title = title;
        dialog.content = content;
        dialog.cancelText = "不允许";
        dialog.confirmText = "允许并设置";
        dialog.callback = callback;
        dialog.show(fragmentManager);
    }

    @Override
    public int initContentView() {
        return R.layout.cube_common_notice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppCompatTextView title = (AppCompatTextView) findViewById(R.id.notice_title);
        AppCompatTextView content = (AppCompatTextView) findViewById(R.id.notice_content);

        AppCompatTextView cancle = (AppCompatTextView) findViewById(R.id.notice_cancle);
        AppCompatTextView confirm = (AppCompatTextView) findViewById(R.id.notice_confirm);

        title.setText(this.title);
        content.setText(this.content);

        cancle.setText(this.cancelText);
        confirm.setText(this.confirmText);

        cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notice_cancle:
                // Allowing state loss means a click after the host has saved its state doesn't
                // throw IllegalStateException.
                dismissAllowingStateLoss();
                break;
            case R.id.notice_confirm:
                if (callback != null) {
                    callback.onConfirm();
                    dismissAllowingStateLoss();
                }
                break;
        }
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
