/*
 * Shows a one-button notice. showDialog builds the dialog centred, with cancelling off and
 * animation 0, fills the four public fields and then shows it. onViewCreated later copies those
 * fields into the layout's views. A click on the confirm button dismisses the dialog and then runs
 * the callback.
 */
package account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;

/**
 * A notice with a title, a message and one button; the button closes it and tells the callback.
 * It cannot be cancelled otherwise.
 */
public class NoticeDialog extends com.lanvarix.cube.library.CubeDialog<NoticeDialog> implements View.OnClickListener {

    public interface Callback {
        void onClick();
    }

    public String title;
    public String content;
    public String confirmText;
    public Callback callback;

    /**
     * The fields are set before show, because onViewCreated reads them only once the view is
     * built.
     */
    public static void showDialog(FragmentManager manager, String title, String content, String confirmText, Callback callback) {
        NoticeDialog dialog = new NoticeDialog().setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0);
        dialog.title = title;
        dialog.content = content;
        dialog.confirmText = confirmText;
        dialog.callback = callback;
        dialog.show(manager);
    }

    @Override
    public int initContentView() {
        return R.layout.cube_common_notice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView titleView = (AppCompatTextView) findViewById(R.id.notice_title);
        AppCompatTextView contentView = (AppCompatTextView) findViewById(R.id.notice_content);
        AppCompatTextView cancelView = (AppCompatTextView) findViewById(R.id.notice_cancle);
        AppCompatTextView confirmView = (AppCompatTextView) findViewById(R.id.notice_confirm);
        titleView.setText(title);
        // A null or empty title hides the title row rather than leaving a blank line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        // The layout's second button is hidden, which leaves confirm as the dialog's one button.
        cancelView.setVisibility(View.GONE);
        // Null or empty confirm text falls back to the default label.
        confirmView.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Allowing state loss lets a click that comes after the host saved its state dismiss
        // without throwing; the callback runs after that and may be null.
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onClick();
        }
    }
}
