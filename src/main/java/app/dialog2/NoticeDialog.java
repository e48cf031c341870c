package app.dialog2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;

/**
 * A single-button notice that shows a text and a confirm label. It cannot be cancelled by the
 * user, so only the confirm button closes it. newInstance sets the text, label and listener; show
 * applies centring, no animation and non-cancel before handing off to the base show.
 */
public class NoticeDialog extends com.lanvarix.cube.library.CubeDialog<NoticeDialog> implements View.OnClickListener {

    /**
     * Shown in the content view as the notice's text.
     */
    public String title;
    public String confirmText;
    public ConfirmListener listener;
    public AppCompatTextView contentView;
    public AppCompatTextView confirmView;

    public static NoticeDialog newInstance(String title, String confirmText, ConfirmListener listener) {
        NoticeDialog dialog = new NoticeDialog();
        dialog.title = title;
        dialog.confirmText = confirmText;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int initContentView() {
        return R.layout.cube_notice;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentView = (AppCompatTextView) findViewById(R.id.cube_notice_content);
        confirmView = (AppCompatTextView) findViewById(R.id.cube_notice_confirm);

        confirmView.setOnClickListener(this);

        // The text is set after the views are looked up in onViewCreated, so fields changed after
        // the view exists are not shown.
        contentView.setText(title);
        confirmView.setText(confirmText);
    }

    public void show(FragmentManager fragmentManager) {
        // These options are applied on every call before the base show, so a caller cannot make
        // the notice cancellable through this method.
        setCancelAble(false).setGravity(Gravity.CENTER).setAnimation(0);
        super.show(fragmentManager);
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; without one, a tap only dismisses the dialog.
        if (listener != null) {
            listener.onConfirm();
        }
        dismissAllowingStateLoss();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
